/*
 * Supplies the shared toolbar behaviour for activities. attachBaseContext wraps the context with
 * the saved locale. After binding their views, subclasses call setupToolbar, which makes the
 * toolbar the action bar, fills the title from the activity label and shows or hides the back
 * arrow. The generated binding fills the nullable fields and routes arrow clicks to
 * toolbarBackImageView, and onDestroy disposes the presenter's subscriptions.
 */
package ir.renvatro.zibasho.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;
import ir.renvatro.zibasho.utils.locale.ContextHelper;

/**
 * Base of the screens that show the app toolbar (layout app_toolbar): the toolbar becomes the
 * action bar, its title shows the screen's label, and its back arrow acts as system back. A
 * layout without the toolbar simply gets none of this. The screen's presenter is kept here and
 * its subscriptions are disposed when the screen is destroyed.
 */
public abstract class ToolbarActivityBase<P extends PresenterBase> extends AppCompatActivity {
    /**
     * setupToolbar argument: the toolbar shows the back arrow.
     */
    public static final int HOME_BACK = 0;
    /**
     * setupToolbar argument: no back arrow; the screen puts its own button at the start (the main
     * screen's drawer toggle).
     */
    public static final int HOME_NONE = 1;

    /**
     * Assigned by the subclass in onCreate. It may stay null, which onDestroy checks.
     */
    protected P presenter;

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Nullable
    @BindView(R.id.toolbarTitleTextView)
    TextView toolbarTitleTextView;
    @Nullable
    @BindView(R.id.toolbarBackImageView)
    ImageView toolbarBackImageView;

    /**
     * Applies the saved language and the default font, as the other screens do.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextHelper.wrapWithLocale(newBase));
    }

    /**
     * To be called after the views are bound. homeType is HOME_BACK or HOME_NONE.
     */
    protected void setupToolbar(int homeType) {
        // The toolbar is null when the layout has none or the views have not been bound yet.
        if (toolbar == null)
            return;
        setSupportActionBar(toolbar);
        // The built-in title is switched off, so only toolbarTitleTextView shows the label.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (toolbarTitleTextView != null)
            toolbarTitleTextView.setText(screenTitle());
        if (toolbarBackImageView != null) {
            // Any homeType other than HOME_BACK, HOME_NONE included, hides the arrow.
            toolbarBackImageView.setVisibility(homeType == HOME_BACK ? View.VISIBLE : View.GONE);
            // The arrow points left; it is mirrored for the right-to-left language.
            if (DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode()))
                toolbarBackImageView.setScaleX(-1);
        }
    }

    /**
     * The screen's label in the screen's own language: getTitle() was read in the device's.
     */
    private CharSequence screenTitle() {
        try {
            // labelRes is 0 when the manifest gives the activity no label resource, for example a
            // literal label string. getTitle is used then.
            int label = getPackageManager().getActivityInfo(getComponentName(), 0).labelRes;
            return label != 0 ? getString(label) : getTitle();
        } catch (PackageManager.NameNotFoundException e) {
            return getTitle();
        }
    }

    @Optional
    @OnClick(R.id.toolbarBackImageView)
    void toolbarBackImageView() {
        // Goes through onBackPressed, so a subclass's own back handling also applies to the arrow.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops server callbacks from reaching the destroyed screen's views.
        super.onDestroy();
        if (presenter != null)
            presenter.disposeOnDestroy();
    }
}
