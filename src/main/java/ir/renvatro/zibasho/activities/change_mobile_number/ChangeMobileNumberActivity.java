/*
 * Two-step screen for changing the client's mobile number, driven by ChangeMobileNumberPresenter.
 * The first form takes a country from a dial-code spinner plus a phone number. Once the presenter
 * reports that the code was sent, the second form takes the verification code, and success shows a
 * toast and closes the screen. The activity only reads inputs, forwards them to the presenter and
 * shows what the presenter asks for: progress, forms and messages.
 */
package ir.renvatro.zibasho.activities.change_mobile_number;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.authentication.CustomCodeCountryAdapterSpinner;
import ir.renvatro.zibasho.enums.Countries;
import ir.renvatro.zibasho.utils.locale.ContextHelper;

public class ChangeMobileNumberActivity extends AppCompatActivity implements IChangeMobileNumberView, AdapterView.OnItemSelectedListener {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.sendChangeMobileNumberVerifyCodeConstraintLayout)
    ConstraintLayout sendChangeMobileNumberVerifyCodeConstraintLayout;
    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;
    @BindView(R.id.countrySpinner)
    Spinner countrySpinner;
    @BindView(R.id.scmnvc_sendChangeMobileNumberVerifyCodeButton)
    Button scmnvc_sendChangeMobileNumberVerifyCodeButton;
    @BindView(R.id.changeMobileNumberConstraintLayout)
    ConstraintLayout changeMobileNumberConstraintLayout;
    @BindView(R.id.loginVerifyCodeEditText)
    EditText cmn_verifyCodeEditText;
    @BindView(R.id.cmn_changeMobileNumberButton)
    Button cmn_changeMobileNumberButton;

    private ChangeMobileNumberPresenter presenter;

    public static Intent createIntent(Context context) {
        return new Intent(context, ChangeMobileNumberActivity.class);
    }

    @Override
    public void showChangeNumberForm() {
        sendChangeMobileNumberVerifyCodeConstraintLayout.setVisibility(View.GONE);
        changeMobileNumberConstraintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showSendCodeForm() {
        sendChangeMobileNumberVerifyCodeConstraintLayout.setVisibility(View.VISIBLE);
        changeMobileNumberConstraintLayout.setVisibility(View.GONE);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is passed through ContextHelper.wrapWithLocale before the superclass
        // attaches it.
        newBase = ContextHelper.wrapWithLocale(newBase);
        super.attachBaseContext(newBase);
    }

    @Override
    public void showInvalidNumberError() {
        // The presenter uses this both for a bad phone number and for a bad verification code.
        Toast.makeText(this, R.string.insertValidMobileNumber, Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.cmn_changeMobileNumberButton)
    void changeMobileNumberButton_OnClick() {
        // Raw text goes to the presenter, which normalizes and checks it.
        String verifyCode = cmn_verifyCodeEditText.getText().toString();
        presenter.submitVerifyCode(verifyCode);
    }

    @Override
    public void setCountryAdapter(CustomCodeCountryAdapterSpinner adapter) {
        countrySpinner.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile_number);
        ButterKnife.bind(this);
        // The send-code form is shown before the presenter exists, so the screen always starts at
        // the first step.
        showSendCodeForm();
        presenter = new ChangeMobileNumberPresenter(this, this);
        // onAttach has the presenter build the dial-code adapter and hand it back through
        // setCountryAdapter, so the spinner has items before the listener is attached.
        presenter.onAttach();
        // The presenter's country code is set only through onItemSelected, so a phone submission
        // depends on a selection having been reported here.
        countrySpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onFinish() {
        Toast.makeText(this, R.string.changeMobileNumberSuccessfully, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The dial code is read from the selected row's text, not from the adapter position, so
        // the row layout must contain both of these ids.
        TextView codeTextView = view.findViewById(R.id.countryCodeTextView);
        TextView nameTextView = view.findViewById(R.id.countryNameTextView);
        codeTextView.setTextColor(getResources().getColor(R.color.secondTextColor));
        nameTextView.setTextColor(getResources().getColor(R.color.secondTextColor));
        String countryCode = codeTextView.getText().toString();
        // The country id passed on is the one Countries maps this dial code to.
        Countries country = Countries.fromDialCode(countryCode);
        int countryId = country.getId();
        presenter.onCountrySelected(countryCode, countryId);
    }

    @OnClick(R.id.scmnvc_sendChangeMobileNumberVerifyCodeButton)
    void sendChangeMobileNumberVerifyCodeButton_OnClick() {
        String phoneNumber = phoneNumberEditText.getText().toString();
        presenter.submitPhoneNumber(phoneNumber);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
