/*
 * Checks three screens reached from the home drawer: a map of nearby offices, an about-us screen
 * and the terms page. fromDrawer opens a screen by tapping a drawer item on a fresh main screen
 * and rebuilding the intent it started; tests that do not cover the drawer path build the screen
 * directly. Map checks use two helpers: target reads the camera centre, and tapCentre taps the
 * map's middle until an info window appears. opened turns the intent a contact row starts into one
 * string that can be compared. Location and permission are set on the shadows before the screen
 * needs them.
 */
package ir.renvatro.zibasho.drawer_screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ir.renvatro.zibasho.AppTestBase;
import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.about_us.AboutUsActivity;
import ir.renvatro.zibasho.activities.main.MainActivity;
import ir.renvatro.zibasho.activities.near_by_me.NearByMeActivity;
import ir.renvatro.zibasho.activities.office.OfficeActivity;
import ir.renvatro.zibasho.activities.terms_and_conditions.TermsAndConditionsActivity;
import ir.renvatro.zibasho.utils.locale.LocaleHelper;

/** Jobs 16 to 18: the near-by map, about us and the terms, each opened from the home drawer. */
public class DrawerScreensTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void nearByMeCentresOnLastLocationAndOpensTappedOffice() {
        // Granted before the screen is created, so the screen never has to ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<NearByMeActivity> screen = fromDrawer(R.id.nearByMeNavigation, NearByMeActivity.class).create();
        // Set between create and start: the activity's own context exists only after create, and
        // the location has to be in place before the later lifecycle steps run.
        setLastLocation(screen.get(), 35.7575, 51.41);
        NearByMeActivity activity = screen.start().postCreate(null).resume().visible().get();
        MapView map = activity.findViewById(R.id.mapView);

