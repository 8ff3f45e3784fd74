/*
 * About screen that shows the app version and opens contact channels: ButterKnife binds the
 * version label and routes taps on seven layouts to the handlers below, each starting an external
 * intent or a helper call. A presenter is created and attached in onCreate, but no handler uses
 * it.
 */
package ir.renvatro.zibasho.activities.about_us;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase;
import ir.renvatro.zibasho.utils.CallHelper;
import ir.renvatro.zibasho.utils.SendMessageHelper;

public class AboutUsActivity extends ToolbarActivityBase<AboutUsPresenter> implements IAboutUsView {
    @BindView(R.id.versionNumberTextView)
    TextView versionNumberTextView;

    public static Intent createIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it and
        // throws if one is missing.
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        this.presenter = new AboutUsPresenter(this, this);
        this.presenter.onAttach();
        // Joins the version label resource with the fixed text 2.1.1.
        String versionName = getResources().getString(R.string.version) + "2.1.1";
        this.versionNumberTextView.setText(versionName);
        setupToolbar(HOME_BACK);
    }

    @Override
    public void onBackPressed() {
        // Finishes the activity without calling super.onBackPressed().
        finish();
    }

    private void openWebsite() {
        String webSite = getResources().getString(R.string.webSiteAddress);
        // startActivity throws ActivityNotFoundException when no installed app can view the URI,
        // and this method does not catch it; sendEmail is the same.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(webSite));
        startActivity(i);
    }

    private void sendEmail() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Builds a mailto URI whose to parameter holds the emailAddress resource.
        i.setData(Uri.parse("mailto:?to=" + getResources().getString(R.string.emailAddress)));
        startActivity(i);
    }

    private void callSupportPhone() {
        String phoneNumber = getResources().getString(R.string.supportPhoneNumber);
        CallHelper.callNumber(this, phoneNumber);
    }

    // Opens the profile in the Instagram app, falling back to the browser.
    private void openInstagram() {
        Uri uri = Uri.parse("http://instagram.com/_u/example_shop");
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, uri);
        // setPackage limits the intent to that one app, so when it is not installed startActivity
        // throws and the catch opens the plain profile URI with any handler.
        instagramIntent.setPackage("com.instagram.android");
        try {
            startActivity(instagramIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/example_shop")));
        }
    }

    @OnClick({R.id.webConstraintLayout})
    public void webConstraintLayout() {
        openWebsite();
    }

    @OnClick({R.id.emailConstraintLayout})
    public void emailConstraintLayout() {
        sendEmail();
    }

    @OnClick({R.id.phoneConstraintLayout})
    public void phoneConstraintLayout() {
        callSupportPhone();
    }

    @OnClick({R.id.troubleConstraintLayout})
    public void troubleConstraintLayout() {
        // Reuses sendEmail, so trouble reports go to the same address as the email row.
        sendEmail();
    }

    @OnClick({R.id.instagramConstraintLayout})
    public void instagramConstraintLayout() {
        openInstagram();
    }

    @OnClick({R.id.whatsAppConstraintLayout})
    public void whatsAppConstraintLayout() {
        // Delegates to SendMessageHelper with a fixed number and empty message text.
        SendMessageHelper.sendWhatsAppMessage(this, "+15550100000", "");
    }

    @OnClick({R.id.telegramConstraintLayout})
    public void telegramConstraintLayout() {
        SendMessageHelper.sendTelegramMessage(this, "ExampleShop", "");
    }
}
