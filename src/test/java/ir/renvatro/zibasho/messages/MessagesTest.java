package ir.renvatro.zibasho.messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import ir.renvatro.zibasho.AppTestBase;
import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.message_detail.MessageDetailActivity;
import ir.renvatro.zibasho.activities.message_inbox.MessageInboxActivity;

/** Job 14: the message inbox (read marks, delete) and the message detail. */
public class MessagesTest extends AppTestBase {
    // The data file's client 1: messages 3 "Book reminder" and 2 "Spring offer" unread, 1 "Welcome" read.

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(MessageInboxActivity a) {
        return a.findViewById(R.id.messagePaginationRecyclerView);
    }

    /** Each row's title, with "*" for an unread mark. */
    private static List<String> rows(MessageInboxActivity a) {
        List<String> rows = new ArrayList<>();
        int gray = a.getColor(R.color.gray);
        for (int i = 0; i < list(a).getChildCount(); i++) {
            View row = list(a).getChildAt(i);
            ImageView mark = row.findViewById(R.id.isReadMessageCircleImageView);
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
        tap(list(a).getChildAt(1).findViewById(R.id.messageListItemConstraintLayout));
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        waitFor("the message", () -> shownTexts(detail.getWindow().getDecorView())
                .contains("20% off hair colour and facials during the spring offer."));
        assertEquals("Spring offer", ((android.widget.TextView) detail.findViewById(R.id.titleMessageTextView)).getText().toString());
        assertEquals("Messages", ((android.widget.TextView) detail.findViewById(R.id.toolbarTitleTextView)).getText().toString());
        inbox(List.of("Book reminder*", "Spring offer", "Welcome"));
    }

    @Test
    public void rowsKeepTheirOwnReadMarksWhenRecycled() throws Exception {
        restartServerWith(data -> {
            JsonArray messages = data.getAsJsonArray("messages");
            for (int i = 1; i <= 12; i++) {
                JsonObject notice = messages.get(1).getAsJsonObject().deepCopy();
                notice.addProperty("MessageID", 100 + i);
                notice.addProperty("Title", "Notice " + i);
                notice.addProperty("DayOffset", -30 - i);
                messages.add(notice);
            }
        });
        signIn();
        MessageInboxActivity a = Robolectric.buildActivity(MessageInboxActivity.class).setup().get();
        waitFor("the first page", () -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == 10);
        list(a).scrollBy(0, 100_000);
        waitFor("the second page", () -> list(a).getAdapter().getItemCount() == 15);
        for (int scroll : new int[]{100_000, -100_000}) {
            list(a).scrollBy(0, scroll);
            shadowOf(Looper.getMainLooper()).idle();
            // Only "Welcome" is read.
            for (String row : rows(a)) assertEquals(row, !row.equals("Welcome"), row.endsWith("*"));
        }
        assertEquals(List.of("Book reminder*", "Spring offer*", "Welcome"), rows(a).subList(0, 3));
    }

    @Test
    public void deleteAsksFirst() {
        signIn();
        MessageInboxActivity a = inbox(List.of("Book reminder*", "Spring offer*", "Welcome"));
        tap(list(a).getChildAt(0).findViewById(R.id.deleteMessageImageView));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.alertDialogCancelButton));
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        tap(list(a).getChildAt(0).findViewById(R.id.deleteMessageImageView));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.alertDialogAcceptButton));
        waitFor("the restart", () -> a.isFinishing());
        inbox(List.of("Spring offer*", "Welcome"));
    }
}
