/*
 * Drives the advance search screen against the server replacement, field by field, through
 * category picking, price entry, the date dialog, the map picker, searching, sorting, opening a
 * result and paging. Each click is followed by a looper idle through click. row, titles and
 * scrollToEnd read the RecyclerView as laid out, and moreHairColours edits the server data to make
 * lists longer than one page. The static helpers are public so that other tests can share them.
 */
package ir.renvatro.zibasho.advance_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import ir.renvatro.zibasho.AppTestBase;
import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.advance_search.AdvanceSearchActivity;
import ir.renvatro.zibasho.activities.provider.ProviderActivity;

/** Job 5: the advance search form, its categories, map, date and price, the paged results. */
public class AdvanceSearchTest extends AppTestBase {
    private AdvanceSearchActivity a;

    @Before
    public void open() {
        // The activity is built fresh before every test, after AppTestBase has started the server.
        a = Robolectric.buildActivity(AdvanceSearchActivity.class).setup().get();
        // An always-true condition idles the main looper once, which lets the map finish its
        // posted start-up work.
        waitFor("the map", () -> true);
    }

    /** ButterKnife drops a second click until the main looper has run. */
    public static void click(View v) {
        // The idle afterwards clears ButterKnife's guard, so the next click is not dropped.
        v.performClick();
        waitFor("the click", () -> true);
    }

    /** The first row of a list that shows the text. */
    public static View row(RecyclerView list, String text) {
        // Waits until a laid-out row shows the text, since rows appear only after the server
        // replies.
        waitFor(text, () -> titles(list).contains(text));
        // titles follows child order, so its index is also the child index; only laid-out rows are
        // searched.
        return list.getChildAt(titles(list).indexOf(text));
    }

    /** The first text of each row. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // get(0) throws for a row that shows no text, and an empty row fails the test at this
        // line.
        for (int i = 0; i < list.getChildCount(); i++) titles.add(shownTexts(list.getChildAt(i)).get(0));
        return titles;
    }

    /** Scrolls to the end of the list and waits for the page that it asks for; the rows then. */
    public static int scrollToEnd(Activity a, RecyclerView list) {
        // A distance far beyond any list reaches the last item in one scroll, which triggers the
        // end-scroll request.
        list.scrollBy(0, 100_000);
        // The progress bar is shown while a page is loading, so its hiding marks the page's
        // arrival.
        waitFor("the next page", () -> a.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        return list.getAdapter().getItemCount();
    }

    /** Eleven more services in Hair colour at 100,000: with Hair colouring, more than a page of 10. */
    public static void moreHairColours(JsonObject data) {
        // Copies services[1] eleven times with IDs 101 to 111 and titles "Colour 1" to "Colour
        // 11", priced at 100,000 with CampaignID set to 0; together with the original that makes
        // 12 hair colour services.
        JsonArray services = data.getAsJsonArray("services");
        for (int i = 1; i <= 11; i++) {
            JsonObject colour = services.get(1).getAsJsonObject().deepCopy();
            colour.addProperty("ServiceID", 100 + i);
            colour.addProperty("Title", "Colour " + i);
            colour.addProperty("NormalPrice", 100000);
            colour.addProperty("DiscountedPrice", 100000);
            colour.addProperty("CampaignID", 0);
            services.add(colour);
        }
    }

    private void pickCategory(String... path) {
        click(a.findViewById(R.id.serviceTypeTextView));
        // Each name must be clicked in turn, parent first, because the list shows a level's
        // children only after its parent is picked.
        for (String name : path) click(row(a.findViewById(R.id.servicesCategoryRecyclerView), name));
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Searches and waits for the results or a message. */
    private RecyclerView search() {
        // Earlier toasts are cleared so that a stale one cannot satisfy the wait below.
        ShadowToast.reset();
        click(a.findViewById(R.id.searchButton));
        RecyclerView results = a.findViewById(R.id.resultSearchRecyclerView);
        // && binds tighter than ||, so the wait ends when the results show at least one row, or
        // when any toast appears.
        waitFor("results", () -> results.isShown() && results.getChildCount() > 0 || ShadowToast.getLatestToast() != null);
        return results;
    }

    @Test
    public void searchesByCategoryPriceDateAndPlaceThenSortsAndOpensTheProvider() {
        pickCategory("Hair", "Haircut");
        assertEquals("Hair > Haircut", text(R.id.serviceTypeTextView));
        ((EditText) a.findViewById(R.id.startPriceSearchEditText)).setText("100000");
        // The price field reformats as it is typed, so the raw 100000 reads back with a thousands
        // separator.
        assertEquals("100,000", text(R.id.startPriceSearchEditText));

        click(a.findViewById(R.id.selectDateFromCalendarTextView));
        View picker = ((DialogFragment) a.getFragmentManager().findFragmentByTag("Datepickerdialog")).getView();
        ArrayList<View> confirm = new ArrayList<>();
        // The dialog's button is found by its shown text, and the first view holding that text is
        // clicked.
        picker.findViewsWithText(confirm, "تایید", View.FIND_VIEWS_WITH_TEXT);
        click(confirm.get(0));
        // Confirming without picking keeps today's date, which the label shows in this pattern.
        assertEquals(new SimpleDateFormat("EEEE, dd MMM", Locale.ENGLISH).format(new Date()),
                text(R.id.selectDateFromCalendarTextView));

        click(a.findViewById(R.id.selectLocationFromMapTextView));
        // A long click on the map places the search location, which the next button confirms.
        a.findViewById(R.id.mapView).performLongClick();
        click(a.findViewById(R.id.selectedSearchLocationFromMapButton));

        RecyclerView results = search();
        assertEquals(Arrays.asList("Women's haircut", "Blow-dry"), titles(results));
        assertTrue(shownTexts(results).contains("150,000 Toman"));

        click(a.findViewById(R.id.sortImageView));
        // Child 1 of the sort group is the option that the wait below expects to put the cheapest
        // first.
        click(((RadioGroup) a.findViewById(R.id.quickSearchSortRadioGroup)).getChildAt(1));
        waitFor("cheapest first", () -> titles(results).equals(Arrays.asList("Blow-dry", "Women's haircut")));

        click(results.getChildAt(0));
        // The started intent is only recorded, not launched, so its target and extras can be
        // checked.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProviderActivity.class.getName(), next.getComponent().getClassName());
        // 1 is the referenceID the test expects for the first row.
        assertEquals(1, next.getIntExtra("referenceID", 0));
    }

    @Test
    public void asksForACriterionThenReportsNoResult() {
        // A search with an empty form must show a toast and keep the search button visible.
        search();
        assertEquals(a.getString(R.string.selectOneSearchParameter), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.searchButton).getVisibility());

        ((EditText) a.findViewById(R.id.titleEditText)).setText("no such service");
        // A title that matches nothing gives the no-result toast, and the button again stays
        // visible.
        search();
        assertEquals(a.getString(R.string.notResultForSearch), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.searchButton).getVisibility());
    }

