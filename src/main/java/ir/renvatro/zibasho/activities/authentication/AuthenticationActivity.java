/*
 * Runs the phone-number sign-in screen as the passive view of AuthenticationPresenter. onCreate
 * binds the views, builds the presenter and calls onAttach. onAttach shows the phone panel, fills
 * the country spinner and hands back a ClickedLoginButton callback, which setClickedLoginButton
 * wires to the buttons. From then on the presenter drives the screen through the
 * IAuthenticationView methods: progress, error text, button visibility, switching between the
 * phone and code panels, and finally opening the main screen. A looping background video plays
 * between onStart and onStop.
 */
package ir.renvatro.zibasho.activities.authentication;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.main.MainActivity;
import ir.renvatro.zibasho.enums.Countries;
import ir.renvatro.zibasho.utils.KeyboardUtils;
import ir.renvatro.zibasho.utils.locale.ContextHelper;

public class AuthenticationActivity extends AppCompatActivity
        implements IAuthenticationView, AdapterView.OnItemSelectedListener {

    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;
    @BindView(R.id.loginVerifyCodeEditText)
    EditText verifyEditText;
    @BindView(R.id.countrySpinner)
    Spinner countrySpinner;
    @BindView(R.id.videoview)
    VideoView videoView;
    @BindView(R.id.sendMobileNumberButton)
    Button sendMobileNumberButton;
    @BindView(R.id.login_btn_verify)
    Button verifyButton;
    @BindView(R.id.login_txt_phone_again)
    TextView phoneNumberAgain;
    @BindView(R.id.login_txt_verify_code_again)
    TextView verifyCodeAgainTextView;
    @BindView(R.id.errorConnectServerTextView)
    TextView errorConnectServerTextView;
    @BindView(R.id.progressBar)
    ProgressBar progress;
    @BindView(R.id.loginConstraintLayout)
    ConstraintLayout loginConstraintLayout;
    @BindView(R.id.sendLoginVerifyCodeConstraintLayout)
    ConstraintLayout sendLoginVerifyCodeConstraintLayout;

    /**
     * Raw text of the last number sent, before digit normalization or the country code is added;
     * the resend link reuses it.
     */
    private String phoneNumber;
    private AuthenticationPresenter presenter;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes every activity above an existing instance of this screen in
     * the task.
     */
    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Points at a raw resource packaged with the app, addressed through the app's own package
     * name.
     */
    private Uri getVideoUri() {
        return Uri.parse("android.resource://" + getPackageName() + "/raw/introoo");
    }

    private void startVideo() {

        Uri uri = getVideoUri();
        videoView.setVideoURI(uri);
        videoView.start();
    }

    private void onSendCodeClicked(final ClickedLoginButton callback,
                                   final View v) {
        phoneNumber = phoneNumberEditText.getText().toString();
        callback.sendVerifyCode(phoneNumber);
    }

    private void onVerifyCodeClicked(final ClickedLoginButton callback,
                                     final View v) {
        // Screens out only inputs of three characters or fewer. The presenter still requires
        // exactly five digits, so a four-character code passes here and is rejected there with the
        // invalid-code toast.
        if (verifyEditText.getText().toString().length() > 3) {
            callback.verifyCode(verifyEditText.getText().toString());
        } else {
            Toast.makeText(getApplicationContext(), R.string.validVerifyCod, Toast.LENGTH_SHORT).show();
        }
    }

    private void onResendCodeClicked(final ClickedLoginButton callback,
                                     final View v) {
        // Resends with the saved raw number. The presenter normalizes it and prepends the country
        // code again from scratch, so the prefix is not doubled.
        callback.sendVerifyCode(phoneNumber);
    }

    private void onPhoneAgainClicked(final View v) {
        showPhoneEntryPanel();
    }

    private void stopVideo() {
        videoView.stopPlayback();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(ContextHelper.wrapWithLocale(base));
    }

    @Override
    public void hideError() {
        errorConnectServerTextView.setVisibility(View.GONE);
        // Besides hiding the line, resets its text to the default connection-error string, so an
        // old server message is not kept.
        errorConnectServerTextView.setText(getResources().getString(R.string.errorToConnectServer));
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            progress.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space in the layout while it is hidden.
            progress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showCodeEntryPanel() {
        sendLoginVerifyCodeConstraintLayout.setVisibility(View.GONE);
        loginConstraintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInvalidCodeError() {
        Toast.makeText(AuthenticationActivity.this, R.string.inValidVerifyCode, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(String message) {
        errorConnectServerTextView.setVisibility(View.VISIBLE);
        errorConnectServerTextView.setText(message);
        // Server messages also close the soft keyboard.
        KeyboardUtils.hideKeyboard(this);
    }

    @Override
    public void showInvalidNumberError() {
        Toast.makeText(AuthenticationActivity.this, R.string.insertValidMobileNumber, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setCountryAdapter(CustomCodeCountryAdapterSpinner adapter) {
        countrySpinner.setAdapter(adapter);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        countrySpinner.setOnItemSelectedListener(this);
        // Forces a left-to-right layout for the whole window, regardless of the locale applied in
        // attachBaseContext.
        this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        videoView.setOnPreparedListener(mediaPlayer -> mediaPlayer.setLooping(true));

        // The presenter is created after ButterKnife.bind because onAttach immediately touches the
        // bound views through the view interface.
        presenter = new AuthenticationPresenter(this, this);
        presenter.onAttach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.disposeOnDestroy();
    }

    @Override//spinner
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // Reads the dial code back from the selected row's text, since the adapter's getItem
        // returns null. It then recolors that row and passes the code with its country ID to the
        // presenter.
        TextView countryCodeTextView = view.findViewById(R.id.countryCodeTextView);
        TextView countryNameTextView = view.findViewById(R.id.countryNameTextView);
        countryCodeTextView.setTextColor(getResources().getColor(R.color.secondTextColor));
        countryNameTextView.setTextColor(getResources().getColor(R.color.secondTextColor));
        String code = countryCodeTextView.getText().toString();
        int countryId = Countries.fromDialCode(code).getId();
        presenter.setCountry(code, countryId);

    }

    @Override//spinner
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Below API 24 the video pauses with the activity. From 24 on it keeps playing while
        // paused and stops only in onStop.
        if (Build.VERSION.SDK_INT < 24) {
            videoView.pause();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        startVideo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping also calls disposeOnDestroy, and onDestroy calls it again. The null check
        // guards against a presenter that was never created.
        if (presenter != null)
            presenter.disposeOnDestroy();
        stopVideo();
    }

    @Override
    public void openMainScreen(double walletBalance, String fullName, String profilePictureUrl) {
            Intent intent = MainActivity.createIntent(this);
            startActivity(intent);
            // Finishing removes the sign-in screen from the back stack once the main screen has
            // been started.
            finish();
    }

    @Override
    public void setClickedLoginButton(ClickedLoginButton callback) {
        // The first three listeners forward to the presenter's callback, while the phone-again
        // link only switches panels locally.
        sendMobileNumberButton.setOnClickListener(v -> onSendCodeClicked(callback, v));
        verifyButton.setOnClickListener(v -> onVerifyCodeClicked(callback, v));
        verifyCodeAgainTextView.setOnClickListener(v -> onResendCodeClicked(callback, v));
        phoneNumberAgain.setOnClickListener(v -> onPhoneAgainClicked(v));
    }

    /**
     * The presenter implements this in onAttach. The activity passes raw EditText text, and the
     * presenter does the digit validation.
     */
    public interface ClickedLoginButton {
        void verifyCode(String verifyCode);

        void sendVerifyCode(String phoneNumber);
    }

    @Override
    public void setLoginEnabled(Boolean enabled) {
        // Hiding uses INVISIBLE, so the buttons keep their layout space. The phone-again link is
        // not affected either way.
        if (enabled) {
            sendMobileNumberButton.setVisibility(View.VISIBLE);
            verifyButton.setVisibility(View.VISIBLE);
            verifyCodeAgainTextView.setVisibility(View.VISIBLE);
        } else {
            sendMobileNumberButton.setVisibility(View.INVISIBLE);
            verifyButton.setVisibility(View.INVISIBLE);
            verifyCodeAgainTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showPhoneEntryPanel() {
        sendLoginVerifyCodeConstraintLayout.setVisibility(View.VISIBLE);
        loginConstraintLayout.setVisibility(View.GONE);
    }

    static {
        //enable vector
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
}
