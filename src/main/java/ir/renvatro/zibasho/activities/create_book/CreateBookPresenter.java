/*
 * Drives the booking confirmation screen and reports every outcome through ICreateBookView.
 * bindBook copies the ids, date, minutes and prices of a CreateBook into fields and shows the
 * summary. submitPromoCode asks the server about a code; a valid answer stores the code's id and
 * shows the reduced price. createBook reads the last device location and posts the booking built
 * from those fields, and loadClientInfo refreshes the app-wide balance before opening the books
 * list. Each server call shows the progress indicator first, and each result or error callback
 * hides it again.
 */
package ir.renvatro.zibasho.activities.create_book;

import android.content.Context;
import android.content.res.Resources;
import android.location.Location;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.model.Client;
import ir.renvatro.zibasho.model.CreateBook;
import ir.renvatro.zibasho.model.GeoLocation;
import ir.renvatro.zibasho.model.PromoCode;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyPromoCode;
import ir.renvatro.zibasho.utils.FindLocation;
import ir.renvatro.zibasho.utils.format_helpers.GetPriceByFormat;

/**
 * Presenter for the booking confirmation screen. bindBook copies the booking values in, and
 * createBook sends them with an optional promo code id.
 */
public class CreateBookPresenter extends PresenterBase {

    /**
     * Null until a promo code check returns a code. createBook sends whatever this holds, so a
     * booking made without submitting a code sends null.
     */
    Integer promoCodeId = null;
    private ICreateBookView view;
    private int providerCalendarId;
    private int providerId;
    private int[] serviceIds;
    private long bookDate;
    private int startDayMinute;
    private int endDayMinute;
    /**
     * The undiscounted total from bindBook. applyPromoCode subtracts the promo discount from this
     * value, not from the discounted price.
     */
    private double normalPrice;

