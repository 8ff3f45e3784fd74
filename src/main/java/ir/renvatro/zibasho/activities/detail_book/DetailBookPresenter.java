/*
 * Loads one booking from the server, turns it into display strings and hands them to the view
 * together with a services list adapter. It also fetches cancellation reasons and sends a
 * cancellation. Every request's Disposable goes into the inherited disposables collection.
 * onAttach must run before a booking arrives, because showBook uses the adapter it creates.
 * cancelBook reads the stored booking, so it needs a successful loadBook first. Every failure
 * reaches the view as the Throwable's message.
 */
package ir.renvatro.zibasho.activities.detail_book;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.BookPaymentType;
import ir.renvatro.zibasho.enums.BookStatus;
import ir.renvatro.zibasho.model.Book;
import ir.renvatro.zibasho.model.BookService;
import ir.renvatro.zibasho.model.GeoLocation;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.format_helpers.GetDateByFormatLocale;
import ir.renvatro.zibasho.utils.format_helpers.GetPriceByFormat;

import java.util.List;

public class DetailBookPresenter extends PresenterBase {

    private Context context;
    private IDetailBookView view;
    private BookServiceAdapter serviceAdapter;
    /**
     * Set only in showBook and null until the first load succeeds; sendCancel reads its id without
     * a null check.
     */
    private Book book;

    DetailBookPresenter(Context context, IDetailBookView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onAttach() {
        // The adapter is built here rather than in the constructor, so showBook would hit a null
        // adapter if a booking arrived before attach.
        serviceAdapter = new BookServiceAdapter(context);
    }

    public void cancelBook(int reasonId, String cancelText) {

        disposables.add(sendCancel(reasonId, cancelText));

    }

    public void loadBook(int bookID) {

        // The progress indicator shown here is hidden again by showBook on success or by
        // onBookError on failure.
        view.setProgressVisible(true);
        disposables.add(requestBook(bookID));

    }

    public void loadCancelReasons() {

        disposables.add(requestCancelReasons());

    }

    private void onCancelSuccess() throws Exception {
        view.onCancelSuccess();
    }

    private void onCancelError(Throwable error) throws Exception {
        view.showMessage(error.getMessage());
    }

    private Disposable sendCancel(int reasonId, String cancelText) {
        // The request carries the stored client id, the id of the last loaded booking, the chosen
        // reason, the free text and the client's current location.
        return ServerAPIHelper.getInstance().clientBookCancel(
                DataStorageHelper.getInstance().getClientId(),
                book.getBookID(),
                reasonId,
                cancelText,
                GeoLocation.getClientLocation(context))
                .subscribe(this::onCancelSuccess,
                        this::onCancelError);

    }

    private Disposable requestBook(int bookID) {
        return ServerAPIHelper.getInstance().getBookByBookID(bookID)
                .subscribe(this::showBook, this::onBookError);
    }

    private Disposable requestCancelReasons() {
        return ServerAPIHelper.getInstance().getClientBooksCancelReason()
                .subscribe(this::showCancelReasons, this::onCancelReasonsError);
    }

    private void showBook(Book b) throws Exception {

        book = b;
        List<BookService> bookServices = b.getBookService();
        // Empty strings stand in for a missing promo code or office, so the view always receives
        // text.
        String promoCode = "";
        if (b.getPromoCode() != null) {
            promoCode = b.getPromoCode().getTitle();
        }
        String totalPrice = GetPriceByFormat.formatPrice(context, b.getTotalPrice());
        String officeName = "";
        if (b.getProvider().getOffice() != null) {
            officeName = b.getProvider().getOffice().getName();
        }

        // The time comes from the event's start minute; bookTime is the formatted day name, then
        // ", ", then that time.
        String time = b.getTime(b.getProviderCalendarEvent().getStartDayMinute());
        String bookTime = GetDateByFormatLocale.formatDayName(b.getProviderCalendarEvent().getEventDate()) + " , " + time;

        int duration = 0;
        // Sums the duration of every booked service; for example, services of 30 and 45 minutes
        // give 75, shown as "75 " plus the minute string.
        for (int i = 0; i < b.getBookService().size(); i++) {
            duration += b.getBookService().get(i).getService().getDurationMinute();
        }

        String totalDuration = duration + " " + context.getResources().getString(R.string.minute);
        String paymentType = "";
        // Done bookings show the payment type actually used, others show the default; any value
        // other than Cash is shown with the Wallet title.
        if (b.getBookStatus().getValue() == BookStatus.Done.getValue()) {
            if (b.getActualPaymentType() == BookPaymentType.Cash.getValue()) {
                paymentType = context.getResources().getString(BookPaymentType.Cash.getTitleResId());
            } else {
                paymentType = context.getResources().getString(BookPaymentType.Wallet.getTitleResId());
            }
        } else {
            if (b.getDefaultPaymentType() == BookPaymentType.Cash.getValue()) {
                paymentType = context.getResources().getString(BookPaymentType.Cash.getTitleResId());
            } else {
                paymentType = context.getResources().getString(BookPaymentType.Wallet.getTitleResId());
            }
        }

        view.showBookDetails(b.getProvider().getProfilePictureURL(), b.getProvider().getFullName(context), officeName, totalDuration, bookTime, totalPrice, promoCode, paymentType,
                b.getClientNote(), b.getBookStatus().getValue(), b.getBookNumber(), b.getProvider().getMobileNumber());
        // The adapter is attached to the view before it receives the service list, and the
        // progress indicator is hidden last.
        view.setServicesAdapter(serviceAdapter);
        serviceAdapter.setServices(bookServices);
        view.setProgressVisible(false);

    }

    private void onBookError(Throwable error) throws Exception {
        view.setProgressVisible(false);
        view.showMessage(error.getMessage());
    }

    private void showCancelReasons(List reasons) throws Exception {
        view.showCancelReasons(reasons);
    }

    private void onCancelReasonsError(Throwable error) throws Exception {
        view.showMessage(error.getMessage());
    }

}
