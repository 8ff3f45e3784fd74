/*
 * Binds SelectLanguageHolder's text view from its row and routes clicks on that view to the
 * holder's languageTextView method. unbind clears the field and removes the click listener, so a
 * recycled row no longer calls the holder; a second unbind throws IllegalStateException.
 */
package ir.renvatro.zibasho.activities.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class SelectLanguageHolder_ViewBinding implements Unbinder {
  private SelectLanguageHolder holder;

  private View languageView;

  @UiThread
  public SelectLanguageHolder_ViewBinding(final SelectLanguageHolder target, View source) {
    this.holder = target;

    View view;
    view = Utils.findRequiredView(source, R.id.languageTextView, "field 'languageTextView' and method 'languageTextView'");
    target.languageTextView = Utils.castView(view, R.id.languageTextView, "field 'languageTextView'", TextView.class);
    languageView = view;
    // The debouncing listener drops a click that follows another one too closely, so a double tap
    // selects the language only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.languageTextView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLanguageHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.languageTextView = null;

    // Detaching the listener before dropping the view stops later clicks from reaching an unbound
    // holder.
    languageView.setOnClickListener(null);
    languageView = null;
  }
}
