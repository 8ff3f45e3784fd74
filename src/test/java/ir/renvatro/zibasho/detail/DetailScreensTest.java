/*
 * Exercises the service, office and provider screens under Robolectric against the test server.
 * Each test signs in or stays a guest, opens a screen from its factory intent, waits for texts to
 * appear, and then taps favourites, reviews, calls, shares and basket picks. Results are checked
 * both on screen and at their source: fetch asks the server through the app's own ServerAPIHelper,
 * and db reads the local favourite flags. The helpers run the main looper after each tap and fill
 * in reviews through the on-screen form. Later tests detach and reattach tab fragments, refuse
 * guest actions, keep favourites when the server fails, and destroy a screen before its replies
 * arrive.
 */
package ir.renvatro.zibasho.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Single;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.renvatro.zibasho.AppTestBase;
import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.basket.BasketActivity;
import ir.renvatro.zibasho.activities.office.OfficeActivity;
import ir.renvatro.zibasho.activities.provider.ProviderActivity;
import ir.renvatro.zibasho.activities.service_detail.ServiceDetailActivity;
import ir.renvatro.zibasho.advance_search.AdvanceSearchTest;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.database.DataBaseQuery;
import ir.renvatro.zibasho.fragments.office_info.OfficeInfoFragment;
import ir.renvatro.zibasho.fragments.office_providers.OfficeProvidersViewFragment;
import ir.renvatro.zibasho.fragments.office_review.OfficeReviewFragment;
import ir.renvatro.zibasho.fragments.provider_info.ProviderInfoFragment;
import ir.renvatro.zibasho.fragments.provider_review.ProviderReviewFragment;
import ir.renvatro.zibasho.fragments.provider_services.ProviderServicesFragment;
import ir.renvatro.zibasho.model.ClientReview;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.view.CustomAlertDialog;

/** Jobs 7 to 9: the service, office and provider screens against the server replacement. */
public class DetailScreensTest extends AppTestBase {
    /** Data file clients: 1 has picture and favourites (office 1, provider 1, service 1); 2 has neither. */
    private static final String CLIENT1 = "00989121111111", CLIENT2 = "00989122222222";

    /**
     * The app's own singleton. Here it is used only through fetch, to read back what the screens
     * stored on the server.
     */
    private final ServerAPIHelper api = ServerAPIHelper.getInstance();
    /**
     * Reads the local favourite flags. The tests wait on these flags to know that a favourite tap
     * has finished.
     */
    private final DataBaseQuery db = new DataBaseQuery();

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        // visible() attaches the window, so views are laid out and have real sizes, which the
        // width check on the office name needs.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Clicks and lets the main looper run (ButterKnife's click debounce is lifted there too). */
    private static void tap(View view) {
        view.performClick();
        // Runs the work posted on the main thread, so assertions right after a tap see its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tab(Activity a, int tabLayout, int position) {
        ((TabLayout) a.findViewById(tabLayout)).getTabAt(position).select();
    }

