/*
 * Exercises the booking flow against the test server and its bank gateway replacement. Helpers
 * load provider 1's services and calendars into App, open the basket, walk its days and pick a
 * slot, and the resulting intent is fed to CreateBookActivity. Many steps call the server
 * asynchronously, so each action is followed by a wait on visible text or a progress bar before
 * the next one. Server data are read back through ServerAPIHelper with get, which turns an Rx
 * Single into a value or a failed assertion. The gateway's paid answer is static and is put back
 * to unpaid after every test.
 */
package ir.renvatro.zibasho.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ir.renvatro.zibasho.AppTestBase;
import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.basket.BasketActivity;
import ir.renvatro.zibasho.activities.books.BooksActivity;
import ir.renvatro.zibasho.activities.create_book.CreateBookActivity;
import ir.renvatro.zibasho.activities.wallet_balance.WalletBalanceActivity;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.enums.PlatformType;
import ir.renvatro.zibasho.model.BankPayment;
import ir.renvatro.zibasho.model.Book;
import ir.renvatro.zibasho.model.CreateBook;
import ir.renvatro.zibasho.model.Service;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.format_helpers.GetDateByFormatLocale;
import ir.renvatro.zibasho.utils.locale.LocaleHelper;
import payment.BankGateway;
import saman.zamani.persiandate.PersianDate;

/** Jobs 10, 11 and 19: basket, create book and wallet, against the server replacement. */
public class BookingTest extends AppTestBase {
    /**
     * Phone numbers of clients in the server data, in the international 00 form, as passed to
     * signIn.
     */
    private static final String SARA = "00989121111111", REZA = "00989122222222";

    @After
    public void bankUnpaid() {
        // The paid answer lives in static state, so a test that sets it to true would otherwise
        // leak into every later test.
        BankGateway.setAnswerPaid(false);
    }

    @Test
    public void basketShowsSlotsOfThePickedDayAndGoesOnToCreateBook() {
        signIn(SARA);
        // Services 1 and 3 of office 1 are taken together, and the texts show a 75-minute total at
        // 400,000 Toman.
        BasketActivity a = openBasket(1, 3);
        List<String> texts = shownTexts(a.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of("Sara Karimi", "Women's haircut", "Blow-dry", "75 min", "400,000 Toman")));

