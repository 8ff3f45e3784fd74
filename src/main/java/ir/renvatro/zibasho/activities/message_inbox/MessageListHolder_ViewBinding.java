/*
 * Wires a MessageListHolder to its row view. The constructor looks up the four display views and
 * stores them in the holder's fields, then finds the row layout and the delete icon and gives each
 * a debounced click listener that calls the matching holder method. unbind undoes all of it,
 * clearing the holder's fields and detaching both listeners, and it can succeed only once.
 */
package ir.renvatro.zibasho.activities.message_inbox;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.renvatro.zibasho.R;

public class MessageListHolder_ViewBinding implements Unbinder {
  private MessageListHolder target;

  /**
   * Kept only so unbind can detach the listener set in the constructor; the delete view below is
   * held for the same reason.
   */
  private View messageListItemView;

  private View deleteMessageView;

  @UiThread
  public MessageListHolder_ViewBinding(MessageListHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the id is missing from the row layout or the view is
    // not of the given class, so a layout change shows up here rather than later as a null field.
    target.messageTitleTextView = Utils.findRequiredViewAsType(source, R.id.messageTitleTextView, "field 'messageTitleTextView'", TextView.class);
    target.messageDateTextView = Utils.findRequiredViewAsType(source, R.id.messageDateTextView, "field 'messageDateTextView'", TextView.class);
    target.isReadMessageCircleImageView = Utils.findRequiredViewAsType(source, R.id.isReadMessageCircleImageView, "field 'isReadMessageCircleImageView'", CircleImageView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.backgroundImageView, "field 'backgroundImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.messageListItemConstraintLayout, "method 'messageListItemConstraintLayout'");
    messageListItemView = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap does not start
    // the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.messageListItemConstraintLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteMessageImageView, "method 'deleteMessageImageView'");
    deleteMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.deleteMessageImageView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageTitleTextView = null;
    target.messageDateTextView = null;
    target.isReadMessageCircleImageView = null;
    target.backgroundImageView = null;

    messageListItemView.setOnClickListener(null);
    messageListItemView = null;
    deleteMessageView.setOnClickListener(null);
    deleteMessageView = null;
  }
}