    private static boolean shows(Activity a, String... texts) {
        // True only if every given text is on screen. The order that shownTexts gives does not
        // matter.
        return shownTexts(a.getWindow().getDecorView()).containsAll(List.of(texts));
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void review(Activity a, float stars, String comment) {
        // The form has to be opened first, because its rating bar and text field are used right
        // after. A rating of 0 is passed on unchanged, which the no-stars test relies on.
        tap(a.findViewById(R.id.submitReviewimageView));
        ((RatingBar) a.findViewById(R.id.submitReviewRatingBar)).setRating(stars);
        ((EditText) a.findViewById(R.id.reviewDescriptionEditText)).setText(comment);
        tap(a.findViewById(R.id.sendReviewButton));
    }

    private static void waitForToast(int message) {
        // String.valueOf turns a missing toast into the text "null", so the comparison never
        // throws before any toast is shown.
        waitFor("toast " + text(message), () -> text(message).equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** What the server replies to a call of the app's own ServerAPIHelper. */
    @SuppressWarnings("unchecked")
    private static <T> T fetch(Single<T> call) {
        AtomicReference<Object> reply = new AtomicReference<>();
        // Success and error both land in the same reference, so the wait ends either way. An error
        // comes back as the Throwable itself, and a caller that expects a list then fails on the
        // cast.
        call.subscribe(reply::set, reply::set);
        waitFor("the server", () -> reply.get() != null);
        return (T) reply.get();
    }

    private static int iconOf(View image) {
        // Gives the resource id the drawable was created from, so icons can be compared with
        // R.drawable values.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void serviceShowsInfoAndReviewsAndTakesANewReview() {
        signIn(CLIENT1);
        Activity a = open(ServiceDetailActivity.class, ServiceDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1));
        // The prices and the duration must all show together before the test goes on.
        waitFor("service 1", () -> shows(a, "Women's haircut", "Haircut", "250,000 Toman", "220,000 Toman", "45 min"));
        assertEquals("pictures replace the placeholder", View.INVISIBLE, a.findViewById(R.id.servicePictureImageView).getVisibility());
        tab(a, R.id.serviceTablayout, 1);
        waitFor("its review", () -> shows(a, "Sara Ahmadi", "Lovely cut, very careful."));

        review(a, 3.5f, "Neat and quick.");
        waitForToast(R.string.submitRateSuccessful);
        // Index 0 is taken as the newest review, which should be the one just sent.
        ClientReview saved = fetch(api.getServiceReviews(1, 0, 10)).get(0);
        assertEquals("Neat and quick.", saved.getDescription());
        // Ratings are stored doubled: 3.5 stars becomes 7. In the same way, 4 becomes 8 and 5
        // becomes 10 in the tests below.
        assertEquals("3.5 stars go to the server doubled", 7, saved.getRate());

        // A fresh screen shows that the review comes back from the server and not from the first
        // screen's list.
        Activity again = open(ServiceDetailActivity.class, ServiceDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 1));
        tab(again, R.id.serviceTablayout, 1);
        waitFor("the new review listed", () -> shows(again, "Neat and quick.", "Lovely cut, very careful."));
    }

    @Test
    public void officeShowsInfoFavouriteShareCallReviewsAndProviders() {
        // signIn returns the client, and its id is the key for reading the favourite lists on the
        // server.
        int me = signIn(CLIENT1).getClientID();
        Activity a = open(OfficeActivity.class, OfficeActivity.createIntent(RuntimeEnvironment.getApplication(), 1));
        waitFor("office 1", () -> shows(a, "Rose Beauty Salon", "12 Valiasr St, Tehran", "02188776655"));
        assertTrue("the office's name has room", a.findViewById(R.id.officeNameTextView).getWidth() > 0);
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((MapView) a.findViewById(R.id.OfficeInfoMapView)).getMapAsync(map::set);
        waitFor("the map", () -> map.get() != null);
        assertEquals(35.7575, map.get().getCameraPosition().target.latitude, 1e-9);
        assertEquals(51.41, map.get().getCameraPosition().target.longitude, 1e-9);

        View favourite = a.findViewById(R.id.officeFavoriteImageView);
        // Client 1 starts with office 1 as a favourite, so the heart is filled.
        assertEquals(R.drawable.ic_favorite, iconOf(favourite));
        tap(favourite);
        // The test waits for the local flag first and then reads the server list, so both records
        // of the favourite are checked.
        waitFor("favourite off", () -> !db.isOfficeFavorite(1));
        assertTrue(fetch(api.getClientFavoriteOffices(me, 0, 10)).isEmpty());
        assertEquals(R.drawable.ic_favorite_border, iconOf(favourite));
        tap(favourite);
        waitFor("favourite on", () -> db.isOfficeFavorite(1));
        assertEquals(1, fetch(api.getClientFavoriteOffices(me, 0, 10)).get(0).getOfficeID());

        tap(a.findViewById(R.id.officeShareImageView));
        // The share starts a chooser, and the intent being shared sits inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text(R.string.ShareMessageOffice) + " Rose Beauty Salon", share.getStringExtra(Intent.EXTRA_TEXT));
        // With telephony present, the phone tap dials. Without it a message is shown instead, as
        // the about-us fallback test checks.
        shadowOf(a.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        tap(a.findViewById(R.id.officePhoneImageView));
        assertEquals("tel:02188776655", shadowOf(a).getNextStartedActivity().getDataString());
        // A second tap must dial again and not be swallowed.
        tap(a.findViewById(R.id.officePhoneImageView));
        assertEquals("a second tap dials again", "tel:02188776655", shadowOf(a).getNextStartedActivity().getDataString());

        tab(a, R.id.officeTablayout, 1);
        waitFor("a review by a client without picture", () -> shows(a, "Reza Moradi", "Clean and friendly."));
        review(a, 4, "Good salon.");
        waitForToast(R.string.submitRateSuccessful);
        // 4 stars reach the server as 8.
        assertEquals(8, fetch(api.getOfficeReview(1, 0, 10)).get(0).getRate());

        tab(a, R.id.officeTablayout, 2);
        waitFor("its providers", () -> shows(a, "Sara Karimi", "Mina Rahimi"));
        RecyclerView providers = a.findViewById(R.id.officeProvidersRecyclerView);
        // The row at adapter position 1 must open provider 2, passed through its referenceID
        // extra.
        tap(providers.findViewHolderForAdapterPosition(1).itemView);
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(ProviderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("referenceID", 0));
    }

    /**
     * Native graphics and a 360dp-wide screen give measured layouts, so the basket label's fit can
     * be checked at a narrow width.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp")
    public void providerShowsInfoCalendarsServicesAndHandsPickedServicesToTheBasket() {
        // Client 2 has no favourites, so the first heart tap turns provider 1 on.
        int me = signIn(CLIENT2).getClientID();
        Activity a = open(ProviderActivity.class, ProviderActivity.newIntent(RuntimeEnvironment.getApplication(), 1));
        waitFor("provider 1", () -> shows(a, "Sara Karimi", "Rose Beauty Salon", "Haircut", "Women's haircut",
                "Saturday", "09:00 to 18:00", "Friday", "10:00 to 14:00"));

        tap(a.findViewById(R.id.isProviderFavoriteImageView));
        waitFor("favourite on", () -> db.isProviderFavorite(1));
        assertEquals(1, fetch(api.getClientFavoriteProviders(me, 0, 10)).get(0).getProviderID());

        tab(a, R.id.tablayout, 1);
        waitFor("its review", () -> shows(a, "Knows colour very well."));
        review(a, 5, "Great colour.");
        waitForToast(R.string.submitRateSuccessful);
        // 5 stars reach the server as 10.
        assertEquals(10, fetch(api.getProviderReview(1, 0, 10)).get(0).getRate());

        tab(a, R.id.tablayout, 0);
        View basket = a.findViewById(R.id.basketImageView);
        ViewGroup row = (ViewGroup) ((RecyclerView) a.findViewById(R.id.rcl_provider_services)).findViewHolderForAdapterPosition(1).itemView;
        View pick = row.findViewById(R.id.addToBasket);
        // The label is taken as the view placed right after the pick button in the row.
        View label = row.getChildAt(row.indexOfChild(pick) + 1);
        assertEquals("Basket", ((TextView) label).getText().toString());
        // Its right edge must stay inside the row's padding, or the label would be cut off.
        assertTrue("the basket label shows whole", label.getRight() <= row.getWidth() - row.getPaddingRight());
        tap(pick);
        // Each tap toggles the pick: picking shows the basket icon and unpicking hides it. The
        // third tap picks again before the basket is opened.
        assertEquals(View.VISIBLE, basket.getVisibility());
        tap(pick);
        assertEquals("unpicked", View.GONE, basket.getVisibility());
        tap(pick);
        tap(basket);
        assertEquals(BasketActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The app object holds exactly one picked service, with its provider, so the earlier
        // toggles left no duplicate.
        assertEquals(1, App.instance.getServices().size());
        assertEquals(1, App.instance.getServices().get(0).getServiceID());
        assertEquals(1, App.instance.getProvider().getProviderID());
    }

    /**
     * Detaches the tab's fragment, as a pager does with a page beyond its offscreen limit (the view
     * goes, the fragment stays), runs meanwhile, where nothing may crash (a reply's crash reaches
     * the thread's handler), and attaches it again with a new view.
     */
    private static void recreateView(Activity a, Class<? extends Fragment> type, Runnable meanwhile) {
        FragmentManager fragments = ((FragmentActivity) a).getSupportFragmentManager();
        // Takes the first fragment of the given class. get() throws if the activity has no such
        // fragment.
        Fragment fragment = fragments.getFragments().stream().filter(type::isInstance).findFirst().get();
        // Robolectric runs the test on the main thread, so a reply that crashes while posted there
        // reaches this thread's handler.
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // Records a crash instead of letting it end the test at once.
        main.setUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            fragments.beginTransaction().detach(fragment).commitNow();
            meanwhile.run();
        } finally {
            // Restored in finally, so a failure inside meanwhile never leaves the temporary
            // handler in place for later tests.
            main.setUncaughtExceptionHandler(handler);
        }
        // Checked only after the handler is restored, so an assertion failure is never caught by
        // the temporary handler.
        assertNull("no crash while the view is gone", crash.get());
        // commitNow makes the new view exist before the method returns, so callers can look it up
        // right away.
        fragments.beginTransaction().attach(fragment).commitNow();
    }

    @Test
    public void officeTabsWorkAgainWithRecreatedViews() throws Exception {
        // Gives office 1 a second phone number, so a phone tap lists the numbers on screen instead
        // of dialling.
        restartServerWith(data -> data.getAsJsonArray("offices").get(0).getAsJsonObject().addProperty("PhoneNumbers", "02188776655,02188776656"));
        Activity a = open(OfficeActivity.class, OfficeActivity.createIntent(RuntimeEnvironment.getApplication(), 1));
        waitFor("office 1", () -> shows(a, "Rose Beauty Salon"));
        tap(a.findViewById(R.id.officePhoneImageView));
        assertTrue(shows(a, "02188776656"));
        // The old map view is kept so the test can check that it was shut down when its view was
        // dropped.
        MapView oldMap = a.findViewById(R.id.OfficeInfoMapView);
        recreateView(a, OfficeInfoFragment.class, () -> {});
        tap(a.findViewById(R.id.officePhoneImageView));
        assertTrue("the new view gets the call buttons", shows(a, "02188776656"));
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        // A destroyed map view never delivers its map, so the callback stays unset even after the
        // looper runs.
        oldMap.getMapAsync(map::set);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the old map view is destroyed with its view", map.get());

        // The replies come while the views are gone; the tabs load again into the new views.
        tab(a, R.id.officeTablayout, 1);
        // fetch waits for the server to answer the same request while the fragment has no view.
        recreateView(a, OfficeReviewFragment.class, () -> fetch(api.getOfficeReview(1, 0, 10)));
        tab(a, R.id.officeTablayout, 2);
        recreateView(a, OfficeProvidersViewFragment.class, () -> fetch(api.getOfficeProviders(1, 0, 10)));
        tab(a, R.id.officeTablayout, 1);
        // Once a tab is shown again on its recreated view, it must show its data again.
        waitFor("its review again", () -> shows(a, "Reza Moradi", "Clean and friendly."));
        tab(a, R.id.officeTablayout, 2);
        waitFor("its providers again", () -> shows(a, "Sara Karimi", "Mina Rahimi"));
    }

    @Test
    public void providerTabsWorkAgainWithRecreatedViews() throws Exception {
        restartServerWith(AdvanceSearchTest::moreHairColours);
        Activity a = open(ProviderActivity.class, ProviderActivity.newIntent(RuntimeEnvironment.getApplication(), 1));
        waitFor("provider 1", () -> shows(a, "Sara Karimi", "Women's haircut", "Saturday"));
        // The fragment is recreated twice: once with nothing happening meanwhile, and once with
        // its services fetched while the view is gone.
        recreateView(a, ProviderServicesFragment.class, () -> {});
        recreateView(a, ProviderServicesFragment.class, () -> fetch(api.getProviderServices(1, 1)));
        waitFor("its services again", () -> shows(a, "Women's haircut"));

        RecyclerView services = a.findViewById(R.id.rcl_provider_services);
        tap(services.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.addToBasket));
        assertEquals(View.VISIBLE, a.findViewById(R.id.basketImageView).getVisibility());
        // Scrolling far down and back again rebinds the row, so the next tap acts on a rebound row
        // and must still unpick the service.
        services.scrollBy(0, 100_000);
        services.scrollBy(0, -100_000);
        tap(services.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.addToBasket));
        assertEquals("unpicked after scrolling", View.GONE, a.findViewById(R.id.basketImageView).getVisibility());

