/*
 * Runs the change of the client's mobile number as two server calls. onAttach loads every
 * Countries dial code into the spinner adapter. The spinner's selection then stores the country id
 * and a country code with "+" written as "00". submitPhoneNumber validates and prefixes the
 * number, then requests a verification code. submitVerifyCode checks for five digits and sends the
 * stored number with the code. Each call shows progress, adds its subscription to the inherited
 * disposables, and on completion or error hides progress and tells the view.
 */
package ir.renvatro.zibasho.activities.change_mobile_number;

import android.content.Context;

import ir.renvatro.zibasho.activities.authentication.CustomCodeCountryAdapterSpinner;
import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Countries;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.format_helpers.FormatHelper;

import java.util.Arrays;
import java.util.List;

public class ChangeMobileNumberPresenter extends PresenterBase {

    private Context context;
    private IChangeMobileNumberView view;
    private String phoneNumber;
    private String verifyCode;
    private String countryCode;

    ChangeMobileNumberPresenter(IChangeMobileNumberView view, Context context) {
        this.view = view;
        this.context = context;
    }

    private void requestVerifyCode() {
        view.setProgressVisible(true);
        int clientId = DataStorageHelper.getInstance().getClientId();
        // The number sent here already carries the country prefix from applyCountryCode, and the
        // same field is reused later in changeMobileNumber.
        disposables.add(ServerAPIHelper.getInstance().sendChangeMobileNumberVerifyCode(clientId, phoneNumber)
                .subscribe(() -> onVerifyCodeSent(), error -> onVerifyCodeError(error)));
    }

    private void loadCountries() {
        List<Countries> countries = Arrays.asList(Countries.values());
        String[] dialCodes = new String[countries.size()];
        // Dial codes keep the enum's declaration order, so spinner position i holds the code of
        // Countries.values()[i].
        for (int i = 0; i < countries.size(); i++) {
            Countries country = countries.get(i);
            dialCodes[i] = country.getDialCode();
        }
        CustomCodeCountryAdapterSpinner adapter = new CustomCodeCountryAdapterSpinner(context, dialCodes);
        view.setCountryAdapter(adapter);
    }


    private void changeMobileNumber() {
        view.setProgressVisible(true);
        int clientId = DataStorageHelper.getInstance().getClientId();
        disposables.add(ServerAPIHelper.getInstance().changeClientMobileNumber(clientId, phoneNumber, verifyCode)
                .subscribe(() -> onNumberChanged(), error -> onChangeError(error)));
    }

    private boolean validatePhoneNumber(String phone) {

        // The field is overwritten with the normalized text before the check, and applyCountryCode
        // then works on this field.
        phoneNumber = FormatHelper.normalizeDigits(phone);
        // matches needs the whole string to be digits, so an empty string or one containing a
        // space or "+" fails.
        if (!phoneNumber.matches("[0-9]+")) {
            return false;
        }
        return true;
    }

    private boolean validateVerifyCode(String code) {

        verifyCode = FormatHelper.normalizeDigits(code);
        // Exactly five digits pass; four or six fail.
        if (!verifyCode.matches("[0-9]{5}")) {
            return false;
        }
        return true;
    }

    // Replaces a leading 0 with the selected country prefix
    private void applyCountryCode() {
        // With countryCode "0044", both "0123456" and "123456" become "0044123456".
        if(phoneNumber.startsWith("0")) {
            phoneNumber = countryCode + phoneNumber.substring(1);
        } else {
            phoneNumber = countryCode + phoneNumber;
        }
    }

    private void onNumberChanged() throws Exception {
        view.setProgressVisible(false);
        view.onFinish();
    }

    private void onChangeError(Throwable throwable) throws Exception {
        view.setProgressVisible(false);
        view.showMessage(throwable.getMessage());
    }

    private void onVerifyCodeSent() throws Exception {
        view.setProgressVisible(false);
        view.showChangeNumberForm();
    }

    private void onVerifyCodeError(Throwable throwable) throws Exception {
        view.setProgressVisible(false);
        view.showMessage(throwable.getMessage());
    }

    void submitPhoneNumber(String phoneNumber) {

        if (validatePhoneNumber(phoneNumber)) {
            applyCountryCode();
            requestVerifyCode();
        } else {
            view.showInvalidNumberError();
        }
    }

    void onCountrySelected(String countryCode, int countryId) {
        DataStorageHelper.getInstance().setCountryId(countryId);
        // For example, "+44" is stored as "0044".
        this.countryCode = countryCode.replace("+", "00");
    }

    @Override
    public void onAttach() {
        super.onAttach();
        loadCountries();
    }

    void submitVerifyCode(String verifyCode) {

        if (validateVerifyCode(verifyCode)) {
            changeMobileNumber();
        } else {
            // A bad code reuses the invalid-number error rather than a message of its own.
            view.showInvalidNumberError();
        }
    }
}
