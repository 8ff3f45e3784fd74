/*
 * Fills the list, progress bar, three text fields and back image of FeatureCampaignActivity from
 * the root view after the base toolbar bindings are made. Taps on the back image are sent to
 * backImageView through a debouncing listener. unbind clears the fields, detaches that listener,
 * then releases the base bindings.
 */
package ir.renvatro.zibasho.activities.feature_campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;
import ir.renvatro.zibasho.view.custom_recycler.MyRecyclerView;

public class FeatureCampaignActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  private FeatureCampaignActivity target;

  /**
   * Kept only so unbind can detach the back image's click listener.
   */
  private View backImageClickView;

  @UiThread
  public FeatureCampaignActivity_ViewBinding(FeatureCampaignActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.championRecyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.percenCampaignDeiscountedTextView = Utils.findRequiredViewAsType(source, R.id.percenCampaignDeiscountedTextView, "field 'percenCampaignDeiscountedTextView'", TextView.class);
    target.titleCampaignTextView = Utils.findRequiredViewAsType(source, R.id.titleCampaignTextView, "field 'titleCampaignTextView'", TextView.class);
    target.descriptionCampaignTextView = Utils.findRequiredViewAsType(source, R.id.descriptionCampaignTextView, "field 'descriptionCampaignTextView'", TextView.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // in the error thrown for a missing id.
    View view = Utils.findRequiredView(source, R.id.backImageView, "field 'backImageView' and method 'backImageView'");
    // castView throws if the view found under this id is not an ImageView.
    target.backImageView = Utils.castView(view, R.id.backImageView, "field 'backImageView'", ImageView.class);
    backImageClickView = view;
    // The debouncing listener stops a quick double tap from triggering back handling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backImageView();
      }
    });
  }

  @Override
  public void unbind() {
    FeatureCampaignActivity target = this.target;
    // The target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.percenCampaignDeiscountedTextView = null;
    target.titleCampaignTextView = null;
    target.descriptionCampaignTextView = null;
    target.backImageView = null;

    backImageClickView.setOnClickListener(null);
    backImageClickView = null;

    // The base class bindings are released only after this class's own fields and listener are
    // cleared.
    super.unbind();
  }
}
