/*
 * Drives the change-mobile-number screen under Robolectric against the test server. In the first
 * test a signed-in member opens the screen from the profile, sends a code to a new number, enters
 * the code the server recorded and then sees a fresh profile show the new number. The second test
 * feeds an empty number, a short code and a wrong code, checks each refusal toast, and checks that
 * the profile keeps the old number. Both tests share two helpers: profileShowing opens a new
 * profile and waits for a given number, and sendCode fills in the number and waits for the code
 * form to appear.
 */
package ir.renvatro.zibasho.change_mobile_number;

import static ir.renvatro.zibasho.authentication.AuthenticationTest.click;
import static ir.renvatro.zibasho.authentication.AuthenticationTest.started;
import static ir.renvatro.zibasho.authentication.AuthenticationTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import ir.renvatro.zibasho.AppTestBase;
import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.change_mobile_number.ChangeMobileNumberActivity;
import ir.renvatro.zibasho.activities.profile.ProfileActivity;
import server.AppServer;

/** Job 15b: change of the mobile number from the profile. */
public class ChangeMobileNumberTest extends AppTestBase {

    private static ProfileActivity profileShowing(String number) {
        // A new profile is built on each call, so the shown number is what the server holds now.
        // The wait ends only when the text equals the expected number exactly.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        TextView shown = profile.findViewById(R.id.profileMobileNumberTextView);
        waitFor("the profile with " + number, () -> number.equals(shown.getText().toString()));
        return profile;
    }

    private static void sendCode(ChangeMobileNumberActivity a, String number) {
        type(a, R.id.phoneNumberEditText, number);
        click(a, R.id.scmnvc_sendChangeMobileNumberVerifyCodeButton);
        // The code form turning visible is the sign that the send step worked, so callers type a
        // code only after this returns.
        waitFor("the code form", () -> a.findViewById(R.id.changeMobileNumberConstraintLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void memberChangesTheNumberFromTheProfile() {
        signIn();
        ProfileActivity profile = profileShowing("09121111111");
        click(profile, R.id.changeMobileNumberClientButton);
        // The screen is built from the intent that the profile's button started, so it runs the
        // same way it would when reached from the profile.
        ChangeMobileNumberActivity a = Robolectric.buildActivity(ChangeMobileNumberActivity.class,
                started(profile, ChangeMobileNumberActivity.class)).setup().get();
        sendCode(a, "09125555555");
        // The server keeps codes under the international form of the number: 09125555555 becomes
        // 00989125555555, with the leading 0 replaced by 0098.
        type(a, R.id.loginVerifyCodeEditText, AppServer.lastVerifyCode("00989125555555"));
        click(a, R.id.cmn_changeMobileNumberButton);
        // Finishing marks success. The toast and the new number on a fresh profile then confirm
        // it.
        waitFor("the change", a::isFinishing);
        assertEquals(a.getString(R.string.changeMobileNumberSuccessfully), ShadowToast.getTextOfLatestToast());
        profileShowing("09125555555");
    }

    @Test
    public void emptyNumberShortCodeAndWrongCodeAreRefused() {
        signIn();
        // The screen is built with no intent. The empty number field must be refused before any
        // request is sent.
        ChangeMobileNumberActivity a = Robolectric.buildActivity(ChangeMobileNumberActivity.class).setup().get();
        click(a, R.id.scmnvc_sendChangeMobileNumberVerifyCodeButton);
        assertEquals(a.getString(R.string.insertValidMobileNumber), ShadowToast.getTextOfLatestToast());

        sendCode(a, "09126666666");
        // Clears the toasts from the steps above, so the toast count below starts at zero.
        ShadowToast.reset();
        type(a, R.id.loginVerifyCodeEditText, "1234");
        click(a, R.id.cmn_changeMobileNumberButton);
        // A four-digit code is refused locally, with the same message as a bad number.
        assertEquals(a.getString(R.string.insertValidMobileNumber), ShadowToast.getTextOfLatestToast());
        String code = AppServer.lastVerifyCode("00989126666666");
        // Types a five-digit code that always differs from the real one: if the server's code is
        // 12345 the test types 54321, and otherwise it types 12345.
        type(a, R.id.loginVerifyCodeEditText, code.equals("12345") ? "54321" : "12345");
        click(a, R.id.cmn_changeMobileNumberButton);
        // The local refusal above is toast one and the server's refusal is toast two, so this
        // count waits for the server's reply.
        waitFor("the refusal", () -> ShadowToast.shownToastCount() == 2);
        assertEquals(a.getString(R.string.errorNumber3), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The profile still shows the old number, so a wrong code changed nothing.
        profileShowing("09121111111");
    }
}