    CreateBookPresenter(Context context, ICreateBookView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Handles a failed booking request: it hides progress, shows the error text and enables the
     * button again.
     */
    private void onCreateBookError(Throwable t) throws Exception {
        view.setProgressVisible(false);
        view.showMessage(t.getMessage());
        view.setButtonEnabled(true);
    }

    private void onClientInfoLoaded(Client client) throws Exception {
        view.setProgressVisible(false);
        // The wallet balance is cast to int before it is stored app-wide. The view then opens the
        // book list.
        App.setBalance((int) client.getWalletBalance());
        view.openBooks();
    }

    private void onClientInfoError(Throwable t) throws Exception {
        view.showMessage(t.getMessage());
        view.setProgressVisible(false);
    }

    /**
     * Sends the entered owner code with the stored client id and the service ids from bindBook.
     * The result goes to onPromoCodeResponse and an error goes to onPromoCodeError.
     */
    private Disposable checkPromoCode(String promoCodeOwner) {
        int clientId = DataStorageHelper.getInstance().getClientId();
        return ServerAPIHelper.getInstance()
                .CheckPromoCodeByOwner(promoCodeOwner, clientId, serviceIds)
                .subscribe(this::onPromoCodeResponse, this::onPromoCodeError);
    }

    /**
     * calculate title and price for promo code and send it to view
     *
     * @param promoCode - promo code
     */
    private void applyPromoCode(PromoCode promoCode) {
        // Example: a normalPrice of 200000 and a total app discount of 30000 give 170000, which
        // the view shows next to the code's title.
        double price = normalPrice - promoCode.getTotalAppDiscountPrice();
        view.showPromoCode(promoCode.getTitle(), price);
    }

    private Disposable sendBookRequest(String bookDescription, int paymentType, GeoLocation gps) {
        int clientId = DataStorageHelper.getInstance().getClientId();
        return ServerAPIHelper.getInstance()
                .createBook(clientId,
                        providerId,
                        serviceIds,
                        providerCalendarId,
                        bookDate,
                        startDayMinute,
                        endDayMinute,
                        promoCodeId,
                        bookDescription,
                        paymentType,
                        gps)
                .subscribe(this::onBookCreated, this::onCreateBookError);
    }

    /**
     * Looks up the client by the id in DataStorageHelper. onClientInfoLoaded and onClientInfoError
     * receive the outcome.
     */
    private Disposable requestClientInfo() {
        return ServerAPIHelper.getInstance()
                .getClientInfo(DataStorageHelper.getInstance().getClientId())
                .subscribe(this::onClientInfoLoaded, this::onClientInfoError);
    }

    private void onPromoCodeResponse(ResponceBodyPromoCode responceBodyPromoCode) throws Exception {
        // A response without a promo code is treated as an invalid code. The localized
        // invalid-code text is shown, and promoCodeId keeps whatever value it had before.
        if (responceBodyPromoCode.getPromoCode() != null) {
            view.setProgressVisible(false);

            // Stored before the view is updated so the next createBook sends this id.
            promoCodeId = responceBodyPromoCode.getPromoCode().getPromoCodeID();
            applyPromoCode(responceBodyPromoCode.getPromoCode());
        } else {
            view.setProgressVisible(false);
            view.showErrorMessage(context.getResources().getString(R.string.InvalidPromoCode));
        }
    }

    private void onPromoCodeError(Throwable t) throws Exception {
        view.setProgressVisible(false);
        view.showErrorMessage(t.getMessage());
    }

    private void onBookCreated() throws Exception {
        view.setProgressVisible(false);
        view.onBookSuccess();
    }

    /**
     * Shows progress, then starts the check. The returned Disposable is added to the inherited
     * disposables collection.
     */
    void submitPromoCode(String promoCodeOwner) {
        view.setProgressVisible(true);
        disposables.add(checkPromoCode(promoCodeOwner));
    }

    void createBook(String bookDescription, int paymentType) {
        view.setProgressVisible(true);

        // Every booking carries a GeoLocation, even when no position is known.
        GeoLocation gps = new GeoLocation();

        FindLocation findLocation = new FindLocation();
        Location location = findLocation.getLastLocation(context);
        // When no last known location comes back, the booking is still sent with 0.0 for both
        // latitude and longitude.
        if (location != null) {
            gps.setLat(location.getLatitude());
            gps.setLng(location.getLongitude());
        } else {
            gps.setLat(0.0);
            gps.setLng(0.0);
        }

        disposables.add(sendBookRequest(bookDescription, paymentType, gps));
    }

    /**
     * Shows progress while the client is fetched. On success the stored balance is refreshed and
     * the books list opens.
     */
    void loadClientInfo() {
        view.setProgressVisible(true);
        disposables.add(requestClientInfo());
    }

    /**
     * Must run before submitPromoCode or createBook, which read the service ids, date, minutes
     * and normalPrice copied here.
     */
    void bindBook(CreateBook createBook) {
        providerId = createBook.getProviderID();
        serviceIds = createBook.getServiceIDs();

        startDayMinute = createBook.getStartDayMinute();
        endDayMinute = createBook.getEndDayMinute();
        bookDate = createBook.getDate();
        providerCalendarId = createBook.getProviderCalendarID();

        // show book info on view
        Resources resources = context.getResources();
        int totalDurationInMin = createBook.getTotalServiceDuration();

        // For a 45-minute total this gives 45, a space, and the localized minute word.
        String serviceTimeTitle = totalDurationInMin + " " + resources.getString(R.string.minute);

        normalPrice = createBook.getNormalPrice();
        double discountedPrice = createBook.getDiscountedPrice();
        // The discounted price, not normalPrice, is formatted and shown as the booking's price.
        String price = GetPriceByFormat.formatPrice(context, discountedPrice);
        view.showBookInfo(price, serviceTimeTitle, createBook.getBookDateAndTime(), discountedPrice);

        // This is an exact double comparison. Only identical values, for example 150000 and
        // 150000, switch the view to its no-discount state.
        if (discountedPrice == normalPrice)
            view.showNoDiscount();

    }
}
