/*
 * Checks the my-books screen and the book detail against the test server's data for client 1.
 * Helpers read a tab's page through its fragment's view texts, tap and run the main looper, and
 * open a detail screen once its book number is filled in. The tests move across tabs, open a book
 * from the active list, cancel it, and rebuild BooksActivity from the intent the detail screen
 * starts. They also rebind a service row and recreate tab views, to check that a row or a tab does
 * not keep data from its previous contents.
 */
package ir.renvatro.zibasho.books;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.renvatro.zibasho.AppTestBase;
import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.books.BooksActivity;
import ir.renvatro.zibasho.activities.detail_book.DetailBookActivity;
import ir.renvatro.zibasho.fragments.books.ActiveBooksFragment;
import ir.renvatro.zibasho.fragments.books.CanceledBooksFragment;
import ir.renvatro.zibasho.fragments.books.DoneBooksFragment;

/** Job 12: my books (active, done, canceled) and the book detail with its cancel. */
public class BooksTest extends AppTestBase {
    // The data file's client 1: book 1 done (Blow-dry), 2 active (Classic manicure), 3 canceled (Deep facial).

    private static void tap(View view) {
        // The return value of performClick is ignored, so a tap on a view with no listener does
        // not fail here.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the first fragment of the given type that the support manager holds. A missing
     * fragment fails, and requireView fails if that fragment has no view yet.
     */
    private static List<String> page(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return shownTexts(f.requireView());
        throw new AssertionError("no " + type);
    }

    private static DetailBookActivity openBook(Intent intent) {
        DetailBookActivity a = Robolectric.buildActivity(DetailBookActivity.class, intent).setup().get();
        // A non-empty book number means the detail reply has been shown.
        waitFor("the book", () -> ((TextView) a.findViewById(R.id.bookNumberTextView)).length() > 0);
        return a;
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void tabsListBooksAndDetailCancelsToCanceledTab() {
        signIn();
        BooksActivity books = Robolectric.buildActivity(BooksActivity.class).setup().get();
        waitFor("active books", () -> page(books, ActiveBooksFragment.class).contains("Classic manicure"));
        assertTrue(page(books, ActiveBooksFragment.class).contains("Leila Hosseini, Jasmine Nail Studio"));
        ((TabLayout) books.findViewById(R.id.tablayout)).getTabAt(1).select();
        waitFor("done books", () -> page(books, DoneBooksFragment.class).contains("Blow-dry"));
        // The canceled page holds no text at this point, before any cancel.
        assertEquals(List.of(), page(books, CanceledBooksFragment.class));

        RecyclerView active = books.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ActiveBooksFragment).findFirst().get().requireView().findViewById(R.id.bookRecyclerView);
        // Tapping the first row's layout starts the detail screen, which is then built from that
        // intent.
        tap(active.getChildAt(0).findViewById(R.id.bookListRowConstraintLayout));
        DetailBookActivity detail = openBook(shadowOf(books).getNextStartedActivity());
        List<String> shown = shownTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Leila Hosseini", "Jasmine Nail Studio", "100002",
                "200,000 Toman", "Cash", "Classic manicure")));

        // Telephony is reported as present before the call icon is tapped, and the data of the
        // dial intent is then checked.
        shadowOf(detail.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        tap(detail.findViewById(R.id.callImageView));
        assertEquals("tel:00989123000004", shadowOf(detail).getNextStartedActivity().getData().toString());
        tap(detail.findViewById(R.id.showCancelBookLayerButton));
        RadioGroup reasons = detail.findViewById(R.id.cancelReasonRadioGroup);
        // Cancel reasons load from the server, and four radio buttons means they have arrived.
        waitFor("cancel reasons", () -> reasons.getChildCount() == 4);
        // RadioGroup.check takes a view id, not a position, so this checks the button whose id is
        // 2.
        reasons.check(2);
        tap(detail.findViewById(R.id.cancelBookButton));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.alertDialogAcceptButton));
        waitFor("the cancel", () -> text(R.string.successCancelBook).equals(ShadowToast.getTextOfLatestToast()));

        // After the cancel, the detail starts BooksActivity. Building it from that intent shows
        // both books on the canceled tab and an empty active tab.
        BooksActivity after = Robolectric.buildActivity(BooksActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((TabLayout) after.findViewById(R.id.tablayout)).getTabAt(2).select();
        waitFor("canceled books", () -> page(after, CanceledBooksFragment.class).containsAll(List.of("Classic manicure", "Deep facial")));
        assertEquals(List.of(), page(after, ActiveBooksFragment.class));
    }

    @Test
    public void aRowReboundToAnUndiscountedServiceDropsTheDiscount() throws Exception {
        // A copy of the first book with ServiceIDs 2 and 3 is added to the server data before the
        // restart, and the test then opens book 4.
        restartServerWith(data -> {
            JsonObject book = data.getAsJsonArray("books").get(0).getAsJsonObject().deepCopy();
            book.add("ServiceIDs", JsonParser.parseString("[2, 3]")); // Hair colouring in its campaign, Blow-dry
            data.getAsJsonArray("books").add(book);
        });
        signIn();
        DetailBookActivity a = openBook(DetailBookActivity.createIntent(RuntimeEnvironment.getApplication(), 4));
        RecyclerView list = a.findViewById(R.id.bookServiceRecyclerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> services = list.getAdapter();
        // A holder made outside the RecyclerView is bound to position 0, the discounted service,
        // and then rebound to position 1, as a recycled row would be.
        RecyclerView.ViewHolder row = services.onCreateViewHolder(list, 0);
        services.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.discountedPriceTextView).getVisibility());

        services.onBindViewHolder(row, 1);
        assertEquals(List.of("Blow-dry", "30 min", "150,000 Toman"), shownTexts(row.itemView));
        // A 0 in the strike-through bit means the normal price is no longer struck through after
        // the rebind.
        assertEquals(0, ((TextView) row.itemView.findViewById(R.id.normalPriceTextview)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void doneAndCanceledTabsLoadAgainWhenTheirViewsAreRebuilt() {
        signIn();
        BooksActivity books = Robolectric.buildActivity(BooksActivity.class).setup().get();
        TabLayout tabs = books.findViewById(R.id.tablayout);
        // Runs two rounds, so that the second round checks that pages whose views were just
        // detached and attached load their lists again.
        for (int round = 0; round < 2; round++) {
            tabs.getTabAt(1).select();
            tabs.getTabAt(2).select();
            waitFor("done and canceled books", () -> page(books, DoneBooksFragment.class).contains("Blow-dry")
                    && page(books, CanceledBooksFragment.class).contains("Deep facial"));
            FragmentManager fm = books.getSupportFragmentManager();
            for (Fragment f : fm.getFragments())
                if (!(f instanceof ActiveBooksFragment)) {
                    // commitNow runs each transaction at once, so detach destroys the view and
                    // attach creates a new one before the next fragment is handled; the active
                    // page is left alone.
                    fm.beginTransaction().detach(f).commitNow();
                    fm.beginTransaction().attach(f).commitNow();
                }
        }
    }

    @Test
    public void onlyAnActiveBookOffersCancelAndCancelNeedsAReason() {
        signIn();
        DetailBookActivity done = openBook(DetailBookActivity.createIntent(RuntimeEnvironment.getApplication(), 1));
        // A done book offers no cancel button and shows that it was paid from the wallet.
        assertEquals(View.GONE, done.findViewById(R.id.showCancelBookLayerButton).getVisibility());
        assertTrue(shownTexts(done.getWindow().getDecorView()).contains("Wallet"));

        DetailBookActivity active = openBook(DetailBookActivity.createIntent(RuntimeEnvironment.getApplication(), 2));
        tap(active.findViewById(R.id.showCancelBookLayerButton));
        // Without a reason picked, cancel shows a toast and no confirmation dialog opens.
        tap(active.findViewById(R.id.cancelBookButton));
        assertEquals(text(R.string.selectCancelReason), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
