/*
 * Covers the home activity started through HomeTestBase.startHome: its feature slides, the drawer
 * for guests and members, the language overlay, logout and the double-back exit. Drawer items are
 * fired through the menu with pick(), which then advances the main looper by 300 ms. next() pops
 * the next started intent and checks which screen it targets. Tests that need a member call signIn
 * before starting the home screen.
 */
package ir.renvatro.zibasho.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.about_us.AboutUsActivity;
import ir.renvatro.zibasho.activities.authentication.AuthenticationActivity;
import ir.renvatro.zibasho.activities.books.BooksActivity;
import ir.renvatro.zibasho.activities.feature_campaign.FeatureCampaignActivity;
import ir.renvatro.zibasho.activities.feature_offices.FeatureOfficesActivity;
import ir.renvatro.zibasho.activities.main.MainActivity;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.database.DataBaseQuery;

/** Job 2: the home screen's slides, drawer, language overlay, logout and back. */
public class HomeTest extends HomeTestBase {
    private static void pick(MainActivity home, int item) {
        ((NavigationView) home.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(item, 0);
        // Advancing the looper lets work the activity posts with a delay after a drawer choice run
        // before the assertions.
        idle(300);
    }

    private static Intent next(Activity activity, Class<?> screen) {
        // The shadow hands each started intent out once, so consecutive calls see consecutive
        // starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The first view of the tree that takes clicks: a slider's shown page. */
    private static View clickable(View view) {
        // Depth-first search: the loop stops at a view that has a click listener or at a leaf, and
        // otherwise descends child by child.
        for (int i = 0; !view.hasOnClickListeners() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null)
                return found;
        }
        // Returns the view itself when it takes clicks; null means neither it nor any descendant
        // has a listener.
        return view.hasOnClickListeners() ? view : null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void slidesShowTheirTitlesAndATapOpensWhatTheyName() {
        MainActivity home = startHome();
        RecyclerView slides = home.findViewById(R.id.rcl_main);
        // The adapter holds six slides, but only the two that are laid out contribute texts.
        assertEquals(6, slides.getAdapter().getItemCount());
        assertEquals(asList("Spring offer", "Salons near you"), shownTexts(slides));
        // The slider's page dots show on the white row: the current one in the primary colour.
        List<Integer> dots = childColours(slides.getChildAt(0).findViewById(R.id.custom_indicator));
        // Exactly one dot has the primary colour and all others are gray; with four dots, for
        // example, the counts must be 1 and 3.
        assertEquals(asList(1, dots.size() - 1), asList(Collections.frequency(dots, home.getColor(R.color.colorPrimary)),
                Collections.frequency(dots, home.getColor(R.color.gray))));

        // The second slide opens the offices list and passes its title and description as extras.
        slides.getChildAt(1).findViewById(R.id.headerPictureImageView).performClick();
        Intent offices = next(home, FeatureOfficesActivity.class);
        assertEquals(asList("Salons near you", "Every salon"),
                asList(offices.getStringExtra("title"), offices.getStringExtra("description")));

        // The first slide's listener sits on a view inside its slider, so clickable() locates it;
        // the tap opens the campaign with referenceID 1.
        clickable(slides.getChildAt(0).findViewById(R.id.slider_main)).performClick();
        assertEquals(1, next(home, FeatureCampaignActivity.class).getIntExtra("referenceID", 0));
    }

    @Test
    public void drawerGivesGuestsTheLoginPromptAndMembersTheirScreens() {
        MainActivity guest = startHome();
        NavigationView drawer = guest.findViewById(R.id.navigation_view);
        // A guest sees only the balance line in the header, and the logout item is hidden.
        assertEquals(asList("Balance: 0 Toman"), shownTexts(drawer.getHeaderView(0)));
        assertFalse(drawer.getMenu().findItem(R.id.exitNavigation).isVisible());
        pick(guest, R.id.aboutUsNavigation);
        next(guest, AboutUsActivity.class);
        // For a guest, My books starts nothing and shows a login prompt instead.
        pick(guest, R.id.myBooksNavigation);
        assertNull(shadowOf(guest).getNextStartedActivity());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(prompt.getWindow().getDecorView()).contains("Please log in first."));
        // Accepting the prompt starts the sign-in screen.
        prompt.findViewById(R.id.alertDialogAcceptButton).performClick();
        next(guest, AuthenticationActivity.class);

        signIn();
        // A fresh home screen is started after signIn, and it shows the member's name, balance and
        // logout item.
        MainActivity member = startHome();
        drawer = member.findViewById(R.id.navigation_view);
        assertEquals(asList("Sara Ahmadi", "Balance: 500000 Toman"), shownTexts(drawer.getHeaderView(0)));
        assertTrue(drawer.getMenu().findItem(R.id.exitNavigation).isVisible());
        pick(member, R.id.myBooksNavigation);
        next(member, BooksActivity.class);
    }

    @Test
    public void languageOverlayClosesOnBackAndSwitchesToPersianEvenFromSearch() {
        MainActivity home = startHome();
        View overlay = home.findViewById(R.id.selectLanguageConstraintLayout);
        pick(home, R.id.changeLanguage);
        assertEquals(asList("English", "پارسی"), shownTexts(home.findViewById(R.id.selectLanguageRecyclerView)));
        // Back with the language overlay open closes the overlay instead of leaving the activity.
        home.onBackPressed();
        assertEquals(View.GONE, overlay.getVisibility());
        assertFalse(home.isFinishing());

        // The language is changed while search results are shown, so the switch must work from the
        // search state too.
        home.searchView.setQuery("nail", true);
        waitFor("results", () -> home.findViewById(R.id.rcl_Quick_search) != null);
        pick(home, R.id.changeLanguage);
        withText(overlay, "پارسی").performClick();
        idle(300);
        // Picking Persian recreates the activity, so the controller now holds a new instance.
        MainActivity persian = controller.get();
        assertNotSame(home, persian);
        // The new instance fetches its slides again, this time with Persian texts, and its drawer
        // titles are Persian as well.
        waitFor("Persian slides", () -> withText(persian.findViewById(R.id.rcl_main), "جشنواره بهاره") != null);
        assertEquals("درباره ما", ((NavigationView) persian.findViewById(R.id.navigation_view)).getMenu()
                .findItem(R.id.aboutUsNavigation).getTitle().toString());
    }

    @Test
    public void logoutAsksThenClearsTheSession() {
        signIn();
        MainActivity home = startHome();
        pick(home, R.id.exitNavigation);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(ask.getWindow().getDecorView()).contains("Do you want to log out?"));
        // Cancel keeps the session, so the stored client id stays 1.
        ask.findViewById(R.id.alertDialogCancelButton).performClick();
        assertEquals(1, DataStorageHelper.getInstance().getClientId());

        pick(home, R.id.exitNavigation);
        ShadowDialog.getLatestDialog().findViewById(R.id.alertDialogAcceptButton).performClick();
        // Accepting starts MainActivity again.
        next(home, MainActivity.class);
        // Sara's favourite office 1 is no longer kept as the device's favourite.
        assertEquals(asList(-1, "", "", false), asList(DataStorageHelper.getInstance().getClientId(),
                DataStorageHelper.getInstance().getToken(), App.getFullName(), new DataBaseQuery().isOfficeFavorite(1)));
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() {
        MainActivity home = startHome();
        // The first back only shows the exit toast.
        home.onBackPressed();
        assertEquals("Press back again to exit.", ShadowToast.getTextOfLatestToast());
        // After more than three seconds the window has passed, so the next back only opens a new
        // window and the one right after it finishes the activity.
        idle(3100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
