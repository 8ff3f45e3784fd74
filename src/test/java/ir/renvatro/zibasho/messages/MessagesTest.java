/*
 * Robolectric tests that drive the message inbox and detail screens against the test server. Each
 * test signs in, sometimes after seeding extra messages through restartServerWith, then builds an
 * inbox and waits until its list shows an expected state. It acts through tap, submit or scrolling
 * and checks the outcome. rows turns the visible rows into strings, each a title plus "*" when
 * unread, so a whole screen compares as one list. inbox builds a fresh activity and waits for such
 * a list, which is how kept read marks and deletions are proven on a new screen.
 */
package ir.renvatro.zibasho.messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.renvatro.zibasho.AppTestBase;
import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.message_detail.MessageDetailActivity;
import ir.renvatro.zibasho.activities.message_inbox.MessageInboxActivity;

/** Job 14: the message inbox (read marks, delete) and the message detail. */
public class MessagesTest extends AppTestBase {
    // The data file's client 1: messages 3 "Book reminder" and 2 "Spring offer" unread, 1 "Welcome" read.

    private static void tap(View view) {
        view.performClick();
        // Runs the main-looper work the click posted, such as listeners, dialogs and started
        // activities, so the next line sees its outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(MessageInboxActivity a) {
        return a.findViewById(R.id.messagePaginationRecyclerView);
    }

    /** Each row's title, with "*" for an unread mark. */
    private static List<String> rows(MessageInboxActivity a) {
        // Reads only the row views now attached, so rows scrolled out of sight are left out.
        List<String> rows = new ArrayList<>();
        int gray = a.getColor(R.color.gray);
        for (int i = 0; i < list(a).getChildCount(); i++) {
            View row = list(a).getChildAt(i);
            ImageView mark = row.findViewById(R.id.isReadMessageCircleImageView);
            // A row is read only when its mark is a ColorDrawable of exactly the gray colour; any
            // other drawable or colour counts as unread, e.g. a gray "Welcome" gives "Welcome" and
            // "Spring offer" gives "Spring offer*".
            boolean read = mark.getDrawable() instanceof ColorDrawable && ((ColorDrawable) mark.getDrawable()).getColor() == gray;
            rows.add(shownTexts(row).get(0) + (read ? "" : "*"));
        }
        return rows;
    }

    private static MessageInboxActivity inbox(List<String> expected) {
        MessageInboxActivity a = Robolectric.buildActivity(MessageInboxActivity.class).setup().get();
        waitFor("the inbox " + expected, () -> rows(a).equals(expected));
        return a;
    }

