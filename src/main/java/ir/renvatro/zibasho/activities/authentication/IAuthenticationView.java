package ir.renvatro.zibasho.activities.authentication;

import ir.renvatro.zibasho.common.ViewBase;

/**
 * Authentication screen contract; showPriceInfo takes the price both as a number and as ready-made
 * display texts.
 */
public interface IAuthenticationView extends ViewBase {
    void showLoading();

    void showError();

    void navigateToMain();

    void clearInputs();

    void hideKeyboard();

    void setCountryAdapter(CustomCodeCountryAdapterSpinner codeCountryAdapterSpinner);

    void showPriceInfo(double price, String priceText , String expireTimeStampText);

    void setClickedLoginButton(AuthenticationActivity.ClickedLoginButton clickedLoginButton);

    void setLoginEnabled(Boolean isEnabled);
}