        // Opens the date panel, then the calendar picker, which is found by its fragment tag.
        click(a.findViewById(R.id.SelectDateButton));
        click(a.findViewById(R.id.SelectFromDatePickerButton));
        View picker = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("TAG_SLYCALENDAR")).getView();
        Calendar day = workDay();
        // The picker opens on the current month. When the work day falls in the next month, for
        // example on the last day of a month, one tap on > moves there.
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) click(withText(picker, ">"));
        click(withText(picker, String.valueOf(day.get(Calendar.DAY_OF_MONTH))));
        click(withText(picker, "Save"));
        waitForDay(a, day.getTime());

        Intent next = pickSlot(a, "09:00");
        CreateBook book = (CreateBook) next.getSerializableExtra("createBook");
        // The intent targets CreateBookActivity and carries the booking as the serializable
        // createBook extra.
        assertEquals(CreateBookActivity.class.getName(), next.getComponent().getClassName());
        // 540 is 09:00 in minutes after midnight, and 615 is 540 plus the 75-minute service total;
        // the price is the undiscounted 400,000.
        assertEquals(List.of(540, 615, 400000), List.of(book.getStartDayMinute(), book.getEndDayMinute(), (int) book.getNormalPrice()));
    }

    @Test
    public void aSlotMustBePickedBeforeGoingOnAndDaysStartToday() {
        signIn(SARA);
        BasketActivity a = openBasket(1);
        click(a.findViewById(R.id.SelectDateButton));
        // On today's date the previous-day button is not clickable, so the days never go back
        // before today.
        assertFalse(a.findViewById(R.id.btnGoPreviousDay).isClickable());
        click(a.findViewById(R.id.btnGoNextDay));
        waitForDay(a, tomorrow());
        assertFalse("the lunch break is booked", slot(a, "13:00").isClickable());
        assertFalse("a haircut at 12:30 runs into it", slot(a, "12:30").isClickable());
        View confirm = a.findViewById(R.id.basketDateSelectedButton);
        // The confirm button appears only while a slot is selected. A second tap on the same slot
        // unselects it and hides the button again, and the next-step button stays hidden
        // throughout.
        assertEquals(View.GONE, confirm.getVisibility());
        click(slot(a, "10:00"));
        assertEquals(View.VISIBLE, confirm.getVisibility());
        click(slot(a, "10:00"));
        assertEquals(View.GONE, confirm.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.dateAndServiceSelectedNextStepButton).getVisibility());
    }

    @Test
    public void aRowReboundToAnUndiscountedServiceDropsTheDiscount() {
        signIn(SARA);
        BasketActivity a = openBasket(1, 3);
        RecyclerView list = a.findViewById(R.id.basketProviderRecyclerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> services = list.getAdapter();
        // The view holder is made and bound by hand, outside the RecyclerView, so the same holder
        // can be bound again to another position, as happens when a row is recycled.
        RecyclerView.ViewHolder row = services.onCreateViewHolder(list, 0);
        services.onBindViewHolder(row, 0);
        click(a.findViewById(R.id.SelectDateButton));
        Calendar day = Calendar.getInstance();
        // Steps the basket one day at a time with the next-day button until a Friday is shown,
        // waiting for each day's slots before the next tap; with that Friday's 10:00 slot picked,
        // row 0 shows a discounted price.
        do {
            day.add(Calendar.DATE, 1);
            click(a.findViewById(R.id.btnGoNextDay));
            waitForDay(a, day.getTime());
        } while (day.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY);
        click(slot(a, "10:00"));
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.discountedPriceTextView).getVisibility());

        // Rebinding the same holder to position 1 must hide the discounted price and clear the
        // strike-through left over from position 0, and a 0 in the flag bit means the price is not
        // struck through.
        services.onBindViewHolder(row, 1);
        assertEquals(List.of("Blow-dry", "30 min", "150,000 Toman"), shownTexts(row.itemView));
        assertEquals(0, ((TextView) row.itemView.findViewById(R.id.normalPriceTextview)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void persianPickerSetsTheDayInPersian() {
        // The locale is set before the basket opens, so the basket shows the Persian picker, which
        // is found under the framework fragment manager and not the support one.
        LocaleHelper.setLocale(App.instance, "fa");
        signIn(SARA);
        BasketActivity a = openBasket(1);
        click(a.findViewById(R.id.SelectDateButton));
        click(a.findViewById(R.id.SelectFromDatePickerButton));
        View picker = a.getFragmentManager().findFragmentByTag("Datepickerdialog").getView();
        PersianDate tomorrow = new PersianDate(tomorrow());
        // Month and day are compared in the Persian calendar, so the picker's month button is
        // needed only when tomorrow starts a new Persian month.
        if (tomorrow.getShMonth() != new PersianDate().getShMonth()) click(withText(picker, "ماه بعد"));
        click(withText(picker, String.valueOf(tomorrow.getShDay())));
        click(withText(picker, "تایید"));
        waitForDay(a, tomorrow.toDate());
    }

    @Test
    public void createBookAppliesPromoCodePaysFromWalletAndTheBookIsInMyBooks() {
        int client = signIn(SARA).getClientID();
        BasketActivity basket = openBasket(1, 3);
        click(basket.findViewById(R.id.SelectDateButton));
        toWorkDay(basket);
        // The create-book screen is built from the intent the basket started, which carries the
        // 09:00 booking of services 1 and 3.
        CreateBookActivity a = Robolectric.buildActivity(CreateBookActivity.class, pickSlot(basket, "09:00")).setup().get();

        ((EditText) a.findViewById(R.id.promoCodeEditText)).setText("WELCOME");
        click(a.findViewById(R.id.promoCodeButton));
        // The promo reply comes asynchronously, and the screen is ready once the reduced total,
        // 360,000 instead of 400,000, is shown.
        waitFor("promo code", () -> shownTexts(a.getWindow().getDecorView()).contains("360,000 Toman"));
        ((EditText) a.findViewById(R.id.descriptinEditText)).setText("window seat");
        click(a.findViewById(R.id.paymentTypeWalletButton));
        // The next step shows a summary whose texts list the total, the payment type, the promo
        // title and the note.
        click(a.findViewById(R.id.nextStepButton));
        assertTrue(shownTexts(a.getWindow().getDecorView()).containsAll(List.of("360,000 Toman", "Wallet", "Welcome discount", "window seat")));

        click(a.findViewById(R.id.createBookButton));
        // The confirmation dialog is shown only after the server has accepted the booking.
        waitFor("booked", () -> ShadowDialog.getLatestDialog() != null);
        Dialog booked = ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(booked.getWindow().getDecorView()).contains("Your booking is confirmed."));
        click(booked.findViewById(R.id.alertDialogConfirmButton));
        waitFor("my books", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(BooksActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // After the wallet pays, App's cached balance is 140,000, the amount left once 360,000 is
        // taken. The server's book list for the client then holds the new book with its note and
        // its discounted total.
        assertEquals(140000, App.getBalance(), 0);
        Book book = get(ServerAPIHelper.getInstance().getClientBooks(client, 1, 1, 0, 10)).get(0);
        assertEquals("window seat", book.getClientNote());
        assertEquals(360000, book.getTotalPrice(), 0);
    }

    @Test
    public void aShortOrWrongPromoCodeIsRefused() {
        signIn(SARA);
        CreateBookActivity a = createBook();
        EditText code = a.findViewById(R.id.promoCodeEditText);
        code.setText("ABC");
        click(a.findViewById(R.id.promoCodeButton));
        // ABC gets the enter-a-code toast at once, while NOPE1 needs a wait for the server's
        // refusal. After that refusal the field stays visible and no promo title appears.
        assertEquals("Enter a promo code.", ShadowToast.getTextOfLatestToast());
        code.setText("NOPE1");
        click(a.findViewById(R.id.promoCodeButton));
        waitFor("refusal", () -> "The promo code is not valid.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, code.getVisibility());
        assertFalse(shownTexts(a.getWindow().getDecorView()).contains("Welcome discount"));
    }

    @Test
    public void tooLittleBalanceOffersTheWalletOrCashAndATakenTimeIsRefused() throws Exception {
        // The second client in the data, the one signed in as REZA, starts with a balance of
        // 200,000.
        restartServerWith(data -> data.getAsJsonArray("clients").get(1).getAsJsonObject().addProperty("WalletBalance", 200000));
        signIn(REZA);
        CreateBookActivity a = createBook();
        // 50,000 off makes 200,000, the balance; cancelled, the full price is checked again.
        ((EditText) a.findViewById(R.id.promoCodeEditText)).setText("FIXED50");
        click(a.findViewById(R.id.promoCodeButton));
        // A visible cancel icon means the promo was applied, and tapping it removes the discount
        // before paying by wallet.
        waitFor("promo code", () -> a.findViewById(R.id.promoCodeCancelImageView).isShown());
        click(a.findViewById(R.id.promoCodeCancelImageView));
        click(a.findViewById(R.id.paymentTypeWalletButton));
        click(a.findViewById(R.id.nextStepButton));
        // The low-balance dialog appears right after the tap, and accepting it starts the wallet
        // top-up screen.
        Dialog low = ShadowDialog.getLatestDialog();
        assertTrue(shownTexts(low.getWindow().getDecorView()).contains("Your wallet balance is too low for this booking."));
        click(low.findViewById(R.id.alertDialogAcceptButton));
        assertEquals(WalletBalanceActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // Trying again and choosing cancel in the same dialog switches the payment to cash.
        click(a.findViewById(R.id.nextStepButton));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.alertDialogCancelButton));
        assertEquals("Cash", ((TextView) a.findViewById(R.id.resultPaymentTypeTextView)).getText().toString());

        // createBook() asks for 13:00, inside the provider's booked lunch break, so the server
        // refuses the time and the create button stays visible for another try.
        click(a.findViewById(R.id.createBookButton));
        waitFor("refusal", () -> "That time is not free.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.createBookButton).getVisibility());
    }

    @Test
    public void walletTopUpPaidAtTheBankGrowsTheBalance() {
        int client = signIn(REZA).getClientID();
        WalletBalanceActivity a = openWallet();
        assertEquals("0 Toman", balanceText(a));
        BankGateway.setAnswerPaid(true);
        ((EditText) a.findViewById(R.id.walletAmountEditText)).setText("300000");
        click(a.findViewById(R.id.walletPayButton));
        // With the bank answering paid, the new balance of 300,000 appears on screen and matches
        // both the server's client record and App's cached balance.
        waitFor("new balance", () -> "300,000 Toman".equals(balanceText(a)));
        assertEquals(300000, get(ServerAPIHelper.getInstance().getClientInfo(client)).getWalletBalance(), 0);
        assertEquals(300000, App.getBalance(), 0);
    }

    @Test
    public void unpaidOrEmptyTopUpLeavesTheBalance() {
        int client = signIn(REZA).getClientID();
        WalletBalanceActivity a = openWallet();
        // An empty amount is refused with a toast. With the gateway at its default unpaid answer,
        // a real amount ends without payment and the balance stays 0.
        click(a.findViewById(R.id.walletPayButton));
        assertEquals("Enter a valid amount", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.walletAmountEditText)).setText("300000");
        click(a.findViewById(R.id.walletPayButton));
        assertEquals("The payment was not completed", ShadowToast.getTextOfLatestToast());
        assertEquals("0 Toman", balanceText(a));

        // A report of a paid invoice that the bank never paid, sent straight to the server.
        BankPayment forged = new BankPayment();
        forged.clientID = String.valueOf(client);
        forged.amount = "300000";
        forged.invoiceNumber = "1";
        forged.invoiceDate = "20261215";
        forged.timeStamp = "0";
        AtomicReference<Object> reply = new AtomicReference<>();
        // Sends the same kind of report the app sends after a paid bank answer, but for an invoice
        // the gateway never paid. The completion handler records success and the error handler
        // records the Throwable, and the test expects the error and an unchanged server balance.
        ServerAPIHelper.getInstance().bankPaymentTemp(forged, 1, true, "202612151", PlatformType.Android.getValue())
                .subscribe(() -> reply.set("credited"), reply::set);
        waitFor("the server's answer", () -> reply.get() != null);
        assertTrue(reply.get() instanceof Throwable);
        assertEquals(0, get(ServerAPIHelper.getInstance().getClientInfo(client)).getWalletBalance(), 0);
    }

    // ----- helpers

    /** Puts provider 1, the picked services of office 1 and the calendars on App as ProviderActivity does. */
    private static BasketActivity openBasket(int... serviceIds) {
        // Keeps the server's order of services, not the order of the arguments, and a repeated id
        // adds the same service twice.
        ServerAPIHelper api = ServerAPIHelper.getInstance();
        List<Service> picked = new ArrayList<>();
        for (Service s : get(api.getProviderServices(1, 1)))
            for (int id : serviceIds) if (s.getServiceID() == id) picked.add(s);
        // Provider, chosen services and calendars are set on App before the activity is built, so
        // they are in place when the basket sets up.
        App.instance.setProvider(get(api.getProviderInfo(1)));
        App.instance.setServices(picked);
        App.instance.setCalendars(get(api.getProviderCalendars(1, 1)));
        BasketActivity a = Robolectric.buildActivity(BasketActivity.class).setup().get();
        // The basket opens on today, and waiting for that day means its first slots are loaded.
        waitForDay(a, new Date());
        return a;
    }

    /** Tomorrow, or Saturday when tomorrow is a Friday, when provider 1's slots are discounted. */
    private static Calendar workDay() {
        Calendar day = Calendar.getInstance();
        do day.add(Calendar.DATE, 1); while (day.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY);
        return day;
    }

    /**
     * Mirrors workDay on screen: each next-day tap moves the expected date by one and waits for
     * it, and a Friday gets one more step. For example, on a Thursday the first tap shows Friday,
     * so a second tap is made to reach Saturday.
     */
    private static void toWorkDay(BasketActivity a) {
        Calendar day = Calendar.getInstance();
        do {
            day.add(Calendar.DATE, 1);
            click(a.findViewById(R.id.btnGoNextDay));
            waitForDay(a, day.getTime());
        } while (day.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY);
    }

    /** Waits for the day to show in the date panel and its slots to load. */
    private static void waitForDay(BasketActivity a, Date day) {
        TextView shown = a.findViewById(R.id.currentDateButton);
        // Both parts of the check are needed, because the date text can change before the progress
        // bar hides at the end of the slot load.
        waitFor("slots of " + day, () -> shown.getText().toString().equals(GetDateByFormatLocale.formatDate(day))
                && a.findViewById(R.id.progressBasket).getVisibility() == View.GONE);
    }

    /** The slot of the time, scrolled into view. */
    private static View slot(BasketActivity a, String time) {
        RecyclerView slots = a.findViewById(R.id.basketCalendarRecyclerView);
        // The list only has views for rows on screen, so withText finds nothing for a slot that is
        // out of view. The loop scrolls four positions at a time and lets the looper lay out, up
        // to the item count, and returns null if the time never appears.
        for (int i = 0; withText(slots, time) == null && i < slots.getAdapter().getItemCount(); i += 4) {
            slots.scrollToPosition(i);
            waitFor("idle", () -> true);
        }
        return withText(slots, time);
    }

    /** Picks the slot, confirms the time and goes on; the intent of the create-book screen. */
    private static Intent pickSlot(BasketActivity a, String time) {
        click(slot(a, time));
        click(a.findViewById(R.id.basketDateSelectedButton));
        click(a.findViewById(R.id.dateAndServiceSelectedNextStepButton));
        // Returns the next started intent, or null if the taps started nothing.
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * The create-book screen as the basket hands it on, for a haircut tomorrow at 13:00, in provider
     * 1's lunch break (its calendar ids 1 to 7 are the week days, Saturday 1).
     */
    private static CreateBookActivity createBook() {
        Calendar day = Calendar.getInstance();
        day.setTime(tomorrow());
        CreateBook book = new CreateBook();
        book.setProviderID(1);
        // DAY_OF_WEEK counts Sunday as 1 up to Saturday as 7, so % 7 + 1 maps Saturday 7 to 1,
        // Sunday 1 to 2 and Friday 6 to 7.
        book.setProviderCalendarID(day.get(Calendar.DAY_OF_WEEK) % 7 + 1);
        book.setDate(day.getTimeInMillis());
        // 780 minutes is 13:00, and 825 is 780 plus the 45-minute haircut.
        book.setStartDayMinute(780);
        book.setEndDayMinute(825);
        book.setServiceIDs(new int[]{1});
        book.setNormalPrice(250000);
        book.setDiscountedPrice(250000);
        book.setTotalServiceDuration(45);
        book.setBookDateAndTime("13:00");
        return Robolectric.buildActivity(CreateBookActivity.class, CreateBookActivity.createIntent(App.instance, book)).setup().get();
    }

    private static WalletBalanceActivity openWallet() {
        WalletBalanceActivity a = Robolectric.buildActivity(WalletBalanceActivity.class).setup().get();
        // The progress bar hiding marks the balance as loaded.
        waitFor("balance", () -> a.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return a;
    }

    private static String balanceText(Activity a) {
        return ((TextView) a.findViewById(R.id.walletBalanceTextView)).getText().toString();
    }

    private static Date tomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 1);
        return c.getTime();
    }

    /** Clicks and lets the main looper run: ButterKnife drops a second click in the same frame. */
    private static void click(View v) {
        // performClick returns false when no click listener ran, so a tap on a view that does
        // nothing fails the test here.
        assertTrue(v.performClick());
        // A condition that is already true makes waitFor just let the main looper run.
        waitFor("idle", () -> true);
    }

    private static View withText(View root, String text) {
        // Searches depth-first, the root first and then the children in order. The first TextView,
        // buttons included, with exactly this text wins, and null means there is none under root.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(Single<T> call) {
        AtomicReference<Object> reply = new AtomicReference<>();
        // Success and error both go into the one reference, so the wait ends either way, and a
        // Throwable is then turned into a failed assertion.
        call.subscribe(reply::set, reply::set);
        waitFor("reply", () -> reply.get() != null);
        if (reply.get() instanceof Throwable) throw new AssertionError((Throwable) reply.get());
        return (T) reply.get();
    }
}