        tab(a, R.id.tablayout, 1);
        recreateView(a, ProviderReviewFragment.class, () -> fetch(api.getProviderReview(1, 0, 10)));
        // Switching away and back brings the reviews tab up on its new view.
        tab(a, R.id.tablayout, 0);
        tab(a, R.id.tablayout, 1);
        waitFor("its review again", () -> shows(a, "Knows colour very well."));
        // The info tab needs no server call meanwhile. Its calendars must show again once it is
        // reattached.
        recreateView(a, ProviderInfoFragment.class, () -> {});
        waitFor("its calendars again", () -> shows(a, "Saturday", "09:00 to 18:00"));
    }

    @Test
    public void guestGetsTheLoginPromptInsteadOfMemberActions() {
        // There is no signIn, so the app runs as a guest.
        Activity service = open(ServiceDetailActivity.class, ServiceDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 6));
        tab(service, R.id.serviceTablayout, 1);
        tap(service.findViewById(R.id.submitReviewimageView));
        assertLoginPrompt();
        // The review form stays hidden for a guest.
        assertEquals(View.GONE, service.findViewById(R.id.submitReviewConstraintLayout).getVisibility());

        Activity office = open(OfficeActivity.class, OfficeActivity.createIntent(RuntimeEnvironment.getApplication(), 2));
        // Favourite hearts are invisible to guests, both on offices and on providers.
        assertEquals(View.INVISIBLE, office.findViewById(R.id.officeFavoriteImageView).getVisibility());

        Activity provider = open(ProviderActivity.class, ProviderActivity.newIntent(RuntimeEnvironment.getApplication(), 3));
        assertEquals(View.INVISIBLE, provider.findViewById(R.id.isProviderFavoriteImageView).getVisibility());
        waitFor("provider 3's services", () -> shows(provider, "Deep facial (in campaign)", "480,000 Toman"));
        tap(((RecyclerView) provider.findViewById(R.id.rcl_provider_services)).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.addToBasket));
        tap(provider.findViewById(R.id.basketImageView));
        assertLoginPrompt();
        // No activity is started, so the basket stays closed to guests.
        assertNull(shadowOf(provider).getNextStartedActivity());
    }

    private static void assertLoginPrompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomAlertDialog && dialog.isShowing());
        assertTrue(shownTexts(dialog.getWindow().getDecorView()).contains(text(R.string.loginAlarm)));
        // Dismissed so that a later check cannot pass on this same dialog, since its isShowing is
        // now false.
        dialog.dismiss();
    }

    @Test
    public void favouritesChangeLocallyOnlyWhenTheServerAccepts() {
        int me = signIn(CLIENT1).getClientID();
        Activity a = open(ProviderActivity.class, ProviderActivity.newIntent(RuntimeEnvironment.getApplication(), 1));
        waitFor("provider 1's services", () -> shows(a, "Women's haircut"));
        RecyclerView services = a.findViewById(R.id.rcl_provider_services);
        assertEquals(R.drawable.ic_favorite, iconOf(services.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.favoriteServiceImageView)));
        tap(services.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.favoriteServiceImageView));
        waitFor("service 1 no favourite", () -> !db.isServiceFavorite(1));
        assertTrue(fetch(api.getClientFavoriteServices(me, 0, 10)).isEmpty());
        // The heart is read again from the current view holder after the tap.
        View heart = services.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.favoriteServiceImageView);
        assertEquals(R.drawable.ic_favorite_border, iconOf(heart));
        tap(heart);
        waitFor("service 1 favourite again", () -> db.isServiceFavorite(1));

        // A token the server does not accept makes the next favourite call fail.
        DataStorageHelper.getInstance().setToken("an expired token");
        View favourite = a.findViewById(R.id.isProviderFavoriteImageView);
        tap(favourite);
        waitForToast(R.string.errorNumber2);
        // The call failed on the server, so the local flag and the filled heart both stay as they
        // were.
        assertTrue(db.isProviderFavorite(1));
        assertEquals(R.drawable.ic_favorite, iconOf(favourite));
    }

    @Test
    public void reviewWithoutStarsIsRefused() {
        signIn(CLIENT2);
        Activity a = open(ServiceDetailActivity.class, ServiceDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 2));
        tab(a, R.id.serviceTablayout, 1);
        // Service 2 has no reviews yet.
        waitFor("no reviews yet", () -> shows(a, text(R.string.NotReviewExist)));
        // Zero stars must be refused with errorNumber8, and nothing reaches the server.
        review(a, 0, "No stars given.");
        waitForToast(R.string.errorNumber8);
        assertTrue(fetch(api.getServiceReviews(2, 0, 10)).isEmpty());
    }

    @Test
    public void leavingAServiceBeforeItsRepliesComeIsQuiet() {
        List<Throwable> crashes = new ArrayList<>();
        // Errors that RxJava can no longer deliver go into this list instead of being thrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // The returned TestScheduler runs its queued work only when triggerActions is called, so
        // the screen can be destroyed first.
        TestScheduler io = holdRequests();
        ActivityController<ServiceDetailActivity> service = Robolectric.buildActivity(ServiceDetailActivity.class,
                ServiceDetailActivity.createIntent(RuntimeEnvironment.getApplication(), 2)).setup();
        tab(service.get(), R.id.serviceTablayout, 1);
        // The screen is destroyed before any reply exists.
        service.pause().stop().destroy();
        io.triggerActions();
        // Runs whatever the released replies posted to the main thread. Any crash this causes
        // would show up in the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), crashes);
    }
}
