/*
 * Drives the toolbar search on the home screen. search() submits a query, waits until the results'
 * progress bar is no longer visible and returns the results list. Tests cover the listed rows, the
 * sort panel and back, the empty state and paging. Two tests hold requests on a TestScheduler from
 * holdRequests, so queries, sorts and fragment changes happen while a reply is pending;
 * triggerActions then releases the held work at a chosen moment.
 */
package ir.renvatro.zibasho.home;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.main.MainActivity;
import ir.renvatro.zibasho.activities.provider.ProviderActivity;
import server.AppServer;

/** Job 3: the toolbar search, its results, sort panel, empty state, paging and taps. */
public class QuickSearchTest extends HomeTestBase {
    private static RecyclerView search(MainActivity home, String query) {
        home.searchView.setQuery(query, true);
        waitFor("results of " + query, () -> {
            // The progress view is looked up on every check because the results part may not exist
            // yet; a null view counts as not ready.
            View progress = home.findViewById(R.id.progress_Quick_search);
            return progress != null && progress.getVisibility() != View.VISIBLE;
        });
        return home.findViewById(R.id.rcl_Quick_search);
    }

    @Test
    public void toolbarSearchListsMatchesAndATapOpensTheProvider() {
        MainActivity home = startHome();
        RecyclerView results = search(home, "makeup");
        // Each row shows title, price, provider and office, so two rows give eight texts.
        assertEquals(asList("Bridal makeup", "3,000,000 Toman", "Mina Rahimi", "Rose Beauty Salon",
                "Evening makeup", "800,000 Toman", "Mina Rahimi", "Rose Beauty Salon"), shownTexts(results));
        // The second row's header picture opens ProviderActivity with referenceID 2.
        results.getChildAt(1).findViewById(R.id.headerPictureImageView).performClick();
        Intent provider = shadowOf(home).getNextStartedActivity();
        assertEquals(ProviderActivity.class.getName(), provider.getComponent().getClassName());
        assertEquals(2, provider.getIntExtra("referenceID", 0));
    }

    @Test
    public void sortPanelReordersAndBackClosesItThenLeavesSearch() {
        MainActivity home = startHome();
        RecyclerView results = search(home, "nail");
        assertEquals("Classic manicure", shownTexts(results).get(0));
        View panel = home.findViewById(R.id.sortConstraintLayout);
        home.findViewById(R.id.sortImageView).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Back first closes the open sort panel without leaving the search; the idle lets the
        // hiding run.
        home.onBackPressed();
        idle(100);
        assertEquals(View.GONE, panel.getVisibility());

        home.findViewById(R.id.sortImageView).performClick();
        // Picking Most expensive re-sorts the results and closes the panel.
        withText(panel, "Most expensive").performClick();
        waitFor("sorted results", () -> "Gel pedicure".equals(shownTexts(results).get(0)));
        assertEquals(View.GONE, panel.getVisibility());

        // With the panel closed, back leaves the search and the home slides return.
        home.onBackPressed();
        waitFor("home again", () -> home.findViewById(R.id.rcl_main) != null);
    }

    @Test
    public void aQueryWithoutMatchesShowsTheNoResultText() {
        RecyclerView results = search(startHome(), "zzzz");
        // The no-result text must be the only shown text under the results' parent.
        View parent = (View) results.getParent();
        assertEquals(asList("Nothing was found."), shownTexts(parent));
        assertEquals(View.GONE, parent.findViewById(R.id.sortImageView).getVisibility());
        // The list is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, results.getVisibility());
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8), JsonObject.class);
        JsonArray services = data.getAsJsonArray("services");
        // Twelve copies of the seventh service get ids 101 to 112 and go into a temporary data
        // file.
        for (int i = 1; i <= 12; i++) {
            JsonObject copy = services.get(6).getAsJsonObject().deepCopy();
            copy.addProperty("ServiceID", 100 + i);
            services.add(copy);
        }
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // The server is restarted on the new file, and server.url is pointed at its address so the
        // app's requests reach it.
        server.stop();
        server = AppServer.start(file);
        System.setProperty("server.url", server.baseUrl());

        RecyclerView results = search(startHome(), "manicure");
        // The first page holds ten rows.
        assertEquals(10, results.getAdapter().getItemCount());
        results.scrollBy(0, 100000);
        // The one original manicure plus twelve copies makes thirteen, so the next page adds
        // three.
        waitFor("second page", () -> results.getAdapter().getItemCount() == 13);
    }

    @Test
    public void onlyTheLastQueryAndSortAreListed() {
        MainActivity home = startHome();
        // From here on, requests wait on the scheduler until triggerActions.
        TestScheduler io = holdRequests();
        home.searchView.setQuery("makeup", true);
        idle(0);
        home.searchView.setQuery("nail", true);
        home.findViewById(R.id.sortImageView).performClick();
        withText(home.findViewById(R.id.sortConstraintLayout), "Most expensive").performClick();
        // The makeup query and the sorted nail query are released together, so only the last query
        // in the last sort order may be listed, not the makeup rows.
        io.triggerActions();
        idle(0);
        assertEquals(asList("Gel pedicure", "300,000 Toman", "Leila Hosseini", "Jasmine Nail Studio", "Classic manicure",
                "200,000 Toman", "Leila Hosseini", "Jasmine Nail Studio"), shownTexts(home.findViewById(R.id.rcl_Quick_search)));
    }

    @Test
    public void aPendingSearchLeftForAnotherPageLoadsAgainOnReturn() {
        MainActivity home = startHome();
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver land in crashes, so a reply reaching a detached view fails
        // the test instead of being lost.
        RxJavaPlugins.setErrorHandler(crashes::add);
        TestScheduler io = holdRequests();
        home.searchView.setQuery("makeup", true);
        idle(0);
        FragmentManager fm = home.getSupportFragmentManager();
        // Replacing the fragment container and adding the change to the back stack leaves the
        // search while the makeup request is still pending.
        fm.beginTransaction().replace(R.id.fragmentContainer, new Fragment()).addToBackStack(null).commit();
        idle(0);
        // The held reply is released while the results view is gone, and it must raise no error.
        io.triggerActions();
        idle(0);
        assertEquals(asList(), crashes);
        // Clearing the io handler lets the request made on return run on the normal scheduler
        // instead of being held.
        RxJavaPlugins.setIoSchedulerHandler(null);
        // Popping the back stack returns to the search, which must load the makeup results again.
        fm.popBackStack();
        waitFor("the results again", () -> home.findViewById(R.id.rcl_Quick_search) != null
                && shownTexts(home.findViewById(R.id.rcl_Quick_search)).contains("Bridal makeup"));
    }
}
