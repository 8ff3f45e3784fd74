/*
 * Generated Butter Knife binder for the change-number screen. The constructor finds eight views by
 * id, checking each one's type, and hooks the two buttons to the activity's click methods through
 * debouncing listeners. It keeps the two button views in fields so unbind can detach their
 * listeners after nulling the activity's fields. A second unbind throws.
 */
package ir.renvatro.zibasho.activities.change_mobile_number;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;

// Generated code from Butter Knife. Do not modify!
public class ChangeMobileNumberActivity_ViewBinding implements Unbinder {
  private ChangeMobileNumberActivity target;

  private View changeNumberButtonView;

  private View sendCodeButtonView;

  @UiThread
  public ChangeMobileNumberActivity_ViewBinding(final ChangeMobileNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.sendChangeMobileNumberVerifyCodeConstraintLayout = Utils.findRequiredViewAsType(source, R.id.sendChangeMobileNumberVerifyCodeConstraintLayout, "field 'sendChangeMobileNumberVerifyCodeConstraintLayout'", ConstraintLayout.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    target.countrySpinner = Utils.findRequiredViewAsType(source, R.id.countrySpinner, "field 'countrySpinner'", Spinner.class);
    // The description names both the field and the click method, so the error for a missing button
    // reports both.
    view = Utils.findRequiredView(source, R.id.scmnvc_sendChangeMobileNumberVerifyCodeButton, "field 'scmnvc_sendChangeMobileNumberVerifyCodeButton' and method 'sendChangeMobileNumberVerifyCodeButton_OnClick'");
    // castView checks that the found view is a Button before it is assigned.
    target.scmnvc_sendChangeMobileNumberVerifyCodeButton = Utils.castView(view, R.id.scmnvc_sendChangeMobileNumberVerifyCodeButton, "field 'scmnvc_sendChangeMobileNumberVerifyCodeButton'", Button.class);
    sendCodeButtonView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // accepted one, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendChangeMobileNumberVerifyCodeButton_OnClick();
      }
    });
    target.changeMobileNumberConstraintLayout = Utils.findRequiredViewAsType(source, R.id.changeMobileNumberConstraintLayout, "field 'changeMobileNumberConstraintLayout'", ConstraintLayout.class);
    // The verify-code field is bound from the loginVerifyCodeEditText id, so that id must exist in
    // this screen's layout.
    target.cmn_verifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.loginVerifyCodeEditText, "field 'cmn_verifyCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cmn_changeMobileNumberButton, "field 'cmn_changeMobileNumberButton' and method 'changeMobileNumberButton_OnClick'");
    target.cmn_changeMobileNumberButton = Utils.castView(view, R.id.cmn_changeMobileNumberButton, "field 'cmn_changeMobileNumberButton'", Button.class);
    changeNumberButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMobileNumberButton_OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.sendChangeMobileNumberVerifyCodeConstraintLayout = null;
    target.phoneNumberEditText = null;
    target.countrySpinner = null;
    target.scmnvc_sendChangeMobileNumberVerifyCodeButton = null;
    target.changeMobileNumberConstraintLayout = null;
    target.cmn_verifyCodeEditText = null;
    target.cmn_changeMobileNumberButton = null;

    // Removing the listeners stops the buttons from calling into the activity once its fields are
    // gone. This relies on both button views having been stored by the constructor.
    sendCodeButtonView.setOnClickListener(null);
    sendCodeButtonView = null;
    changeNumberButtonView.setOnClickListener(null);
    changeNumberButtonView = null;
  }
}
