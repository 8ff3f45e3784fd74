/*
 * Connects the detail activity's four annotated view fields to views in the inflated layout, and
 * clears them again. Each lookup fails with an exception naming the field if the id is missing or
 * the view has the wrong type. The superclass constructor runs first to bind the toolbar views it
 * owns, and the superclass unbind runs last. A binding object can be unbound only once.
 */
package ir.renvatro.zibasho.activities.message_detail;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;

public class MessageDetailActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
  /**
   * Non-null from construction until unbind. Null marks the bindings as cleared.
   */
  private MessageDetailActivity activity;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    activity.dateMessageTextView = Utils.findRequiredViewAsType(source, R.id.dateMessageTextView, "field 'dateMessageTextView'", TextView.class);
    activity.titleMessageTextView = Utils.findRequiredViewAsType(source, R.id.titleMessageTextView, "field 'titleMessageTextView'", TextView.class);
    activity.bodyMessageTextView = Utils.findRequiredViewAsType(source, R.id.bodyMessageTextView, "field 'bodyMessageTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailActivity activity = this.activity;
    // A second unbind call lands here and throws, because the first call set the field to null.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the fields keeps the activity from holding views after unbinding.
    activity.progressBar = null;
    activity.dateMessageTextView = null;
    activity.titleMessageTextView = null;
    activity.bodyMessageTextView = null;

    super.unbind();
  }
}