        // The office at the last known location lies under the map's centre.
        assertEquals("[Rose Beauty Salon]", tapCentre(map).toString());
        ImageView picture = map.findViewById(R.id.officeImageView);
        // Picasso shows the placeholder at once, and its own drawable once the picture has come
        // (fit() waits for a layout pass, hence the clock moves on).
        waitFor("the office's picture", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return picture.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
        // Shown again, the window still has a picture.
        tapCentre(map);
        assertNotNull(((ImageView) map.findViewById(R.id.officeImageView)).getDrawable());
        // The info window is the map's first child, and clicking it opens that office.
        map.getChildAt(0).performClick();
        Intent office = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfficeActivity.class.getName(), office.getComponent().getClassName());
        // The office's id travels in the referenceID extra.
        assertEquals(1, office.getIntExtra("referenceID", 0));
    }

    /** Without the permission it asks for it and searches around the fixed point; granted, at the last location. */
    @Test
    public void nearByMeWithoutLocationUsesFixedPoint() {
        NearByMeActivity activity = Robolectric.buildActivity(NearByMeActivity.class).setup().get();
        MapView map = activity.findViewById(R.id.mapView);
        // The permission request uses code 99, and the results sent back below must use the same
        // code.
        assertEquals(99, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Without permission, the camera starts on the fixed point.
        assertEquals(new LatLng(35.715298, 51.404343).toString(), target(map));

        activity.onRequestPermissionsResult(99, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        // When access is denied, the screen shows a toast asking for location access.
        assertEquals(activity.getString(R.string.needLocationAccess), ShadowToast.getTextOfLatestToast());

        // Granting the permission and setting a new location before reporting the result moves the
        // camera there, where a different office is found.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        setLastLocation(activity, 35.779, 51.456);
        activity.onRequestPermissionsResult(99, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(new LatLng(35.779, 51.456).toString(), target(map));
        assertEquals("[Jasmine Nail Studio]", tapCentre(map).toString());
    }

    @Test
    public void aboutUsShowsVersionAndStartsEachContact() {
        // Telephony is present, so the phone row dials.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        AboutUsActivity activity = fromDrawer(R.id.aboutUsNavigation, AboutUsActivity.class).setup().get();
        // The version text must be shown on the screen.
        assertTrue(shownTexts(activity.getWindow().getDecorView()).contains("Version 2.1.1"));

        // Each contact row starts a view or dial intent. The email and trouble rows start the same
        // mail intent, and the last row also names a package.
        assertEquals("VIEW https://www.example.com", opened(activity, R.id.webConstraintLayout));
        assertEquals("VIEW mailto:?to=support@example.com", opened(activity, R.id.emailConstraintLayout));
        assertEquals("VIEW mailto:?to=support@example.com", opened(activity, R.id.troubleConstraintLayout));
        assertEquals("DIAL tel:5550100000", opened(activity, R.id.phoneConstraintLayout));
        assertEquals("VIEW https://wa.me/15550100000?text=", opened(activity, R.id.whatsAppConstraintLayout));
        assertEquals("VIEW https://t.me/ExampleShop", opened(activity, R.id.telegramConstraintLayout));
        assertEquals("VIEW http://instagram.com/_u/example_shop com.instagram.android",
                opened(activity, R.id.instagramConstraintLayout));
    }

    /** A device without telephony gets a message; without the Instagram app the browser opens. */
    @Test
    public void aboutUsFallsBackWhenDeviceLacksPhoneOrInstagram() {
        // From here on, an intent that nothing resolves is not started, as on a device without the
        // target app.
        shadowOf(app).checkActivities(true);
        // Only a browser answers the plain web form of the profile link, so that fallback has
        // something to start.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/example_shop")), browser);
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();

        // No telephony feature was set, so nothing starts and the not-supported message is shown.
        assertEquals("none", opened(activity, R.id.phoneConstraintLayout));
        assertEquals(activity.getString(R.string.yourDeviceNotSupportCall), ShadowToast.getTextOfLatestToast());
        // The intent with a package finds no handler, so the plain web intent is the one started.
        assertEquals("VIEW http://instagram.com/example_shop", opened(activity, R.id.instagramConstraintLayout));
    }

    @Test
    public void termsShowInCurrentLanguageAndBackCloses() {
        // Switches to the Persian locale, so the title and body must come from its resources.
        LocaleHelper.setLocale(app, "fa");
        TermsAndConditionsActivity activity = fromDrawer(R.id.termsAndConditionsNavigation, TermsAndConditionsActivity.class).setup().get();
        List<String> texts = shownTexts(activity.getWindow().getDecorView());
        // The first shown text is the title and the second is the body.
        assertEquals("قوانین و مقررات", texts.get(0));
        assertTrue(texts.get(1).startsWith("با استفاده از این برنامه"));

        // The toolbar's back button finishes the screen.
        activity.findViewById(R.id.toolbarBackImageView).performClick();
        assertTrue(activity.isFinishing());
    }

    private <T extends Activity> ActivityController<T> fromDrawer(int item, Class<T> type) {
        // A fresh main screen is built on every call.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        // Moves the clock on 300 ms so that work posted with a delay has run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Returned unbuilt, so callers choose the lifecycle steps, as the near-by test does to set
        // a location between them.
        return Robolectric.buildActivity(type, next);
    }

    /** Clicks the item; gives the action, data and package of the intent that it started. */
    private static String opened(Activity activity, int item) {
        activity.findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives "none" when nothing started. Otherwise android.intent.action.DIAL shortens to
        // DIAL, followed by the data and, if set, the package.
        return intent == null ? "none" : intent.getAction().replace("android.intent.action.", "") + " "
                + intent.getData() + (intent.getPackage() == null ? "" : " " + intent.getPackage());
    }

    /** The shadow keeps a location per LocationManager, and the screen's locale context has its own. */
    public static void setLastLocation(Context context, double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Only the GPS provider gets this location.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private static String target(MapView map) {
        List<LatLng> target = new ArrayList<>();
        // The map is delivered later, and the camera centre is read when it arrives.
        map.getMapAsync(googleMap -> target.add(googleMap.getCameraPosition().target));
        waitFor("the map", () -> !target.isEmpty());
        return target.get(0).toString();
    }

    /** Taps the map's centre until the office there shows its info window; returns its texts. */
    private static List<String> tapCentre(MapView map) {
        // The map's centre, moved up by 4 pixels.
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f - 4;
        waitFor("the office at the centre", () -> {
            // Each try uses one fresh time for both events, so they form a single tap.
            long t = SystemClock.uptimeMillis();
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            // An info window shows up as a child added to the map view.
            return map.getChildCount() > 0;
        });
        // The texts come from the whole map view, which now contains the window.
        return shownTexts(map);
    }
}
