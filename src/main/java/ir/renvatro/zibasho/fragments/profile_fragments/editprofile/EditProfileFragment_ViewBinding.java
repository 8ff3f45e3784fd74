/*
 * Connects the views of an EditProfileFragment layout to its fields and click methods, and undoes
 * that on unbind. The constructor looks each view up by ID in the inflated layout. It keeps the
 * two button views so their listeners can be removed later, and routes their clicks to
 * saveEditProfileButton and cancelEditProfileButton. unbind nulls its target first, so a second
 * call throws instead of clearing twice.
 */
package ir.renvatro.zibasho.fragments.profile_fragments.editprofile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  private EditProfileFragment target;

  private View saveEditProfileButtonView;

  private View cancelEditProfileButtonView;

  @UiThread
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view is not an
    // EditText; the quoted text names the field in that error.
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.firstNameEditText, "field 'firstNameEditText'", EditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.lastNameEditText, "field 'lastNameEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.EmailEditText, "field 'emailEditText'", EditText.class);
    target.profilePictureImageView = Utils.findRequiredViewAsType(source, R.id.profilePictureImageView, "field 'profilePictureImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.saveEditProfileButton, "method 'saveEditProfileButton'");
    saveEditProfileButtonView = view;
    // The debouncing listener drops further clicks that come before the current one has been
    // handled, so a quick double tap does not send two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.saveEditProfileButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelEditProfileButton, "method 'cancelEditProfileButton'");
    cancelEditProfileButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelEditProfileButton();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.emailEditText = null;
    target.profilePictureImageView = null;

    // Removing the listeners stops the buttons from holding the anonymous listeners, which refer
    // to the fragment.
    saveEditProfileButtonView.setOnClickListener(null);
    saveEditProfileButtonView = null;
    cancelEditProfileButtonView.setOnClickListener(null);
    cancelEditProfileButtonView = null;
  }
}
