/*
 * Wires IntroduceActivity's annotated fields and click handlers to the views under a given root,
 * and undoes that wiring on unbind. The constructor looks each view up by id, fails at once if one
 * is missing or has the wrong type, and gives the three clickable views a debouncing listener that
 * calls the matching activity method. Those three views are also kept here, so unbind can detach
 * their listeners after it has nulled the activity's fields.
 */
package ir.renvatro.zibasho.activities.introcuce;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class IntroduceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private IntroduceActivity target;

  /**
   * Held only so unbind can remove the click listeners from these views.
   */
  private View forwardButtonView;
  private View backButtonView;
  private View beginButtonView;

  @UiThread
  public IntroduceActivity_ViewBinding(final IntroduceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field name in its
    // message, if the id is not under source or the view is not a TextView.
    target.titleIntroTextView = Utils.findRequiredViewAsType(source, R.id.titleIntroTextView, "field 'titleIntroTextView'", TextView.class);
    target.descriptionIntroTextView = Utils.findRequiredViewAsType(source, R.id.descriptionIntroTextView, "field 'descriptionIntroTextView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Looked up as a plain View and cast afterwards, so the same reference is stored in the field,
    // kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.forwardButtonImageView, "field 'forwardButtonImageView' and method 'forwardButtonImageView'");
    target.forwardButtonImageView = Utils.castView(view, R.id.forwardButtonImageView, "field 'forwardButtonImageView'", ImageView.class);
    forwardButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // cannot run forwardButtonImageView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forwardButtonImageView();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButtonImageView, "field 'backButtonImageView' and method 'backButtonImageView'");
    target.backButtonImageView = Utils.castView(view, R.id.backButtonImageView, "field 'backButtonImageView'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backButtonImageView();
      }
    });
    target.pageImageView1 = Utils.findRequiredViewAsType(source, R.id.pageImageView1, "field 'pageImageView1'", ImageView.class);
    target.pageImageView2 = Utils.findRequiredViewAsType(source, R.id.pageImageView2, "field 'pageImageView2'", ImageView.class);
    target.pageImageView3 = Utils.findRequiredViewAsType(source, R.id.pageImageView3, "field 'pageImageView3'", ImageView.class);
    target.pageImageView4 = Utils.findRequiredViewAsType(source, R.id.pageImageView4, "field 'pageImageView4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.beginButtonImageView, "field 'beginButtonImageView' and method 'beginButtonImageView'");
    target.beginButtonImageView = Utils.castView(view, R.id.beginButtonImageView, "field 'beginButtonImageView'", Button.class);
    beginButtonView = view;
    // Debouncing here stops a double tap from starting MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.beginButtonImageView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a failure later in this method still leaves the binding marked
    // as unbound.
    this.target = null;

    target.titleIntroTextView = null;
    target.descriptionIntroTextView = null;
    target.viewPager = null;
    target.forwardButtonImageView = null;
    target.backButtonImageView = null;
    target.pageImageView1 = null;
    target.pageImageView2 = null;
    target.pageImageView3 = null;
    target.pageImageView4 = null;
    target.beginButtonImageView = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    forwardButtonView.setOnClickListener(null);
    forwardButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    beginButtonView.setOnClickListener(null);
    beginButtonView = null;
  }
}
