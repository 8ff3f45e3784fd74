/*
 * Starts each feature list activity from the intent its own factory method builds. It checks the
 * header texts, waits for the server rows, then taps the first row to see which screen starts and
 * with which referenceID. showsThenOpensFirst and assertOpens hold that shared path, while row
 * lookup, clicking, title reading and scrolling helpers come from AdvanceSearchTest. Two tests
 * first replace the server data through restartServerWith, so that their lists are long enough to
 * need a second page.
 */
package ir.renvatro.zibasho.features;

import static ir.renvatro.zibasho.advance_search.AdvanceSearchTest.click;
import static ir.renvatro.zibasho.advance_search.AdvanceSearchTest.row;
import static ir.renvatro.zibasho.advance_search.AdvanceSearchTest.scrollToEnd;
import static ir.renvatro.zibasho.advance_search.AdvanceSearchTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import ir.renvatro.zibasho.AppTestBase;
import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.advance_search.AdvanceSearchTest;
import ir.renvatro.zibasho.activities.feature_campaign.FeatureCampaignActivity;
import ir.renvatro.zibasho.activities.feature_offices.FeatureOfficesActivity;
import ir.renvatro.zibasho.activities.feature_providers.FeatureProvidersActivity;
import ir.renvatro.zibasho.activities.feature_services.FeatureServicesActivity;
import ir.renvatro.zibasho.activities.office.OfficeActivity;
import ir.renvatro.zibasho.activities.provider.ProviderActivity;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.drawer_screens.DrawerScreensTest;

/**
 * Job 6: the lists that the home slides open, each started from the intent that its slide builds:
 * the header texts, the rows from the server, a tap opens the row's screen.
 */
public class FeatureListsTest extends AppTestBase {

    /** The header and the rows; then taps the first row and returns the screen that it started. */
    private static Intent showsThenOpensFirst(Activity a, List<String> header, int list, List<String> rows) {
        // Any view of the activity reaches the same root, so the progress bar serves as a handle.
        // Only the leading texts are compared, so whatever follows the header does not matter
        // here.
        assertEquals(header, shownTexts(a.findViewById(R.id.progressBar).getRootView()).subList(0, header.size()));
        RecyclerView recycler = a.findViewById(list);
        // Rows arrive from the server after setup, so the titles are polled until they match in
        // the given order.
        waitFor("rows " + rows, () -> titles(recycler).equals(rows));
        click(recycler.getChildAt(0));
        // Returns the intent the click on the first row started, or null if it started none.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, int id, Intent next) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // A missing referenceID extra reads as 0, so it fails unless the expected id is 0.
        assertEquals(id, next.getIntExtra("referenceID", 0));
    }

    @Test
    public void offices() {
        Activity a = Robolectric.buildActivity(FeatureOfficesActivity.class,
                FeatureOfficesActivity.createIntent(App.instance, 0, "Salons near you", "Every salon")).setup().get();
        // Rows keep the server's order; the first row's office has id 2, which is therefore what
        // the tap opens.
        assertOpens(OfficeActivity.class, 2, showsThenOpensFirst(a, Arrays.asList("Salons near you", "Every salon"),
                R.id.featursRecyclerView, Arrays.asList("Lotus Spa", "Rose Beauty Salon", "Jasmine Nail Studio")));
    }

    @Test
    public void providers() {
        Activity a = Robolectric.buildActivity(FeatureProvidersActivity.class,
                FeatureProvidersActivity.newIntent(App.instance, 4, "Nail artists", "Manicure and pedicure")).setup().get();
        assertOpens(ProviderActivity.class, 4, showsThenOpensFirst(a, Arrays.asList("Nail artists", "Manicure and pedicure"),
                R.id.featursRecyclerView, Arrays.asList("Leila Hosseini")));
        // The provider list finishes itself once it has started ProviderActivity.
        assertTrue(a.isFinishing());
    }

    @Test
    public void campaign() {
        Activity a = Robolectric.buildActivity(FeatureCampaignActivity.class,
                FeatureCampaignActivity.createIntent(App.instance, 1)).setup().get();
        // The campaign header comes from the server, so its title is awaited before the header
        // texts are compared.
        waitFor("the campaign", () -> shownTexts(a.findViewById(R.id.titleCampaignTextView)).size() > 0);
        Intent next = showsThenOpensFirst(a, Arrays.asList("Spring offer", "20.0% discount", "20% off colour and facials"),
                R.id.championRecyclerView, Arrays.asList("Deep facial", "Hair colouring"));
        // Each campaign row also shows a price, and both prices must appear among the list's shown
        // texts.
        assertTrue(shownTexts(a.findViewById(R.id.championRecyclerView)).containsAll(Arrays.asList("600,000 Toman", "480,000 Toman")));
        // The first campaign row opens ProviderActivity with referenceID 3.
        assertOpens(ProviderActivity.class, 3, next);
    }

