/*
 * Drives the favourites screen under Robolectric against the test server. Each test signs in and
 * builds the activity through open(), which waits until the offices page shows its first row. It
 * then finds each tab's fragment view with page() and its rows with row(). Every click goes
 * through tap(), which also drains the main looper, and every removal passes through the confirm
 * dialog via delete(). Results are checked both on screen and in the local DataBaseQuery
 * favourites, so the list and the stored favourites must agree after each step.
 */
package ir.renvatro.zibasho.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.renvatro.zibasho.AppTestBase;
import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.favorites.FavoritesActivity;
import ir.renvatro.zibasho.activities.office.OfficeActivity;
import ir.renvatro.zibasho.activities.provider.ProviderActivity;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.database.DataBaseQuery;
import ir.renvatro.zibasho.fragments.favorite.favorite_offices.FavoriteOfficesFragment;
import ir.renvatro.zibasho.fragments.favorite.favorite_services.FavoriteServicesFragment;
import ir.renvatro.zibasho.fragments.favorite.fovorite_provider.FavoriteProvidersFragment;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

/** Job 13: favourite offices, services and providers; remove; open. */
public class FavoritesTest extends AppTestBase {
    // The data file's client 1 has office 1 (Rose Beauty Salon), provider 1 (Sara Karimi) and service 1 (Women's haircut).

    private static void tap(View view) {
        // The click alone only queues the handlers' posted work, such as showing the dialog or
        // starting an activity.
        view.performClick();
        // Draining the looper lets that work run, so ShadowDialog.getLatestDialog and
        // getNextStartedActivity see the new state rather than the one before the click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only fragments the activity's manager currently holds are searched, so a tab's fragment is
     * found only once it has been created, and requireView then needs its view to exist.
     */
    private static View page(FavoritesActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.requireView();
        // Fails the test instead of returning null, so a missing page shows up at the lookup and
        // not at a later null dereference.
        throw new AssertionError("no " + type);
    }

    private static View row(View page, int index) {
        // getChildAt indexes laid-out children, not adapter positions: index 0 is the first row on
        // screen, and null comes back if no row is laid out.
        return ((RecyclerView) page.findViewById(R.id.favoriteRecyclerView)).getChildAt(index);
    }

    private static FavoritesActivity open() {
        // setup runs create, start and resume on the activity.
        FavoritesActivity a = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        // Waiting for the first office row keeps every test from acting on the list before the
        // server reply is bound.
        waitFor("favourite offices", () -> shownTexts(page(a, FavoriteOfficesFragment.class)).contains("Rose Beauty Salon"));
        return a;
    }

    private static void delete(View row, boolean accept) {
        // The delete icon only opens the confirmation dialog; the removal itself depends on which
        // dialog button is tapped next.
        tap(row.findViewById(R.id.deleteFavoriteImageView));
        tap(ShadowDialog.getLatestDialog().findViewById(accept ? R.id.alertDialogAcceptButton : R.id.alertDialogCancelButton));
    }

    @Test
    public void tabsListFavouritesRemoveAndOpen() {
        signIn();
        // A one-element array lets the callback set the flag, which a captured local variable
        // could not do.
        boolean[] added = {false};
        // The second favourite office is added on the server before the screen is built, so the
        // list starts with two offices.
        ServerAPIHelper.getInstance().addClientFavoriteOffice(1, 2).subscribe(() -> added[0] = true);
        waitFor("a second favourite office", () -> added[0]);
        FavoritesActivity a = open();
        View offices = page(a, FavoriteOfficesFragment.class);
        // Each row contributes its title followed by its delete label, so two offices give four
        // texts.
        waitFor("both offices", () -> shownTexts(offices).equals(List.of("Rose Beauty Salon", "Delete", "Lotus Spa", "Delete")));

        // Accepting on row 0 removes office 1; the list, the toast and the local database are all
        // checked afterwards.
        delete(row(offices, 0), true);
        waitFor("the removal", () -> shownTexts(offices).equals(List.of("Lotus Spa", "Delete")));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deleteOfficeSuccessful), ShadowToast.getTextOfLatestToast());
        assertFalse(new DataBaseQuery().isOfficeFavorite(1));
        // After the removal, row 0 is the remaining office, so tapping it must start
        // OfficeActivity with referenceID 2.
        tap(row(offices, 0).findViewById(R.id.favoriteListItemConstraintLayout));
        Intent office = shadowOf(a).getNextStartedActivity();
        assertEquals(OfficeActivity.class.getName(), office.getComponent().getClassName());
        assertEquals(2, office.getIntExtra("referenceID", 0));

        // page() fails unless the services and providers fragments already exist, so both tabs are
        // selected before the lookup.
        TabLayout tabs = a.findViewById(R.id.favoriteTablayout);
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        View services = page(a, FavoriteServicesFragment.class), providers = page(a, FavoriteProvidersFragment.class);
        waitFor("services and providers", () -> shownTexts(services).contains("Women's haircut")
                && shownTexts(providers).contains("Sara Karimi"));
        // A favourite service row opens ProviderActivity rather than a screen of its own.
        tap(row(services, 0).findViewById(R.id.favoriteListItemConstraintLayout));
        assertEquals(ProviderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removeAsksFirstAndTheLastRemovalLeavesAnEmptyList() {
        signIn();
        FavoritesActivity a = open();
        View offices = page(a, FavoriteOfficesFragment.class);
        // Cancelling leaves both the rows and the stored favourite unchanged, so they are checked
        // at once without waiting.
        delete(row(offices, 0), false);
        assertEquals(List.of("Rose Beauty Salon", "Delete"), shownTexts(offices));
        assertTrue(new DataBaseQuery().isOfficeFavorite(1));

        // Removing the only office must end with no shown rows and the progress bar GONE rather
        // than still spinning.
        delete(row(offices, 0), true);
        waitFor("the empty list", () -> !new DataBaseQuery().isOfficeFavorite(1)
                && shownTexts(offices).isEmpty() && offices.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // An adapter of zero items is checked as well, since having no laid-out children alone
        // would not prove the data is empty.
        assertEquals(0, ((RecyclerView) offices.findViewById(R.id.favoriteRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aRefusedRemovalTakesTheBlurOffAgain() {
        signIn();
        FavoritesActivity a = open();
        ((TabLayout) a.findViewById(R.id.favoriteTablayout)).getTabAt(1).select();
        View providers = page(a, FavoriteProvidersFragment.class);
        waitFor("favourite providers", () -> shownTexts(providers).contains("Sara Karimi"));
        // A token the server refuses makes the removal request fail once the dialog is accepted.
        DataStorageHelper.getInstance().setToken("an expired token");
        tap(row(providers, 0).findViewById(R.id.deleteFavoriteImageView));
        // Tapping delete blurs the page, found by the view tag Blurry, before the dialog is
        // answered.
        waitFor("the blur", () -> providers.findViewWithTag("Blurry") != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.alertDialogAcceptButton));
        String refused = RuntimeEnvironment.getApplication().getString(R.string.errorNumber2);
        // The refusal surfaces as the errorNumber2 toast.
        waitFor("the refusal", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no blurred view may remain.
        assertNull(providers.findViewWithTag("Blurry"));
        // The provider is still favourite locally, so a failed request does not drop the
        // favourite.
        assertTrue(new DataBaseQuery().isProviderFavorite(1));
    }
}
