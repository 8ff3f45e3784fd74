/*
 * Holds the sign-in logic behind IAuthenticationView. A phone number is validated, prefixed with
 * the dial code and sent to the server to request a code; the entered code is then validated and
 * sent with the number to log in. Both steps write into one shared LoginParameter, so the code
 * login uses the number from the latest send attempt. Server calls are subscribed at once and
 * added to disposables, and their callbacks restore the buttons and progress bar before updating
 * the view. A successful login stores the token, client ID and profile values, opens the main
 * screen and copies favorites into the local database.
 */
package ir.renvatro.zibasho.activities.authentication;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.database.DataBaseQuery;
import ir.renvatro.zibasho.enums.Countries;
import ir.renvatro.zibasho.enums.Languages;
import ir.renvatro.zibasho.enums.PlatformType;
import ir.renvatro.zibasho.model.LoginResult;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.GetDeviceName;
import ir.renvatro.zibasho.utils.format_helpers.FormatHelper;
import ir.renvatro.zibasho.utils.locale.LocaleHelper;

import java.util.Arrays;
import java.util.List;

public class AuthenticationPresenter extends PresenterBase {
    private IAuthenticationView view;

    /**
     * Shared state: validatePhoneNumber and validateVerifyCode write the normalized values here
     * even when validation fails.
     */
    private LoginParameter loginParameter;
    /**
     * Dial code with its plus replaced by 00; it stays null until setCountry runs.
     */
    private String countryCode;

    public static class LoginParameter {
        String verifyCode;
        String phoneNumber;
    }

    AuthenticationPresenter(Context context,
                            IAuthenticationView view) {
        this.view = view;
        this.context = context;
        loginParameter = new LoginParameter();
    }

    private void verifyCode(final String verifyCode) {

        // Validation runs first because it also stores the normalized code in loginParameter,
        // which loginByVerifyCode then sends.
        boolean isValid = validateVerifyCode(verifyCode);
        view.hideError();

        if (isValid) {
            view.setProgressVisible(true);
            disposables.add(loginByVerifyCode(loginParameter));
        } else {
            view.showInvalidCodeError();
        }
    }

    private Disposable loginByVerifyCode(final LoginParameter loginInfo) {
        // The buttons are hidden for the length of the request and shown again by whichever
        // callback runs.
        view.setLoginEnabled(false);
        String deviceName = GetDeviceName.getDeviceName();
        String uniqueId = DataStorageHelper.getInstance().getUniqueId();
        return ServerAPIHelper.getInstance()
                .loginByVerifyCode(loginInfo.phoneNumber, loginInfo.verifyCode,
                        PlatformType.Android.getValue(), "2.1.1"
                , uniqueId, deviceName)
                .subscribe(this::onLoginSuccess, this::onLoginError);
    }

    private void sendVerifyCode(final String phoneNumber) {
        boolean isValid = validatePhoneNumber(phoneNumber);

        view.hideError();

        if (isValid) {

            // Reached only after validation, so loginParameter.phoneNumber holds nothing but
            // digits when the prefix is added.
            prependCountryCode();

            view.hideError();
            view.setProgressVisible(true);
            disposables.add(sendLoginVerifyCode(loginParameter.phoneNumber));
        } else {
            view.hideError();
            view.showInvalidNumberError();
        }
    }

    private void setupCountrySpinner() { //by dial code
        List<Countries> countries = Arrays.asList(Countries.values());
        String[] dialCodes = new String[countries.size()];
        for (int i = 0; i < countries.size(); i++) {
            dialCodes[i] = countries.get(i).getDialCode();
        }
        // The spinner gets one row per Countries constant, in declaration order.
        CustomCodeCountryAdapterSpinner adapter = new CustomCodeCountryAdapterSpinner(context, dialCodes);
        view.setCountryAdapter(adapter);
    }

    private boolean validatePhoneNumber(String phoneNumber) {
        loginParameter.phoneNumber = FormatHelper.normalizeDigits(phoneNumber);
        // matches tests the whole string, so empty input, or any non-digit left after
        // normalization, fails.
        return loginParameter.phoneNumber.matches("[0-9]+");
    }