    /** Pages sorted nearest first stay in the first page's order when the device has moved since. */
    @Test
    public void campaignPagesKeepTheirOrderWhenTheDeviceMoves() throws Exception {
        restartServerWith(data -> {
            JsonArray services = data.getAsJsonArray("services");
            for (int i = 1; i <= 10; i++) {
                // Each offer is a deep copy of the second service, so changing it leaves the
                // original entry untouched.
                JsonObject offer = services.get(1).getAsJsonObject().deepCopy();
                // Gives ids 101 to 110 and titles Offer 1 to Offer 10.
                offer.addProperty("ServiceID", 100 + i);
                offer.addProperty("Title", "Offer " + i);
                // Odd ones at Lotus Spa, even ones at Rose Beauty Salon, with the campaign's two.
                offer.addProperty("OfficeID", 1 + i % 2);
                services.add(offer);
            }
        });
        // No location yet: the first page comes from the fixed point, nearer to Lotus Spa.
        Activity a = Robolectric.buildActivity(FeatureCampaignActivity.class,
                FeatureCampaignActivity.createIntent(App.instance, 1)).setup().get();
        RecyclerView list = a.findViewById(R.id.championRecyclerView);
        // The campaign's twelve services arrive as a first page of ten; the wait also covers the
        // adapter not being set yet.
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Location permission is granted only after the first page, so that page is requested
        // without a device location and the next one with it.
        shadowOf(App.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DrawerScreensTest.setLastLocation(a, 35.7575, 51.41); // now at Rose Beauty Salon
        // Scrolling far past the end makes the list ask for its next page.
        list.scrollBy(0, 100_000);
        // The second page brings the total from ten to twelve.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
        // A second scroll after the last page must add nothing.
        list.scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idle();
        // The last two rows must be even offers, which are at office 1, in the first page's order
        // rather than re-sorted around the new position.
        List<String> shown = titles(list);
        assertEquals(Arrays.asList("Offer 8", "Offer 10"), shown.subList(shown.size() - 2, shown.size()));
    }

    @Test
    public void servicesOfACategorySortedThenBackToTheCategories() throws Exception {
        // The hair colour category is expected to hold twelve services afterwards, as the loop at
        // the end checks.
        restartServerWith(AdvanceSearchTest::moreHairColours);
        Activity a = Robolectric.buildActivity(FeatureServicesActivity.class,
                FeatureServicesActivity.createIntent(App.instance, 1, "Hair services", "Cuts and colour")).setup().get();
        RecyclerView categories = a.findViewById(R.id.servicesCategoryRecyclerView);
        // Hair is picked first, then Haircut among the category rows, which brings that category's
        // services.
        click(row(categories, "Hair"));
        click(row(categories, "Haircut"));
        RecyclerView services = a.findViewById(R.id.featursRecyclerView);
        waitFor("services", () -> titles(services).equals(Arrays.asList("Women's haircut", "Blow-dry")));

        // Choosing the sort panel's second radio button reverses the two haircut services; the
        // first row then opens provider 1.
        click(a.findViewById(R.id.sortImageView));
        click(((RadioGroup) a.findViewById(R.id.quickSearchSortRadioGroup)).getChildAt(1));
        assertOpens(ProviderActivity.class, 1, showsThenOpensFirst(a, Arrays.asList("Hair services", "Cuts and colour"),
                R.id.featursRecyclerView, Arrays.asList("Blow-dry", "Women's haircut")));

        // Back from the services returns to the category list inside the same activity instead of
        // finishing it.
        a.onBackPressed();
        assertEquals(View.VISIBLE, categories.getVisibility());
        assertEquals(View.GONE, services.getVisibility());

        // Hair colour read to its end, then opened again: its second page comes again.
        for (int open = 1; open <= 2; open++) {
            // The loop runs twice so that the second opening starts again at the first page of
            // ten.
            click(row(categories, "Hair colour"));
            waitFor("the first page", () -> services.getAdapter().getItemCount() == 10);
            // scrollToEnd is expected to return the row count after scrolling; calling it twice
            // checks that no page is fetched beyond twelve.
            assertEquals(12, scrollToEnd(a, services));
            assertEquals(12, scrollToEnd(a, services));
            a.onBackPressed();
        }
    }

}