    @Test
    public void inboxOpensTheWholeMessageWhichIsThenKeptAsRead() {
        signIn();
        MessageInboxActivity a = inbox(List.of("Book reminder*", "Spring offer*", "Welcome"));
        // Index 1 is "Spring offer", the second row in the list just waited for.
        tap(list(a).getChildAt(1).findViewById(R.id.messageListItemConstraintLayout));
        // The detail screen is built from the intent the tap started, as the system would do.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor("the message", () -> shownTexts(detail.getWindow().getDecorView())
                .contains("20% off hair colour and facials during the spring offer."));
        assertEquals("Spring offer", ((android.widget.TextView) detail.findViewById(R.id.titleMessageTextView)).getText().toString());
        assertEquals("Messages", ((android.widget.TextView) detail.findViewById(R.id.toolbarTitleTextView)).getText().toString());
        // A newly built inbox shows "Spring offer" without its star, so opening it marked it read
        // beyond the first screen.
        inbox(List.of("Book reminder*", "Spring offer", "Welcome"));
    }

    /** Twelve more unread messages to client 1, "Notice 1" to "Notice 12", older than the others. */
    private static void twelveNotices(JsonObject data) {
        JsonArray messages = data.getAsJsonArray("messages");
        for (int i = 1; i <= 12; i++) {
            // Every other field comes from the array's second entry; only the ID, title and age
            // change.
            JsonObject notice = messages.get(1).getAsJsonObject().deepCopy();
            notice.addProperty("MessageID", 100 + i);
            notice.addProperty("Title", "Notice " + i);
            // Offsets run from -31 to -42, so Notice 1 is the newest notice and Notice 12 the
            // oldest.
            notice.addProperty("DayOffset", -30 - i);
            messages.add(notice);
        }
    }

    private static void submit(MessageInboxActivity a, String query) {
        // The search view sits in the toolbar's menu; setQuery with true also submits, as a typed
        // search would.
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery(query, true);
    }

    /** Scrolls to the end; gives the row count once the page asked for (if any) is in. */
    private static int scrollToEnd(MessageInboxActivity a) {
        // Scrolls far beyond any list's end, which lets the list ask for its next page.
        list(a).scrollBy(0, 100_000);
        // Holds once the progress bar is hidden, so when no page was asked for it passes at once.
        waitFor("the next page", () -> a.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        // The adapter's count includes rows out of sight, which rows leaves out.
        return list(a).getAdapter().getItemCount();
    }

    @Test
    public void searchReadToItsEndKeepsItsTermAndPagesWhenSortedAgain() throws Exception {
        restartServerWith(MessagesTest::twelveNotices);
        signIn();
        MessageInboxActivity a = Robolectric.buildActivity(MessageInboxActivity.class).setup().get();
        // The 3 messages plus 12 notices make 15, of which the first page holds 10.
        waitFor("the first page", () -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == 10);
        submit(a, "Notice");
        // All twelve notices match "Notice", and the newest, Notice 1, comes first.
        waitFor("the notices", () -> rows(a).indexOf("Notice 1*") == 0);
        // The first page's 10 plus the last 2 make 12; scrolling again must add nothing and show
        // no toast.
        assertEquals(12, scrollToEnd(a));
        assertEquals(12, scrollToEnd(a));
        assertEquals(null, ShadowToast.getLatestToast());

        // Sorting again reloads one page of 10, and reaching 12 again rather than 15 shows the
        // term "Notice" is still applied.
        tap(a.findViewById(R.id.sortMessageTextView));
        tap(((RadioGroup) a.findViewById(R.id.sortMessageRadioGroup)).getChildAt(0));
        waitFor("the sorted notices", () -> list(a).getAdapter().getItemCount() == 10);
        assertEquals(12, scrollToEnd(a));
    }

    @Test
    public void onlyTheLatestSearchFillsTheList() throws Exception {
        signIn();
        MessageInboxActivity a = inbox(List.of("Book reminder*", "Spring offer*", "Welcome"));
        // Two searches in a row; the first one's reply must not replace the second's.
        submit(a, "reminder");
        submit(a, "offer");
        Thread.sleep(1000);
        waitFor("the offer", () -> a.findViewById(R.id.progressBar).getVisibility() != View.VISIBLE);
        assertEquals(List.of("Spring offer*"), rows(a));
    }

    @Test
    public void rowsKeepTheirOwnReadMarksWhenRecycled() throws Exception {
        restartServerWith(MessagesTest::twelveNotices);
        signIn();
        MessageInboxActivity a = Robolectric.buildActivity(MessageInboxActivity.class).setup().get();
        waitFor("the first page", () -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == 10);
        // Loads the second page: 10 plus 5 make all 15 messages.
        list(a).scrollBy(0, 100_000);
        waitFor("the second page", () -> list(a).getAdapter().getItemCount() == 15);
        // Scrolling down and back makes the list rebind recycled row views to other messages.
        for (int scroll : new int[]{100_000, -100_000}) {
            list(a).scrollBy(0, scroll);
            shadowOf(Looper.getMainLooper()).idle();
            // Only "Welcome" is read.
            for (String row : rows(a)) assertEquals(row, !row.equals("Welcome"), row.endsWith("*"));
        }
        // Back at the top, the first three rows are the data file's three again.
        assertEquals(List.of("Book reminder*", "Spring offer*", "Welcome"), rows(a).subList(0, 3));
    }

    @Test
    public void deleteAsksFirst() {
        signIn();
        MessageInboxActivity a = inbox(List.of("Book reminder*", "Spring offer*", "Welcome"));
        tap(list(a).getChildAt(0).findViewById(R.id.deleteMessageImageView));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.alertDialogCancelButton));
        // Cancel starts no activity, unlike the accept below, which restarts the inbox.
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        tap(list(a).getChildAt(0).findViewById(R.id.deleteMessageImageView));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.alertDialogAcceptButton));
        // Accepting deletes the message and closes this inbox, so the wait is for it to finish.
        waitFor("the restart", () -> a.isFinishing());
        inbox(List.of("Spring offer*", "Welcome"));
    }
}