    private boolean validateVerifyCode(String verifyCode) {
        loginParameter.verifyCode = FormatHelper.normalizeDigits(verifyCode);
        // Only exactly five digits pass, so "1234" and "123456" both fail.
        return loginParameter.verifyCode.matches("[0-9]{5}");
    }

    private void prependCountryCode() {
        // A leading zero is replaced by the country code. With code "0044", "07700" becomes
        // "00447700", and "7700" becomes the same.
        if (loginParameter.phoneNumber.startsWith("0")) {
            loginParameter.phoneNumber = countryCode + loginParameter.phoneNumber.substring(1);
        } else {
            loginParameter.phoneNumber = countryCode + loginParameter.phoneNumber;
        }
    }

    private Disposable sendLoginVerifyCode(final String phoneNumber) {
        view.setLoginEnabled(false);
        return ServerAPIHelper.getInstance()
                .sendLoginVerifyCode(phoneNumber)
                .subscribe(this::onSendCodeSuccess, this::onSendCodeError);
    }

    private void onSendCodeSuccess() throws Exception {
        view.setLoginEnabled(true);
        view.setProgressVisible(false);
        view.showCodeEntryPanel();
    }

    private void onSendCodeError(Throwable throwable) throws Exception {
        view.setLoginEnabled(true);
        view.setProgressVisible(false);
        view.showMessage(throwable.getMessage());
    }

    private void onLoginSuccess(LoginResult data) throws Exception {
        view.setLoginEnabled(true);
        // The Persian locale is applied only when the stored country ID is Iran's; other countries
        // keep the current locale.
        if (DataStorageHelper.getInstance().getCountryId() == Countries.IRAN.getId()) {
            LocaleHelper.setLocale(context, Languages.Persian.getCode());
        }
        // Token and client ID are stored before openMainScreen opens the main screen.
        DataStorageHelper.getInstance().setToken(data.getToken());
        DataStorageHelper.getInstance().setClientId(data.getClientID());

        App.setFullName(data.getFullName(context));
        App.setProfilePictureUrl(data.getProfilePictureURL());
        App.setBalance(data.getWalletBalance());
        view.setProgressVisible(false);
        view.openMainScreen(data.getWalletBalance(), data.getFullName(context),data.getProfilePictureURL());

        DataBaseQuery dataBaseQuery = new DataBaseQuery();
        //insert favorites to database
        if (data.getFavoriteOffices() != null) {
            for (int i = 0; i < data.getFavoriteOffices().size(); i++) {
                dataBaseQuery.addFavoriteOffice(data.getFavoriteOffices().get(i));
            }
        }
        if (data.getFavoriteProviders() != null) {
            for (int i = 0; i < data.getFavoriteProviders().size(); i++) {
                dataBaseQuery.addFavoriteProvider(data.getFavoriteProviders().get(i));
            }
        }
        if (data.getFavoriteServices() != null) {
            for (int i = 0; i < data.getFavoriteServices().size(); i++) {
                dataBaseQuery.addFavoriteService(data.getFavoriteServices().get(i));
            }
        }
    }

    private void onLoginError(Throwable throwable) throws Exception {
        view.setLoginEnabled(true);
        view.setProgressVisible(false);
        view.showMessage(throwable.getMessage());
    }

    void setCountry(String code, int countryId) {
        DataStorageHelper.getInstance().setCountryId(countryId);
        // A code like "+44" becomes "0044"; replace changes every plus, not just the first.
        countryCode = code.replace("+", "00");
    }

    @Override
    public void onAttach() {
        // Starts on the phone panel and installs an anonymous callback that forwards both button
        // actions to the private methods above.
        view.showPhoneEntryPanel();
        setupCountrySpinner();
        view.setClickedLoginButton(new AuthenticationActivity.ClickedLoginButton() {
            @Override
            public void verifyCode(String verifyCode) {
                AuthenticationPresenter.this.verifyCode(verifyCode);
            }

            @Override
            public void sendVerifyCode(String phoneNumber) {
                AuthenticationPresenter.this.sendVerifyCode(phoneNumber);
            }
        });
    }
}
