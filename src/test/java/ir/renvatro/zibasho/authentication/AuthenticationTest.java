/*
 * Drives the SMS sign-in screen from start to finish under Robolectric, against the test server.
 * The static helpers type into fields, tap and run the main looper, and pull started intents, and
 * each test chains them as a user would. A code is read back from AppServer by the number in its
 * 00-prefixed international form, so every test first sends a number and waits for the code panel
 * before verifying. Sign-in results (client id, token, country and favorites) land in
 * DataStorageHelper and the local database, which the tests read afterwards.
 */
package ir.renvatro.zibasho.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.renvatro.zibasho.AppTestBase;
import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.authentication.AuthenticationActivity;
import ir.renvatro.zibasho.activities.favorites.FavoritesActivity;
import ir.renvatro.zibasho.activities.main.MainActivity;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.database.DataBaseQuery;
import ir.renvatro.zibasho.enums.Countries;
import ir.renvatro.zibasho.utils.LoginHelper;
import server.AppServer;

/** Job 4: sign-in by SMS code on AuthenticationActivity. */
public class AuthenticationTest extends AppTestBase {

    /** The next started activity of the given class (others, such as the permission screen, skipped). */
    public static Intent started(Activity from, Class<?> type) {
        // Each call to getNextStartedActivity removes that intent from the shadow's queue, so
        // intents of other classes passed over here are used up. The loop ends when the queue is
        // empty and then fails with the missing class name.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(type.getName())) return i;
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /**
     * Sets the text directly, as if typed; the view must be an EditText or the cast fails.
     */
    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A tap, and the main looper run after it, as before the user's next tap (ButterKnife debounces). */
    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calls the activity's own navigation listener with the menu item instead of tapping the
     * drawer. It then moves the main looper clock 250 ms ahead, so that tasks posted with a delay
     * up to that long also run.
     */
    private static void pickDrawerItem(MainActivity main, int id) {
        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE panels both read as not shown.
     */
    private static boolean shows(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Starts a fresh screen with no intent extras and returns once the verify-code panel is up, so
     * callers can go straight to typing a code.
     */
    private static AuthenticationActivity sentCodeTo(String number) {
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        type(a, R.id.phoneNumberEditText, number);
        click(a, R.id.sendMobileNumberButton);
        waitFor("the code panel", () -> shows(a, R.id.loginConstraintLayout));
        return a;
    }

    @Test
    public void guestSignsInFromTheDrawerPromptAndBecomesAMember() {
        // A guest picking favorites gets a prompt dialog, and accepting it starts the sign-in
        // screen, which is then built from that very intent.
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        pickDrawerItem(guest, R.id.favoritesNavigation);
        ShadowDialog.getLatestDialog().findViewById(R.id.alertDialogAcceptButton).performClick();
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class,
                started(guest, AuthenticationActivity.class)).setup().get();

        // The number reaches the server as 00989121111111: the leading 0 is dropped and the
        // country code goes in front as 0098, which is why the code is looked up by that key.
        type(a, R.id.phoneNumberEditText, "۰۹۱۲۱۱۱۱۱۱۱");   // Persian digits, Iran's +98 preselected
        click(a, R.id.sendMobileNumberButton);
        waitFor("the code panel", () -> shows(a, R.id.loginConstraintLayout));
        type(a, R.id.loginVerifyCodeEditText, AppServer.lastVerifyCode("00989121111111"));
        click(a, R.id.login_btn_verify);
        // Finishing is the sign of a successful verify, and the checks below rely on the server's
        // reply having been stored by then.
        waitFor("the sign-in", a::isFinishing);

        // Client 1 and a 32-character token come from the server's reply, and the three favorite
        // checks show that the member's favorites were copied into the local database during
        // sign-in.
        assertEquals(1, DataStorageHelper.getInstance().getClientId());
        assertEquals(32, DataStorageHelper.getInstance().getToken().length());
        DataBaseQuery favorites = new DataBaseQuery();
        assertTrue(favorites.isOfficeFavorite(1) && favorites.isProviderFavorite(1) && favorites.isServiceFavorite(1));
        // The MainActivity that the sign-in screen started is built so its drawer header can be
        // checked for the member's name.
        MainActivity member = Robolectric.buildActivity(MainActivity.class, started(a, MainActivity.class)).setup().get();
        View header = ((NavigationView) member.findViewById(R.id.navigation_view)).getHeaderView(0);
        assertTrue(shownTexts(header).contains("Sara Ahmadi"));
        // Once signed in, the same drawer item starts FavoritesActivity directly instead of the
        // guest prompt.
        pickDrawerItem(member, R.id.favoritesNavigation);
        assertNotNull(started(member, FavoritesActivity.class));
    }

    @Test
    public void emptyNumberIsRefusedAndTheCountryCodePrefixesTheNumber() {
        AuthenticationActivity a = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        // With the field left empty, the button only shows a toast and the number panel stays up.
        click(a, R.id.sendMobileNumberButton);
        assertEquals(a.getString(R.string.insertValidMobileNumber), ShadowToast.getTextOfLatestToast());
        assertTrue(shows(a, R.id.sendLoginVerifyCodeConstraintLayout));

        ((Spinner) a.findViewById(R.id.countrySpinner)).setSelection(1, false);   // +93
        // Running the looper lets the spinner's selection listener handle the new country before
        // the number is sent.
        shadowOf(Looper.getMainLooper()).idle();
        type(a, R.id.phoneNumberEditText, "0701234567");
        click(a, R.id.sendMobileNumberButton);
        waitFor("the code panel", () -> shows(a, R.id.loginConstraintLayout));
        // 0701234567 becomes 0093701234567: the leading 0 goes and the selected +93 is written as
        // 0093, so a code stored under that key proves the prefix was applied.
        assertNotNull(AppServer.lastVerifyCode("0093701234567"));
        assertEquals(Countries.AFGHANISTAN.getId(), DataStorageHelper.getInstance().getCountryId());
    }

    @Test
    public void shortAndWrongCodesAreRefused() {
        AuthenticationActivity a = sentCodeTo("09122222222");
        String first = AppServer.lastVerifyCode("00989122222222");
        // Three digits are refused with the too-short message, while four digits that are not the
        // code get the invalid-code message.
        type(a, R.id.loginVerifyCodeEditText, "123");
        click(a, R.id.login_btn_verify);
        assertEquals(a.getString(R.string.validVerifyCod), ShadowToast.getTextOfLatestToast());
        type(a, R.id.loginVerifyCodeEditText, "1234");
        click(a, R.id.login_btn_verify);
        assertEquals(a.getString(R.string.inValidVerifyCode), ShadowToast.getTextOfLatestToast());

        click(a, R.id.login_txt_verify_code_again);   // resend: a new code
        // The old code is kept in first, and waiting until the server's latest code differs makes
        // sure the resend reached the server before the stale code is tried.
        waitFor("a new code", () -> !first.equals(AppServer.lastVerifyCode("00989122222222")));
        type(a, R.id.loginVerifyCodeEditText, first);
        click(a, R.id.login_btn_verify);
        // The server turns down the superseded code; the refusal shows in the error text rather
        // than a toast, and nothing is stored or started.
        waitFor("the refusal", () -> shows(a, R.id.errorConnectServerTextView));
        assertEquals(a.getString(R.string.errorNumber3),
                ((TextView) a.findViewById(R.id.errorConnectServerTextView)).getText().toString());
        assertFalse(LoginHelper.isLoggedIn(a));
        assertNull(shadowOf(a).getNextStartedActivity());

        server.stop();   // no connection now: not the server's last refusal again
        // The wait compares against the exact INTERNET_ERROR string, because the error view
        // already holds text from the previous try.
        click(a, R.id.login_btn_verify);
        waitFor("the connection error", () -> a.getString(R.string.INTERNET_ERROR).equals(
                ((TextView) a.findViewById(R.id.errorConnectServerTextView)).getText().toString()));

        // Asking for the phone step again brings back the number panel.
        click(a, R.id.login_txt_phone_again);
        assertTrue(shows(a, R.id.sendLoginVerifyCodeConstraintLayout));
    }
}