    @Test
    public void aCancelledTypeIsNoLongerSearched() {
        pickCategory("Hair", "Haircut");
        // Cancelling resets the label to its placeholder, so the search below uses only the title.
        click(a.findViewById(R.id.cancelTypeServiceImageView));
        assertEquals(a.getString(R.string.ServicesType), text(R.id.serviceTypeTextView));
        ((EditText) a.findViewById(R.id.titleEditText)).setText("makeup");
        assertEquals(Arrays.asList("Bridal makeup", "Evening makeup"), titles(search()));
    }

    @Test
    public void pagesOnScrollingAndStopsAtTheEnd() throws Exception {
        // The server restarts with 12 hair colour services before the first search.
        restartServerWith(AdvanceSearchTest::moreHairColours);
        ((EditText) a.findViewById(R.id.startPriceSearchEditText)).setText("200000");
        RecyclerView results = search();
        View progress = a.findViewById(R.id.progressBar);
        // The price bound leaves 7 results, fewer than a page, yet a scroll still asks for more.
        assertEquals(7, results.getAdapter().getItemCount());

        results.scrollBy(0, 100_000);
        // The request starts inside the scroll callback, so the progress bar is visible right away
        // without idling.
        assertEquals("the next page is asked for", View.VISIBLE, progress.getVisibility());
        // The next page comes back empty and leaves the count at 7.
        waitFor("the empty page", () -> progress.getVisibility() == View.GONE);
        assertEquals(7, results.getAdapter().getItemCount());

        // Scrolling back and down again is a real scroll, and the assertion below checks that an
        // empty page stops further requests.
        results.scrollBy(0, -300);
        results.scrollBy(0, 100_000);
        assertEquals("no page after the end", View.GONE, progress.getVisibility());

        // A new search: the emptied price field bounds it no more, and it pages again.
        ((EditText) a.findViewById(R.id.startPriceSearchEditText)).setText("");
        pickCategory("Hair", "Hair colour");
        search();
        // 10 is one page, and scrolling asks for the rest, which brings the count to 12: the
        // original service plus the 11 copies.
        assertEquals("the first page", 10, results.getAdapter().getItemCount());
        assertEquals(12, scrollToEnd(a, results));
    }
}
