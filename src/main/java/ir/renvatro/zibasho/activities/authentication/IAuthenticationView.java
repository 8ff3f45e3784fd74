/*
 * Declares the calls a presenter makes on the authentication screen. They switch between the
 * phone-entry and code-entry panels, show or clear the invalid-number and invalid-code errors,
 * install the country-code spinner adapter, toggle the login button and record which login button
 * was pressed.
 */
package ir.renvatro.zibasho.activities.authentication;

import ir.renvatro.zibasho.common.ViewBase;

/**
 * Authentication screen contract; openMainScreen gets the signed-in client's wallet balance, name
 * and picture.
 */
public interface IAuthenticationView extends ViewBase {
    void showPhoneEntryPanel();

    void hideError();

    void showCodeEntryPanel();

    void showInvalidCodeError();

    void showInvalidNumberError();

    void setCountryAdapter(CustomCodeCountryAdapterSpinner codeCountryAdapterSpinner);

    void openMainScreen(double walletBalance, String fullName , String profilePictureUrl);

    void setClickedLoginButton(AuthenticationActivity.ClickedLoginButton clickedLoginButton);

    void setLoginEnabled(Boolean isEnabled);
}
