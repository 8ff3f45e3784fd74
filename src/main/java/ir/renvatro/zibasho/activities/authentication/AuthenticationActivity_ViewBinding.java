/*
 * Fills the sign-in screen's twelve view fields from the inflated layout by resource ID and clears
 * them again in unbind. Unlike the category holder's binding, it registers no listeners, because
 * the activity attaches its click handlers itself in setClickedLoginButton.
 */
package ir.renvatro.zibasho.activities.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null and uses that null as the marker that the
   * bindings are gone.
   */
  private AuthenticationActivity target;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent from source or if the view found is not of the given
    // class. The quoted text names the field in that error message.
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    // Here and in several lines below, the field name differs from the layout ID, so renaming
    // either side means updating this mapping.
    target.verifyEditText = Utils.findRequiredViewAsType(source, R.id.loginVerifyCodeEditText, "field 'verifyEditText'", EditText.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.countrySpinner, "field 'countrySpinner'", Spinner.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'", VideoView.class);
    target.sendMobileNumberButton = Utils.findRequiredViewAsType(source, R.id.sendMobileNumberButton, "field 'sendMobileNumberButton'", Button.class);
    target.verifyButton = Utils.findRequiredViewAsType(source, R.id.login_btn_verify, "field 'verifyButton'", Button.class);
    target.phoneNumberAgain = Utils.findRequiredViewAsType(source, R.id.login_txt_phone_again, "field 'phoneNumberAgain'", TextView.class);
    target.verifyCodeAgainTextView = Utils.findRequiredViewAsType(source, R.id.login_txt_verify_code_again, "field 'verifyCodeAgainTextView'", TextView.class);
    target.errorConnectServerTextView = Utils.findRequiredViewAsType(source, R.id.errorConnectServerTextView, "field 'errorConnectServerTextView'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
    target.loginConstraintLayout = Utils.findRequiredViewAsType(source, R.id.loginConstraintLayout, "field 'loginConstraintLayout'", ConstraintLayout.class);
    target.sendLoginVerifyCodeConstraintLayout = Utils.findRequiredViewAsType(source, R.id.sendLoginVerifyCodeConstraintLayout, "field 'sendLoginVerifyCodeConstraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenticationActivity target = this.target;
    // Calling unbind twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound field on the activity is null. Nothing here removes listeners
    // that were set elsewhere.
    target.phoneNumberEditText = null;
    target.verifyEditText = null;
    target.countrySpinner = null;
    target.videoView = null;
    target.sendMobileNumberButton = null;
    target.verifyButton = null;
    target.phoneNumberAgain = null;
    target.verifyCodeAgainTextView = null;
    target.errorConnectServerTextView = null;
    target.progress = null;
    target.loginConstraintLayout = null;
    target.sendLoginVerifyCodeConstraintLayout = null;
  }
}
