/*
 * Wraps each client-side endpoint of the server as an RxJava 2 Single or Completable and exposes
 * them all from one lazily created singleton. Every method follows the same path. The caller's
 * arguments fill a RequestBody... object, and getRetroRequestBody converts it into an okhttp
 * RequestBody. That body is posted through the matching call on App.instance.getApiService(),
 * running on the io scheduler, with the outcome delivered on the Android main thread. A reply
 * whose hasError flag is false is unwrapped into the emitted value or a completion. A reply with
 * the flag set, or a failing call, ends in a ServerAPIException. Nothing reaches the network until
 * a subscriber arrives, and all server-reported errors go through one shared exception field.
 */
package ir.renvatro.zibasho.serverapi;

import android.annotation.SuppressLint;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.model.BankPayment;
import ir.renvatro.zibasho.model.Book;
import ir.renvatro.zibasho.model.Campaign;
import ir.renvatro.zibasho.model.Client;
import ir.renvatro.zibasho.model.ClientBookCancelReason;
import ir.renvatro.zibasho.model.ClientReview;
import ir.renvatro.zibasho.model.ClientWalletTransaction;
import ir.renvatro.zibasho.model.FeatureSlide;
import ir.renvatro.zibasho.model.GeoLocation;
import ir.renvatro.zibasho.model.LoginResult;
import ir.renvatro.zibasho.model.Message;
import ir.renvatro.zibasho.model.Office;
import ir.renvatro.zibasho.model.Provider;
import ir.renvatro.zibasho.model.ProviderCalendar;
import ir.renvatro.zibasho.model.ProviderCalendarEvent;
import ir.renvatro.zibasho.model.Service;
import ir.renvatro.zibasho.model.ServiceCategory;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyAddClientFavoriteOffice;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyAddClientFavoriteProvider;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyAddClientFavoriteService;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyBankPaymentTemp;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyChangeClientMobileNumber;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyCheckPromoCode;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyCheckPromoCodeByOwner;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyClientAdvanceSearch;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyClientBookCancel;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyClientQuickSearch;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyCreateBook;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyDeleteClientMessage;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetBookByBookID;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetCampaignByCampianID;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetCampaignServices;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetClientBookCancelReasons;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetClientBooks;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetClientFavoriteOffices;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetClientFavoriteProviders;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetClientFavoriteServices;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetClientInfo;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetClientMessageDetail;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetClientMessages;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetClientWalletTransactions;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetFeatureOffices;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetFeatureProviders;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetFeatureServices;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetFeatureSlides;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetOfficeInfo;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetOfficeProviders;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetOfficeReviews;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetOfficesByLocation;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetProviderCalendarEventsByDate;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetProviderCalendars;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetProviderInfo;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetProviderReviews;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetProviderServices;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetServiceByServiceID;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetServiceCategories;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyGetServiceReviews;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyLoginByClientID;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyLoginByVerifyCode;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyRemoveClientFavoriteOffice;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyRemoveClientFavoriteProvider;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyRemoveClientFavoriteService;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodySaveOfficeReview;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodySaveProviderReview;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodySaveServiceReview;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodySendChangeMobileNumberVerifyCode;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodySendLoginVerifyCode;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyUpdateClientInfo;
import ir.renvatro.zibasho.serverapi.requestbody.RequestBodyUpdateClientProfilePicture;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyPromoCode;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ServerAPIHelper {

    /**
     * One exception object shared by every method of the singleton. Each server-reported failure
     * stores its errorNumber here and then emits this very instance, while failures of the call
     * itself build a fresh ServerAPIException instead. Subscribers that want the server's code
     * read it from the exception they receive in onError.
     */
    private ServerAPIException serverAPIException;

    /**
     * Private, so the only instance is the one SingletonHelper builds.
     */
    private ServerAPIHelper() {
        // During construction the field has not been assigned yet, so this test is always true,
        // and the shared exception is created here from the field's current null value.
        if(serverAPIException == null) {
            serverAPIException = new ServerAPIException(serverAPIException);
        }
    }

    /**
     * Initialization-on-demand holder. The JVM initializes this class, and so builds INSTANCE,
     * only when getInstance first reads it, and class initialization guarantees that construction
     * happens once even if several threads call getInstance at the same moment.
     */
    private static class SingletonHelper {
        private static final ServerAPIHelper INSTANCE = new ServerAPIHelper();
    }

    /**
     * Returns the same ServerAPIHelper on every call; the first call triggers construction through
     * SingletonHelper.
     */
    public static ServerAPIHelper getInstance() {
        return SingletonHelper.INSTANCE;
    }

    /**
     * Checks a promo code for one client and a set of services. It posts to the same
     * checkPromoCode call as checkPromoCode, but this body also carries clientID and serviceIDs.
     * On success it emits the whole ResponceBodyPromoCode rather than one field pulled out of it,
     * so callers read whatever details they need from that object.
     */
    public Single<ResponceBodyPromoCode> CheckPromoCodeByOwner(String promoCode, int clientID, int serviceIDs[]) {

        // The request object is built and filled eagerly, when this method runs; only the network
        // call waits for a subscriber.
        RequestBodyCheckPromoCodeByOwner requestBodyCheckPromoCodeByOwner = new RequestBodyCheckPromoCodeByOwner();

        requestBodyCheckPromoCodeByOwner.setPromoCode(promoCode);
        requestBodyCheckPromoCodeByOwner.setClientID(clientID);
        requestBodyCheckPromoCodeByOwner.setServiceIDs(serviceIDs);

        // getRetroRequestBody turns the filled object into the okhttp RequestBody that the API
        // service posts. The lambda below captures this one RequestBody, so subscribing to the
        // returned Single twice sends the same body twice.
        RequestBody requestBody = requestBodyCheckPromoCodeByOwner.getRetroRequestBody();

        // Single.create defers the call until subscription, and setDisposable ties the inner
        // subscription to the emitter, so disposing the returned Single also disposes the call.
        // subscribeOn puts the request on the io scheduler; observeOn moves the callbacks, and
        // therefore every emitter call, onto the Android main thread, so subscribers receive the
        // result there without their own observeOn.
        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().checkPromoCode(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyPromoCode -> {
                                    // A reply that arrives is not success by itself: the body's
                                    // hasError flag decides. With the flag false the response
                                    // object is emitted unchanged.
                                    if (!responceBodyPromoCode.isHasError()) {
                                        singleEmitter.onSuccess(responceBodyPromoCode);
                                    } else {
                                        // Server-reported failure. The reply's error number is
                                        // written onto the shared exception before it is emitted,
                                        // so the subscriber's onError handler can read it.
                                        // Failures of the call itself skip this branch and reach
                                        // the last lambda, which wraps the throwable in a new
                                        // ServerAPIException instead of touching the shared one.
                                        serverAPIException.setErrorNumber(responceBodyPromoCode.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Uploads a new profile picture for clientID as a two-part multipart request and emits the
     * image path that the server returns. clientID travels in the data part built by the request
     * body object; the image travels in a separate file part.
     */
    public Single<String> UpdateClientProfilePicture(int clientID, File imgFile) {

        final RequestBodyUpdateClientProfilePicture requestBodyUpdateClientProfilePicture = new RequestBodyUpdateClientProfilePicture();

        requestBodyUpdateClientProfilePicture.setClientID(clientID);

        // getRetroMultiPartBody is used here instead of getRetroRequestBody, because
        // sendMultiPartFileToServer takes multipart parts rather than one plain body.
        MultipartBody.Part dataPart = requestBodyUpdateClientProfilePicture.getRetroMultiPartBody();

        // okhttp's file body reads imgFile only when the request is written, not here, so a file
        // that cannot be read makes the call fail through the error lambda rather than making this
        // method throw. The part is labelled multipart/form-data, not an image type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), imgFile);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("files", imgFile.getName(), requestFile);

        // Same wiring as the other calls, but the subscription goes to sendMultiPartFileToServer
        // with both parts: io for the upload, main thread for the outcome, and disposal of the
        // Single cancels the inner subscription.
        return Single.create(singleEmitter ->
            singleEmitter.setDisposable(App.instance.getApiService().sendMultiPartFileToServer(dataPart, filePart)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responceBodyUpdatePicrureResult -> {

                // Only the image path string is emitted on success. If a successful reply holds a
                // null path, RxJava 2's emitter turns onSuccess(null) into a NullPointerException
                // delivered through onError.
                if(!responceBodyUpdatePicrureResult.isHasError()) {
                    singleEmitter.onSuccess(responceBodyUpdatePicrureResult.getImagePath());
                } else {
                    // The upload error number goes onto the shared exception, which is then
                    // emitted, exactly as in every other method.
                    serverAPIException.setErrorNumber(responceBodyUpdatePicrureResult.getErrorNumber());
                    singleEmitter.onError(serverAPIException);
                }

                    },
                    e -> singleEmitter.onError(new ServerAPIException(e))
            )));

    }

    /**
     * Marks officeID as a favorite of clientID. The reply carries no data, so the result is a
     * Completable that only completes or errors. Like every write in this class, it posts through
     * the generic responceBaseServices call; only the request body object differs between these
     * calls.
     */
    public Completable addClientFavoriteOffice(int clientID, int officeID) {

        RequestBodyAddClientFavoriteOffice requestBodyAddClientFavoriteOffice = new RequestBodyAddClientFavoriteOffice();

        requestBodyAddClientFavoriteOffice.setClientID(clientID);
        requestBodyAddClientFavoriteOffice.setOfficeID(officeID);

        RequestBody requestBody = requestBodyAddClientFavoriteOffice.getRetroRequestBody();

        // Completable.create mirrors the Single pattern: nothing is sent before subscription, the
        // request runs on io, completion or error is signalled on the main thread, and disposing
        // the Completable disposes the inner subscription.
        return Completable.create(completableEmitter ->
            completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    responceBodyBase -> {
                        // hasError false means the server accepted the request; no other field of
                        // the base response is read.
                        if(!responceBodyBase.isHasError()) {
                            completableEmitter.onComplete();
                        } else {
                            // Rejected by the server: its error number is attached to the shared
                            // exception, and that instance becomes the Completable's error.
                            serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                            completableEmitter.onError(serverAPIException);
                        }

                    },
                    throwable -> completableEmitter.onError(new ServerAPIException(throwable))
            )));
    }

    /**
     * Adds providerID to clientID's favorites through the same responceBaseServices call used by
     * the other favorite adds and removes.
     */
    public Completable addClientFavoriteProvider(int clientID, int providerID) {

        RequestBodyAddClientFavoriteProvider requestBodyAddClientFavoriteProvider = new RequestBodyAddClientFavoriteProvider();

        requestBodyAddClientFavoriteProvider.setClientID(clientID);
        requestBodyAddClientFavoriteProvider.setProviderID(providerID);

        RequestBody requestBody = requestBodyAddClientFavoriteProvider.getRetroRequestBody();

        return Completable.create(completableEmitter ->
            completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responceBodyBase -> {
                // A completion here carries no data; a caller that shows the favorites list must
                // fetch it again, for example through getClientFavoriteProviders.
                if(!responceBodyBase.isHasError()) {
                    completableEmitter.onComplete();
                } else {
                    // Server refusals, such as a provider that cannot be added, come back only as
                    // an error number on the shared exception; the helper does not interpret the
                    // number.
                    serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                    completableEmitter.onError(serverAPIException);
                }
            },
            e -> completableEmitter.onError(new ServerAPIException(e)))
        ));
    }

    /**
     * Lint's CheckResult check flags calls whose return value is ignored. Here the Disposable
     * returned by the inner subscribe goes to the emitter, so the annotation silences nothing. The
     * method adds a service to the client's favorites through the same generic call as the other
     * favorite methods.
     */
    @SuppressLint("CheckResult")
    public Completable addClientFavoriteService(int clientID, int serviceID) {

        // The body is built at call time like everywhere else; the returned Completable only sends
        // it once subscribed.
        RequestBodyAddClientFavoriteService requestBodyAddClientFavoriteService = new RequestBodyAddClientFavoriteService();
        requestBodyAddClientFavoriteService.setClientID(clientID);
        requestBodyAddClientFavoriteService.setServiceID(serviceID);
        RequestBody requestBody = requestBodyAddClientFavoriteService.getRetroRequestBody();

        // Same emitter wiring as addClientFavoriteOffice: the request runs on io, the outcome
        // arrives on the main thread, and disposal reaches the inner subscription.
        return Completable.create(completableEmitter ->
                completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyBase -> {
                                    // Completion depends only on the hasError flag of the base
                                    // response.
                                    if (!responceBodyBase.isHasError()) {
                                        completableEmitter.onComplete();
                                    } else {
                                        serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                                        completableEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> completableEmitter.onError(new ServerAPIException(e)))
        ));
    }

    /**
     * Tells the server the bank's answer for one wallet payment. The record's text values are
     * sent as numbers: amount and clientID as ints, timeStamp as a long. On a paid result the
     * server adds the amount to the client's wallet.
     */
    public Completable bankPaymentTemp(BankPayment bankPayment, int action, boolean result,
                                       String transactionReferenceID, int platformType) {

        RequestBodyBankPaymentTemp requestBodyBankPaymentTemp = new RequestBodyBankPaymentTemp();
        // Integer.parseInt runs here, at call time and outside the Completable. A clientID that is
        // null, empty or not a whole number throws NumberFormatException directly from
        // bankPaymentTemp instead of reaching onError.
        requestBodyBankPaymentTemp.setClientID(Integer.parseInt(bankPayment.clientID));
        // invoiceNumber and invoiceDate are copied from the record without any parsing.
        requestBodyBankPaymentTemp.setInvoiceNumber(bankPayment.invoiceNumber);
        requestBodyBankPaymentTemp.setInvoiceDate(bankPayment.invoiceDate);
        // amount must also fit an int. "250000" becomes 250000, but "2500000000" exceeds
        // 2147483647 and "12.5" has a fraction, and both throw NumberFormatException at this
        // point, before any Completable exists.
        requestBodyBankPaymentTemp.setAmount(Integer.parseInt(bankPayment.amount));
        // timeStamp is parsed as a long, so a 13-digit value that would overflow the int fields
        // above is accepted; a non-numeric value throws here as well.
        requestBodyBankPaymentTemp.setTimeStamp(Long.parseLong(bankPayment.timeStamp));
        // The bank reference ID, the result flag, action and platformType come straight from the
        // caller and are stored as given.
        requestBodyBankPaymentTemp.setTransactionReferenceID(transactionReferenceID);
        requestBodyBankPaymentTemp.setResult(result);
        requestBodyBankPaymentTemp.setAction(action);
        requestBodyBankPaymentTemp.setPlatformType(platformType);

        RequestBody requestBody = requestBodyBankPaymentTemp.getRetroRequestBody();

        // From here on the method behaves like the other writes: one post to responceBaseServices
        // per subscription, with the outcome delivered on the main thread.
        return Completable.create(completableEmitter ->
                completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyBase -> {
                                    // The Completable completes only when the server reports no
                                    // error for this payment record.
                                    if (!responceBodyBase.isHasError()) {
                                        completableEmitter.onComplete();
                                    } else {
                                        // A refused payment record is reported through the shared
                                        // exception's error number, the same way as any other
                                        // server-side error.
                                        serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                                        completableEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> completableEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Sends the new mobile number together with a verification code for clientID, and succeeds
     * when the server replies with hasError false. sendChangeMobileNumberVerifyCode posts the same
     * clientID and newMobileNumber fields but without a code.
     */
    public Completable changeClientMobileNumber(int clientID, String newMobileNumber, String verifyCode) {

        RequestBodyChangeClientMobileNumber requestBodyChangeClientMobileNumber = new RequestBodyChangeClientMobileNumber();

        requestBodyChangeClientMobileNumber.setClientID(clientID);
        requestBodyChangeClientMobileNumber.setNewMobileNumber(newMobileNumber);
        requestBodyChangeClientMobileNumber.setVerifyCode(verifyCode);

        RequestBody requestBody = requestBodyChangeClientMobileNumber.getRetroRequestBody();

        // Nothing is sent until a subscriber arrives; the result is signalled on the main thread.
        return Completable.create(completableEmitter ->
            completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responceBodyBase -> {
                        // No new data comes back. A caller that keeps the client's number locally
                        // has to update or re-read it itself, for example through getClientInfo.
                        if(!responceBodyBase.isHasError()) {
                            completableEmitter.onComplete();
                        } else {
                            serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                            completableEmitter.onError(serverAPIException);
                        }
                    },
                    e -> completableEmitter.onError(new ServerAPIException(e)))
        ));
    }

    /**
     * Checks a promo code on its own, with no client or services attached, through the same
     * checkPromoCode call as CheckPromoCodeByOwner, and emits the full response object rather than
     * a single field.
     */
    public Single<ResponceBodyPromoCode> checkPromoCode(String promoCode) {

        RequestBodyCheckPromoCode requestBodyCheckPromoCode = new RequestBodyCheckPromoCode();
        requestBodyCheckPromoCode.setPromoCode(promoCode);
        RequestBody requestBody = requestBodyCheckPromoCode.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().checkPromoCode(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyPromoCode -> {
                                    // The whole ResponceBodyPromoCode is emitted, including its
                                    // hasError flag, which is always false at this point.
                                    if (!responceBodyPromoCode.isHasError()) {
                                        singleEmitter.onSuccess(responceBodyPromoCode);
                                    } else {
                                        serverAPIException.setErrorNumber(responceBodyPromoCode.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))
        ));
    }

    /**
     * Runs the advanced service search and emits one page of services. sortType and filterType are
     * boxed Integers, so null can be sent for them; every other number is a primitive and always
     * carries a value. location and currentLocation are set as two separate fields of the body.
     */
    public Single<List<Service>> clientAdvanceSearch(String title, int serviceCategoryID, GeoLocation location,
                                                     long date, double fromPrice, double toPrice, Integer sortType,
                                                     Integer filterType, int startRowIndex,
                                                     int recordCount, GeoLocation currentLocation) {

        // Every argument is copied into the body unchanged; the helper itself does no range check
        // on prices, dates or paging values.
        RequestBodyClientAdvanceSearch requestBodyClientAdvanceSearch = new RequestBodyClientAdvanceSearch();

        requestBodyClientAdvanceSearch.setTitle(title);
        requestBodyClientAdvanceSearch.setServiceCategoryID(serviceCategoryID);
        requestBodyClientAdvanceSearch.setLocation(location);
        requestBodyClientAdvanceSearch.setDate(date);
        requestBodyClientAdvanceSearch.setFromPrice(fromPrice);
        requestBodyClientAdvanceSearch.setToPrice(toPrice);
        // filterType is set before sortType, unlike the parameter order.
        requestBodyClientAdvanceSearch.setFilterType(filterType);
        requestBodyClientAdvanceSearch.setSortType(sortType);
        requestBodyClientAdvanceSearch.setStartRowIndex(startRowIndex);
        requestBodyClientAdvanceSearch.setRecordCount(recordCount);
        requestBodyClientAdvanceSearch.setCurrentLocation(currentLocation);
        // countryID is not a parameter. It is read from DataStorageHelper when this method runs,
        // so a country change made after the Single is created but before it is subscribed is not
        // picked up.
        requestBodyClientAdvanceSearch.setCountryID(DataStorageHelper.getInstance().getCountryId());

        RequestBody requestBody = requestBodyClientAdvanceSearch.getRetroRequestBody();

        // Posts to the dedicated clientAdvanceSearch call, not the generic getServices used by
        // quickSearch.
        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().clientAdvanceSearch(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyAdvanceSearch -> {
                                    // Only getServices is emitted. An empty list passes through as
                                    // a normal result, but a null list from a successful reply
                                    // ends as a NullPointerException error from the emitter.
                                    if (!responceBodyAdvanceSearch.isHasError()) {
                                        singleEmitter.onSuccess(responceBodyAdvanceSearch.getServices());
                                    } else {
                                        serverAPIException.setErrorNumber(responceBodyAdvanceSearch.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))
        ));
    }

    /**
     * Cancels bookID for clientID. A reason ID, a free-text description and the caller's
     * GeoLocation are all passed through unchanged, and the reply only signals completion or an
     * error.
     */
    public Completable clientBookCancel(int clientID, int bookID,
                                        int clientBookCancelReasonID,
                                        String clientBookCancelReasonDescription,
                                        GeoLocation geoLocation) {

        RequestBodyClientBookCancel requestBodyClientBookCancel = new RequestBodyClientBookCancel();

        requestBodyClientBookCancel.setClientID(clientID);
        requestBodyClientBookCancel.setBookID(bookID);
        requestBodyClientBookCancel.setClientBookCancelReasonID(clientBookCancelReasonID);
        requestBodyClientBookCancel.setClientBookCancelReasonDescription(clientBookCancelReasonDescription);
        requestBodyClientBookCancel.setLocation(geoLocation);

        RequestBody requestBody = requestBodyClientBookCancel.getRetroRequestBody();

        // Cancellation goes through the generic responceBaseServices call; the cancel body alone
        // separates it from the other writes.
        return Completable.create(completableEmitter ->
            completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responceBodyBase -> {
                        // Completion means the server accepted the cancellation; the local copy of
                        // the booking is not touched here.
                        if(!responceBodyBase.isHasError()) {
                            completableEmitter.onComplete();
                        } else {
                            serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                            completableEmitter.onError(serverAPIException);
                        }
                    },
                    e -> completableEmitter.onError(new ServerAPIException(e)))
        ));
    }

    /**
     * Creates a booking and reports only success or failure. No booking object or ID comes back,
     * so a caller that needs one has to fetch it afterwards, for example through getClientBooks.
     * promoCodeID is a boxed Integer, so a booking without a code can pass null; all other numbers
     * are primitives.
     */
    public Completable createBook(int clientID, int providerID, int serviceIDs[], int providerCalendarID, long date, int startDayMinute,
                                  int endDayMinute, Integer promoCodeID, String clientNote,
                                  int paymentType, GeoLocation geoLocation) {

        // Every argument goes into the body as given, including the serviceIDs array, the calendar
        // ID and the start and end minutes; none of them is checked here.
        RequestBodyCreateBook requestBodyCreateBook = new RequestBodyCreateBook();
        requestBodyCreateBook.setClientID(clientID);
        requestBodyCreateBook.setProviderID(providerID);
        requestBodyCreateBook.setClientNote(clientNote);
        requestBodyCreateBook.setDate(date);
        requestBodyCreateBook.setEndDayMinute(endDayMinute);
        requestBodyCreateBook.setStartDayMinute(startDayMinute);
        requestBodyCreateBook.setPaymentType(paymentType);
        requestBodyCreateBook.setGeoLocation(geoLocation);
        requestBodyCreateBook.setServiceIDs(serviceIDs);
        requestBodyCreateBook.setProviderCalendarID(providerCalendarID);
        requestBodyCreateBook.setPromoCodeID(promoCodeID);

        // The body is built once at call time, so subscribing twice to the returned Completable
        // posts the same booking twice.
        RequestBody requestBody = requestBodyCreateBook.getRetroRequestBody();

        // Like the other writes, the booking is posted through responceBaseServices, on io, with
        // the outcome on the main thread.
        return Completable.create(completableEmitter ->
            completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responceBodyBase -> {
                        // hasError false is the only signal that the booking was created.
                        if(!responceBodyBase.isHasError()) {
                            completableEmitter.onComplete();
                        } else {
                            serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                            completableEmitter.onError(serverAPIException);
                        }
                    },
                    e -> completableEmitter.onError(new ServerAPIException(e)))
        ));
    }

    /**
     * Deletes a message by providerMessageID alone: the RequestBodyDeleteClientMessage body
     * carries no client ID, and the outcome is only a completion or an error.
     */
    public Completable deleteProviderMessage(int providerMessageID) {

        RequestBodyDeleteClientMessage requestBodyDeleteClientMessage = new RequestBodyDeleteClientMessage();
        requestBodyDeleteClientMessage.setProviderMessageID(providerMessageID);
        RequestBody requestBody = requestBodyDeleteClientMessage.getRetroRequestBody();

        return Completable.create(completableEmitter ->
            completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responceBodyBase -> {
                        // A completion here says nothing about the list a caller may be showing;
                        // refreshing it through getClientMessages is left to the caller.
                        if(!responceBodyBase.isHasError()) {
                            completableEmitter.onComplete();
                        } else {
                            serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                            completableEmitter.onError(serverAPIException);
                        }
                    },
                    e -> completableEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Fetches one booking by its ID and emits the Book taken from the getBookByBookID reply.
     */
    public Single<Book> getBookByBookID(int bookID) {

        RequestBodyGetBookByBookID requestBodyGetBookByBookID = new RequestBodyGetBookByBookID();
        requestBodyGetBookByBookID.setBookID(bookID);
        RequestBody requestBody = requestBodyGetBookByBookID.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getBookByBookID(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBodyGetBookByBookID -> {
                        // A successful reply with no book inside becomes a NullPointerException
                        // error from the emitter, not an empty success.
                        if(!responceBodyGetBookByBookID.isHasError()) {
                            singleEmitter.onSuccess(responceBodyGetBookByBookID.getBook());
                        } else {
                            serverAPIException.setErrorNumber(responceBodyGetBookByBookID.getErrorNumber());
                            singleEmitter.onError(serverAPIException);
                        }
                    },
                    e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Fetches a campaign by its ID through getCampaignByCampianID, named as it stands, and emits
     * the Campaign from the reply.
     */
    public Single<Campaign> getCampaignByCampianID(int campaignID) {

        RequestBodyGetCampaignByCampianID requestBodyGetCampaignByCampianID = new RequestBodyGetCampaignByCampianID();
        requestBodyGetCampaignByCampianID.setCampaignID(campaignID);
        RequestBody requestBody = requestBodyGetCampaignByCampianID.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getCampaignByCampianID(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBodyGetCampaign -> {
                            // Only getCampaign is emitted; the rest of the reply is dropped.
                            if(!responceBodyGetCampaign.isHasError()) {
                                singleEmitter.onSuccess(responceBodyGetCampaign.getCampaign());
                            } else {
                                serverAPIException.setErrorNumber(responceBodyGetCampaign.getErrorNumber());
                                singleEmitter.onError(serverAPIException);
                            }
                        },
                        e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lists one page of services for campaignID. It uses the generic getServices call that
     * getProviderServices and quickSearch share; what comes back depends on the body, here a
     * RequestBodyGetCampaignServices carrying the campaign, sort, paging, location and the stored
     * countryID.
     */
    public Single<List<Service>> getChampionServices(int campaignID, int sortType,
                                                     int startRowIndex, int recordCount,
                                                     GeoLocation location) {

        RequestBodyGetCampaignServices requestBodyGetCampaignServices = new RequestBodyGetCampaignServices();
        requestBodyGetCampaignServices.setCampaignID(campaignID);
        requestBodyGetCampaignServices.setSortType(sortType);
        requestBodyGetCampaignServices.setStartRowIndex(startRowIndex);
        requestBodyGetCampaignServices.setRecordCount(recordCount);
        requestBodyGetCampaignServices.setLocation(location);
        // countryID is read from DataStorageHelper at call time, as in the search methods, not
        // when the Single is subscribed.
        requestBodyGetCampaignServices.setCountryID(DataStorageHelper.getInstance().getCountryId());

        RequestBody requestBody = requestBodyGetCampaignServices.getRetroRequestBody();

        // The getServices reply is unwrapped the same way for all three callers, so a change to
        // that reply type affects this method, getProviderServices and quickSearch alike.
        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getServices(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBodyServices -> {
                            if(!responceBodyServices.isHasError()) {
                                singleEmitter.onSuccess(responceBodyServices.getServices());
                            } else {
                                serverAPIException.setErrorNumber(responceBodyServices.getErrorNumber());
                                singleEmitter.onError(serverAPIException);
                            }
                        },
                        e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lint's CheckResult annotation stays, though no Disposable is ignored here. The method
     * lists one page of the client's bookings, filtered by bookStatus and ordered by sortField.
     */
    @SuppressLint("CheckResult")
    public Single<List<Book>> getClientBooks(int clientID, int bookStatus, int sortField, int startRowIndex,
                                             int recordCount) {

        // bookStatus, sortField and the paging values go to the server unchanged; unlike the
        // search methods, no countryID is added.
        RequestBodyGetClientBooks requestBodyGetClientBooks = new RequestBodyGetClientBooks();
        requestBodyGetClientBooks.setClientID(clientID);
        requestBodyGetClientBooks.setBookStatus(bookStatus);
        requestBodyGetClientBooks.setSortField(sortField);
        requestBodyGetClientBooks.setStartRowIndex(startRowIndex);
        requestBodyGetClientBooks.setRecordCount(recordCount);

        RequestBody requestBody = requestBodyGetClientBooks.getRetroRequestBody();

        // Emits only getBooks from the reply; an empty page arrives as an empty list, a null one
        // as a NullPointerException error.
        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getClientBooks(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBodyBooks -> {
                            if(!responceBodyBooks.isHasError()) {
                                singleEmitter.onSuccess(responceBodyBooks.getBooks());
                            } else {
                                serverAPIException.setErrorNumber(responceBodyBooks.getErrorNumber());
                                singleEmitter.onError(serverAPIException);
                            }
                        },
                        e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Fetches the list of booking cancellation reasons. The body object is sent without any field
     * set by this method.
     */
    public Single<List<ClientBookCancelReason>> getClientBooksCancelReason() {

        RequestBodyGetClientBookCancelReasons requestBodyGetClientBookCancelReasons = new RequestBodyGetClientBookCancelReasons();
        RequestBody requestBody = requestBodyGetClientBookCancelReasons.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getClientBookCancelReason(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBodyClientBookCancelReason -> {
                            if (!responceBodyClientBookCancelReason.isHasError()) {
                                // Emits getClientBookCancelReasons from the reply.
                                singleEmitter.onSuccess(responceBodyClientBookCancelReason.getClientBookCancelReasons());
                            } else {
                                serverAPIException.setErrorNumber(responceBodyClientBookCancelReason.getErrorNumber());
                                singleEmitter.onError(serverAPIException);
                            }
                        },
                        e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lists clientID's favorite offices one page at a time. startRowIndex and recordCount go to
     * the server unchanged; the helper keeps no paging state, so each next page needs a new call
     * with a new startRowIndex.
     */
    public Single<List<Office>> getClientFavoriteOffices(int clientID, int startRowIndex, int recordCount) {

        RequestBodyGetClientFavoriteOffices requestBodyGetClientFavoriteOffices = new RequestBodyGetClientFavoriteOffices();
        requestBodyGetClientFavoriteOffices.setClientID(clientID);
        requestBodyGetClientFavoriteOffices.setStartRowIndex(startRowIndex);
        requestBodyGetClientFavoriteOffices.setRecordCount(recordCount);

        RequestBody requestBody = requestBodyGetClientFavoriteOffices.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getClientFavoriteOffices(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBodyFavoriteOffices -> {
                            // Only the offices list is emitted, with the same null rule as the
                            // other list calls.
                            if(!responceBodyFavoriteOffices.isHasError()) {
                                singleEmitter.onSuccess(responceBodyFavoriteOffices.getOffices());
                            } else {
                                serverAPIException.setErrorNumber(responceBodyFavoriteOffices.getErrorNumber());
                                singleEmitter.onError(serverAPIException);
                            }
                        },
                        e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lists clientID's favorite providers page by page, with the same pass-through paging as
     * getClientFavoriteOffices.
     */
    public Single<List<Provider>> getClientFavoriteProviders(int clientID, int startRowIndex, int recordCount) {

        RequestBodyGetClientFavoriteProviders requestBodyGetClientFavoriteProviders = new RequestBodyGetClientFavoriteProviders();
        requestBodyGetClientFavoriteProviders.setClientID(clientID);
        requestBodyGetClientFavoriteProviders.setStartRowIndex(startRowIndex);
        requestBodyGetClientFavoriteProviders.setRecordCount(recordCount);

        RequestBody requestBody = requestBodyGetClientFavoriteProviders.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getClientFavoriteProviders(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBodyFavoriteProviders -> {
                            // Emits getProviders from the favorites reply.
                            if(!responceBodyFavoriteProviders.isHasError()) {
                                singleEmitter.onSuccess(responceBodyFavoriteProviders.getProviders());
                            } else {
                                serverAPIException.setErrorNumber(responceBodyFavoriteProviders.getErrorNumber());
                                singleEmitter.onError(serverAPIException);
                            }
                        },
                        e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lists clientID's favorite services page by page; this call has its own reply type and does
     * not go through the generic getServices call.
     */
    public Single<List<Service>> getClientFavoriteServices(int clientID, int startRowIndex, int recordCount) {

        RequestBodyGetClientFavoriteServices requestBodyGetClientFavoriteServices = new RequestBodyGetClientFavoriteServices();
        requestBodyGetClientFavoriteServices.setClientID(clientID);
        requestBodyGetClientFavoriteServices.setStartRowIndex(startRowIndex);
        requestBodyGetClientFavoriteServices.setRecordCount(recordCount);

        RequestBody requestBody = requestBodyGetClientFavoriteServices.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getClientFavoriteServices(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyFavoriteServices -> {
                                    // Emits getServices from the favorites reply.
                                    if (!responceBodyFavoriteServices.isHasError()) {
                                        singleEmitter.onSuccess(responceBodyFavoriteServices.getServices());
                                    } else {
                                        serverAPIException.setErrorNumber(responceBodyFavoriteServices.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Fetches clientID's profile and emits the Client object from the reply.
     */
    public Single<Client> getClientInfo(int clientID) {

        RequestBodyGetClientInfo requestBodyGetClientInfo = new RequestBodyGetClientInfo();
        requestBodyGetClientInfo.setClientID(clientID);
        RequestBody requestBody = requestBodyGetClientInfo.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getClientInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBodyClientInfo -> {
                            // Nothing is cached here: every subscription posts a new request and
                            // emits a new Client from the server.
                            if(!responceBodyClientInfo.isHasError()) {
                                singleEmitter.onSuccess(responceBodyClientInfo.getClient());
                            } else {
                                serverAPIException.setErrorNumber(responceBodyClientInfo.getErrorNumber());
                                singleEmitter.onError(serverAPIException);
                            }
                        },
                        e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Fetches one message for clientID. The body carries both clientID and messageID, the call
     * used is getProviderMessageDetail, and the emitted Message comes from getMessage.
     */
    public Single<Message> getClientMessageDetail(int clientID, int messageID) {

        RequestBodyGetClientMessageDetail requestBodyGetClientMessageDetail = new RequestBodyGetClientMessageDetail();
        requestBodyGetClientMessageDetail.setClientID(clientID);
        requestBodyGetClientMessageDetail.setMessageID(messageID);
        RequestBody requestBody = requestBodyGetClientMessageDetail.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getProviderMessageDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responceBodyGetMessageDetail -> {
                            // Only the Message is emitted; a null message in a successful reply
                            // becomes a NullPointerException error.
                            if(!responceBodyGetMessageDetail.isHasError()) {
                                singleEmitter.onSuccess(responceBodyGetMessageDetail.getMessage());
                            } else {
                                serverAPIException.setErrorNumber(responceBodyGetMessageDetail.getErrorNumber());
                                singleEmitter.onError(serverAPIException);
                            }
                        },
                        e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Searches clientID's messages by searchText and emits one page. sortType and filterType are
     * boxed, so null may be sent. The API call used is getProviderMessages.
     */
    public Single<List<Message>> getClientMessages(int clientID, String searchText, Integer sortType, Integer filterType,
                                                   int startRowIndex, int recordCount) {

        RequestBodyGetClientMessages requestBodyGetClientMessages = new RequestBodyGetClientMessages();
        requestBodyGetClientMessages.setClientID(clientID);
        requestBodyGetClientMessages.setSearchText(searchText);
        requestBodyGetClientMessages.setFilterType(filterType);
        requestBodyGetClientMessages.setSortType(sortType);
        requestBodyGetClientMessages.setStartRowIndex(startRowIndex);
        requestBodyGetClientMessages.setRecordCount(recordCount);

        RequestBody requestBody = requestBodyGetClientMessages.getRetroRequestBody();

        return Single.create(singleEmitter ->
                    singleEmitter.setDisposable(App.instance.getApiService().getProviderMessages(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(responceBodyGetMessages -> {
                                // Emits getMessages from the reply.
                                if (!responceBodyGetMessages.isHasError()) {
                                    singleEmitter.onSuccess(responceBodyGetMessages.getMessages());
                                } else {
                                    serverAPIException.setErrorNumber(responceBodyGetMessages.getErrorNumber());
                                    singleEmitter.onError(serverAPIException);
                                }
                            },e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lists clientID's wallet transactions page by page; sortType and filterType are boxed
     * Integers and may be null.
     */
    public Single<List<ClientWalletTransaction>> getClientWalletTransactions(int clientID, Integer sortType, Integer filterType,
                                                             int startRowIndex, int recordCount) {

        RequestBodyGetClientWalletTransactions requestBodyGetClientWalletTransactions = new RequestBodyGetClientWalletTransactions();
        requestBodyGetClientWalletTransactions.setClientID(clientID);
        requestBodyGetClientWalletTransactions.setFilterType(filterType);
        requestBodyGetClientWalletTransactions.setSortType(sortType);
        requestBodyGetClientWalletTransactions.setStartRowIndex(startRowIndex);
        requestBodyGetClientWalletTransactions.setRecordCount(recordCount);

        RequestBody requestBody = requestBodyGetClientWalletTransactions.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getClientWalletTransactions(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBodyClientWalletTransactions -> {
                            if(!responseBodyClientWalletTransactions.isHasError()) {
                                // Emits getClientWalletTransactions from the reply.
                                singleEmitter.onSuccess(responseBodyClientWalletTransactions.getClientWalletTransactions());
                            } else {
                                serverAPIException.setErrorNumber(responseBodyClientWalletTransactions.getErrorNumber());
                                singleEmitter.onError(serverAPIException);
                            }
                        },
                        e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lists offices for a featureID and referenceID pair. location, paging and the countryID read
     * from DataStorageHelper at call time go into the same body.
     */
    public Single<List<Office>> getFeatureOffices(int featureID, int referenceID,
                                                  GeoLocation location, int startRowIndex, int recordCount) {

        RequestBodyGetFeatureOffices requestBodyGetFeatureOffices = new RequestBodyGetFeatureOffices();
        requestBodyGetFeatureOffices.setFeatureID(featureID);
        requestBodyGetFeatureOffices.setReferenceID(referenceID);
        requestBodyGetFeatureOffices.setLocation(location);
        requestBodyGetFeatureOffices.setStartRowIndex(startRowIndex);
        requestBodyGetFeatureOffices.setRecordCount(recordCount);
        requestBodyGetFeatureOffices.setCountryID(DataStorageHelper.getInstance().getCountryId());

        RequestBody requestBody = requestBodyGetFeatureOffices.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getFeatureOffices(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBodyFeatureOffices -> {
                            // Emits getOffices from the getFeatureOffices reply.
                            if(!responseBodyFeatureOffices.isHasError()) {
                                singleEmitter.onSuccess(responseBodyFeatureOffices.getOffices());
                            } else {
                                serverAPIException.setErrorNumber(responseBodyFeatureOffices.getErrorNumber());
                                singleEmitter.onError(serverAPIException);
                            }
                        },
                        e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Provider counterpart of getFeatureOffices, with the same fields: featureID, referenceID,
     * location, paging and the stored countryID.
     */
    public Single<List<Provider>> getFeatureProviders(int featureID, int referenceID,
                                                                GeoLocation location, int startRowIndex, int recordCount) {

        RequestBodyGetFeatureProviders requestBodyGetFeatureProviders = new RequestBodyGetFeatureProviders();
        requestBodyGetFeatureProviders.setFeatureID(featureID);
        requestBodyGetFeatureProviders.setReferenceID(referenceID);
        requestBodyGetFeatureProviders.setLocation(location);
        requestBodyGetFeatureProviders.setStartRowIndex(startRowIndex);
        requestBodyGetFeatureProviders.setRecordCount(recordCount);
        requestBodyGetFeatureProviders.setCountryID(DataStorageHelper.getInstance().getCountryId());

        RequestBody requestBody = requestBodyGetFeatureProviders.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getFeatureProviders(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBodyFeatureProviders -> {
                                    // Emits getProviders from the getFeatureProviders reply.
                                    if(!responseBodyFeatureProviders.isHasError()) {
                                        singleEmitter.onSuccess(responseBodyFeatureProviders.getProviders());
                                    } else {
                                        serverAPIException.setErrorNumber(responseBodyFeatureProviders.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Unlike getFeatureOffices and getFeatureProviders, this body has no location and no
     * countryID; only featureID, referenceID and paging are sent.
     */
    public Single<List<Service>> getFeatureServices(int featureID, int referenceID,
                                                                int startRowIndex, int recordCount) {

        RequestBodyGetFeatureServices requestBodyGetFeatureServices = new RequestBodyGetFeatureServices();
        requestBodyGetFeatureServices.setFeatureID(featureID);
        requestBodyGetFeatureServices.setReferenceID(referenceID);
        requestBodyGetFeatureServices.setStartRowIndex(startRowIndex);
        requestBodyGetFeatureServices.setRecordCount(recordCount);

        RequestBody requestBody = requestBodyGetFeatureServices.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getFeatureServices(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBodyFeatureServices -> {
                                    // Emits getServices from the getFeatureServices reply.
                                    if(!responseBodyFeatureServices.isHasError()) {
                                        singleEmitter.onSuccess(responseBodyFeatureServices.getServices());
                                    } else {
                                        serverAPIException.setErrorNumber(responseBodyFeatureServices.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Fetches the feature slides. There are no parameters, and the body is sent without any field
     * set here.
     */
    public Single<List<FeatureSlide>> getFeatureSlides() {

        RequestBodyGetFeatureSlides requestBodyGetFeatureSlides = new RequestBodyGetFeatureSlides();
        RequestBody requestBody = requestBodyGetFeatureSlides.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getFeatureSlides(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyFeatureSlides -> {
                                    if (!responceBodyFeatureSlides.isHasError()) {
                                        // Emits getFeatureSlides from the reply.
                                        singleEmitter.onSuccess(responceBodyFeatureSlides.getFeatureSlides());
                                    } else {
                                        serverAPIException.setErrorNumber(responceBodyFeatureSlides.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Fetches one office by officeID and emits the Office from the reply.
     */
    public Single<Office> getOfficeInfo(int officeID) {

        RequestBodyGetOfficeInfo requestBodyGetOfficeInfo = new RequestBodyGetOfficeInfo();
        requestBodyGetOfficeInfo.setOfficeID(officeID);
        RequestBody requestBody = requestBodyGetOfficeInfo.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getOfficeInfo(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyOfficeInfo -> {
                                    if(!responceBodyOfficeInfo.isHasError()) {
                                        singleEmitter.onSuccess(responceBodyOfficeInfo.getOffice());
                                    } else {
                                        serverAPIException.setErrorNumber(responceBodyOfficeInfo.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lists the providers of officeID page by page, with paging passed through unchanged.
     */
    public Single<List<Provider>> getOfficeProviders(int officeID, int startRowIndex,
                                                               int recordCount) {

        RequestBodyGetOfficeProviders requestBodyGetOfficeProviders = new RequestBodyGetOfficeProviders();
        requestBodyGetOfficeProviders.setOfficeID(officeID);
        requestBodyGetOfficeProviders.setStartRowIndex(startRowIndex);
        requestBodyGetOfficeProviders.setRecordCount(recordCount);

        RequestBody requestBody = requestBodyGetOfficeProviders.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getOfficeProviders(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyOfficeProviders -> {
                                    // Emits getProviders from the getOfficeProviders reply.
                                    if(!responceBodyOfficeProviders.isHasError()) {
                                        singleEmitter.onSuccess(responceBodyOfficeProviders.getProviders());
                                    } else {
                                        serverAPIException.setErrorNumber(responceBodyOfficeProviders.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lists reviews of officeID page by page. They arrive as ClientReview objects, the same type
     * that getProviderReview and getServiceReviews emit.
     */
    public Single<List<ClientReview>> getOfficeReview(int officeID, int startRowIndex,
                                                                       int recordCount) {

        RequestBodyGetOfficeReviews requestBodyGetOfficeReviews = new RequestBodyGetOfficeReviews();
        requestBodyGetOfficeReviews.setOfficeID(officeID);
        requestBodyGetOfficeReviews.setStartRowIndex(startRowIndex);
        requestBodyGetOfficeReviews.setRecordCount(recordCount);

        RequestBody requestBody = requestBodyGetOfficeReviews.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getOfficeReview(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBodyOfficeReview -> {
                                    // Emits getOfficeReviews from the reply.
                                    if(!responseBodyOfficeReview.isHasError()) {
                                        singleEmitter.onSuccess(responseBodyOfficeReview.getOfficeReviews());
                                    } else {
                                        serverAPIException.setErrorNumber(responseBodyOfficeReview.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lists offices around location within radius, capped at recordCount. There is no
     * startRowIndex, so only one batch can be requested, and no countryID is added. radius is an
     * int sent as given.
     */
    public Single<List<Office>> getOfficesByLocation(GeoLocation location, int radius, int recordCount) {

        RequestBodyGetOfficesByLocation requestBodyGetOfficesByLocation = new RequestBodyGetOfficesByLocation();
        requestBodyGetOfficesByLocation.setLocation(location);
        requestBodyGetOfficesByLocation.setRadius(radius);
        requestBodyGetOfficesByLocation.setRecordCount(recordCount);

        RequestBody requestBody = requestBodyGetOfficesByLocation.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getOfficesByLocation(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBodyOfficesByLocation -> {
                                    // Emits getOffices from the getOfficesByLocation reply.
                                    if(!responseBodyOfficesByLocation.isHasError()) {
                                        singleEmitter.onSuccess(responseBodyOfficesByLocation.getOffices());
                                    } else {
                                        serverAPIException.setErrorNumber(responseBodyOfficesByLocation.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lists the calendar events of providerID for one date. date is a long passed through
     * unchanged, so its form is set entirely by the caller.
     */
    public Single<List<ProviderCalendarEvent>> getProviderCalendarEventsByDate(int providerID, long date) {

        RequestBodyGetProviderCalendarEventsByDate requestBodyGetProviderCalendarEventsByDate = new RequestBodyGetProviderCalendarEventsByDate();
        requestBodyGetProviderCalendarEventsByDate.setProviderID(providerID);
        requestBodyGetProviderCalendarEventsByDate.setDate(date);
        RequestBody requestBody = requestBodyGetProviderCalendarEventsByDate.getRetroRequestBody();

        return Single.create(singleEmitter ->
            singleEmitter.setDisposable(App.instance.getApiService().getProviderCalendarEventsByDate(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responseBodyGetProviderCalendarEventsByDate -> {
                        if(!responseBodyGetProviderCalendarEventsByDate.isHasError()) {
                            // Emits getProviderCalendarEvents from the reply.
                            singleEmitter.onSuccess(responseBodyGetProviderCalendarEventsByDate.getProviderCalendarEvents());
                        } else {
                            serverAPIException.setErrorNumber(responseBodyGetProviderCalendarEventsByDate.getErrorNumber());
                            singleEmitter.onError(serverAPIException);
                        }
                    },
                    e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lists the calendars of providerID at officeID through getProviderCalendar; the emitted list
     * comes from getProviderCalendars.
     */
    public Single<List<ProviderCalendar>> getProviderCalendars(int providerID, int officeID) {

        RequestBodyGetProviderCalendars requestBodyGetProviderCalendars = new RequestBodyGetProviderCalendars();
        requestBodyGetProviderCalendars.setProviderID(providerID);
        requestBodyGetProviderCalendars.setOfficeID(officeID);

        RequestBody requestBody = requestBodyGetProviderCalendars.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getProviderCalendar(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBodyProviderCalendars -> {
                                    if(!responseBodyProviderCalendars.isHasError()) {
                                        singleEmitter.onSuccess(responseBodyProviderCalendars.getProviderCalendars());
                                    } else {
                                        serverAPIException.setErrorNumber(responseBodyProviderCalendars.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Fetches one provider by providerID and emits the Provider from the reply.
     */
    public Single<Provider> getProviderInfo(int providerID) {

        RequestBodyGetProviderInfo requestBodyGetProviderInfo = new RequestBodyGetProviderInfo();
        requestBodyGetProviderInfo.setProviderID(providerID);

        RequestBody requestBody = requestBodyGetProviderInfo.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getProviderInfo(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBodyProviderInfo -> {
                                    if(!responseBodyProviderInfo.isHasError()) {
                                        singleEmitter.onSuccess(responseBodyProviderInfo.getProvider());
                                    } else {
                                        serverAPIException.setErrorNumber(responseBodyProviderInfo.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lists reviews of providerID page by page, emitted as ClientReview objects.
     */
    public Single<List<ClientReview>> getProviderReview(int providerID, int startRowIndex,
                                                                       int recordCount) {

        RequestBodyGetProviderReviews requestBodyGetProviderReviews = new RequestBodyGetProviderReviews();
        requestBodyGetProviderReviews.setProviderID(providerID);
        requestBodyGetProviderReviews.setStartRowIndex(startRowIndex);
        requestBodyGetProviderReviews.setRecordCount(recordCount);

        RequestBody requestBody = requestBodyGetProviderReviews.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getProviderReview(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBodyProviderReview -> {
                                    if(!responseBodyProviderReview.isHasError()) {
                                        // Emits getProviderReviews from the reply.
                                        singleEmitter.onSuccess(responseBodyProviderReview.getProviderReviews());
                                    } else {
                                        serverAPIException.setErrorNumber(responseBodyProviderReview.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lists the services providerID offers at officeID through the generic getServices call shared
     * with getChampionServices and quickSearch. This body has no paging and no countryID.
     */
    public Single<List<Service>> getProviderServices(int providerID, int officeID) {

        RequestBodyGetProviderServices requestBodyGetProviderServices = new RequestBodyGetProviderServices();
        requestBodyGetProviderServices.setProviderID(providerID);
        requestBodyGetProviderServices.setOfficeID(officeID);
        RequestBody requestBody = requestBodyGetProviderServices.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getServices(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBodyServices -> {
                                    if(!responseBodyServices.isHasError()) {
                                        singleEmitter.onSuccess(responseBodyServices.getServices());
                                    } else {
                                        serverAPIException.setErrorNumber(responseBodyServices.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Fetches one service by serviceID and emits the Service from the reply.
     */
    public Single<Service> getServiceByServiceID(int serviceID) {

        RequestBodyGetServiceByServiceID requestBodyGetServiceByServiceID = new RequestBodyGetServiceByServiceID();
        requestBodyGetServiceByServiceID.setServiceID(serviceID);

        RequestBody requestBody = requestBodyGetServiceByServiceID.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getServiceByServiceID(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBodyService -> {
                                    if(!responseBodyService.isHasError()) {
                                        // A successful reply without a service becomes a
                                        // NullPointerException error from the emitter.
                                        singleEmitter.onSuccess(responseBodyService.getService());
                                    } else {
                                        serverAPIException.setErrorNumber(responseBodyService.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lists the child categories of parentID. parentID is a primitive int, so some value is always
     * sent; null cannot be.
     */
    public Single<List<ServiceCategory>> getServiceCategories(int parentID) {

        RequestBodyGetServiceCategories requestBodyGetServiceCategories = new RequestBodyGetServiceCategories();
        requestBodyGetServiceCategories.setParentID(parentID);

        RequestBody requestBody = requestBodyGetServiceCategories.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getServiceCategories(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseBodyServiceCategories -> {
                                    if(!responseBodyServiceCategories.isHasError()) {
                                        // Emits getServicesCategories from the reply.
                                        singleEmitter.onSuccess(responseBodyServiceCategories.getServicesCategories());
                                    } else {
                                        serverAPIException.setErrorNumber(responseBodyServiceCategories.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lists reviews of serviceID page by page. recordCount is set before startRowIndex here, the
     * reverse of the parameter order.
     */
    public Single<List<ClientReview>> getServiceReviews(int serviceID, int startRowIndex, int recordCount) {

        RequestBodyGetServiceReviews requestBodyGetServiceReviews = new RequestBodyGetServiceReviews();
        requestBodyGetServiceReviews.setServiceID(serviceID);
        requestBodyGetServiceReviews.setRecordCount(recordCount);
        requestBodyGetServiceReviews.setStartRowIndex(startRowIndex);

        RequestBody requestBody = requestBodyGetServiceReviews.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getServiceReviews(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBodyServiceReviews -> {
                            if(!responseBodyServiceReviews.isHasError()) {
                                // Emits getClientReviews from the reply.
                                singleEmitter.onSuccess(responseBodyServiceReviews.getClientReviews());
                            } else {
                                serverAPIException.setErrorNumber(responseBodyServiceReviews.getErrorNumber());
                                singleEmitter.onError(serverAPIException);
                            }
                        },
                        e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lint's CheckResult annotation stays, though no Disposable is ignored. The method logs in
     * with an already known clientID plus the app version and device details. It uses the same
     * getLoginResult call as loginByVerifyCode; only the body differs.
     */
    @SuppressLint("CheckResult")
    public Single<LoginResult> loginByClientID(int clientID, int platformType,
                                                                 String appVersion,
                                                                 String deviceID,
                                                                 String deviceName) {

        // Every login field comes from the caller; unlike the search methods, nothing is read from
        // DataStorageHelper.
        RequestBodyLoginByClientID requestBodyLoginByClientID = new RequestBodyLoginByClientID();
        requestBodyLoginByClientID.setClientID(clientID);
        requestBodyLoginByClientID.setDeviceID(deviceID);
        requestBodyLoginByClientID.setAppVersion(appVersion);
        requestBodyLoginByClientID.setDeviceName(deviceName);
        requestBodyLoginByClientID.setPlatformType(platformType);

        RequestBody requestBody = requestBodyLoginByClientID.getRetroRequestBody();

        // Only the LoginResult inside the reply is emitted. Storing any part of it is left to the
        // subscriber, since this helper writes nothing to DataStorageHelper.
        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getLoginResult(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyLoginResult -> {
                                    if (!responceBodyLoginResult.isHasError()) {
                                        singleEmitter.onSuccess(responceBodyLoginResult.getLoginResult());
                                    } else {
                                        // A refused login arrives as the shared exception carrying
                                        // the server's error number.
                                        serverAPIException.setErrorNumber(responceBodyLoginResult.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lint's CheckResult annotation stays here as well. The method logs in with a phone number
     * and verification code plus device details, and pairs with sendLoginVerifyCode, which takes
     * the same phone number. It shares the getLoginResult call with loginByClientID.
     */
    @SuppressLint("CheckResult")
    public Single<LoginResult> loginByVerifyCode(String phoneNumber,
                                                                   String verifyCode, int platformType, String appVersion,
                                                                   String deviceID, String deviceName) {

        // The phone number and the code are sent exactly as given; no trimming or format check
        // happens here.
        RequestBodyLoginByVerifyCode requestBodyLoginByVerifyCode = new RequestBodyLoginByVerifyCode();
        requestBodyLoginByVerifyCode.setPhoneNumber(phoneNumber);
        requestBodyLoginByVerifyCode.setVerifyCode(verifyCode);
        requestBodyLoginByVerifyCode.setDeviceID(deviceID);
        requestBodyLoginByVerifyCode.setAppVersion(appVersion);
        requestBodyLoginByVerifyCode.setDeviceName(deviceName);
        requestBodyLoginByVerifyCode.setPlatformType(platformType);

        RequestBody requestBody = requestBodyLoginByVerifyCode.getRetroRequestBody();

        // Same getLoginResult call and unwrapping as loginByClientID: the emitted value is the
        // LoginResult inside the reply.
        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getLoginResult(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyLoginResult -> {
                                    if (!responceBodyLoginResult.isHasError()) {
                                        singleEmitter.onSuccess(responceBodyLoginResult.getLoginResult());
                                    } else {
                                        // A wrong or expired code, like any other server refusal,
                                        // shows up only as the shared exception's error number.
                                        serverAPIException.setErrorNumber(responceBodyLoginResult.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Searches services by title and emits one page. Unlike clientAdvanceSearch it takes a
     * primitive sortType and no filter, price, date or category, and it posts through the generic
     * getServices call instead of clientAdvanceSearch.
     */
    public Single<List<Service>> quickSearch(
                                                String title,
                                                int startRowIndex,
                                                int recordCount,
                                                int sortType,
                                                GeoLocation currentLocation) {

        RequestBodyClientQuickSearch requestBodyClientQuickSearch = new RequestBodyClientQuickSearch();
        requestBodyClientQuickSearch.setTitle(title);
        requestBodyClientQuickSearch.setStartRowIndex(startRowIndex);
        requestBodyClientQuickSearch.setRecordCount(recordCount);
        requestBodyClientQuickSearch.setSortType(sortType);
        requestBodyClientQuickSearch.setCurrentLocation(currentLocation);
        // countryID is again read from DataStorageHelper at call time.
        requestBodyClientQuickSearch.setCountryID(DataStorageHelper.getInstance().getCountryId());

        RequestBody requestBody = requestBodyClientQuickSearch.getRetroRequestBody();

        return Single.create(singleEmitter ->
                singleEmitter.setDisposable(App.instance.getApiService().getServices(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyServices -> {
                                    if (!responceBodyServices.isHasError()) {
                                        // Emits getServices from the reply, with the same null
                                        // rule as the other list calls.
                                        singleEmitter.onSuccess(responceBodyServices.getServices());
                                    } else {
                                        serverAPIException.setErrorNumber(responceBodyServices.getErrorNumber());
                                        singleEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> singleEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Removes officeID from clientID's favorites through responceBaseServices, mirroring
     * addClientFavoriteOffice with a remove body.
     */
    public Completable removeClientFavoriteOffice(int clientID, int officeID) {

        RequestBodyRemoveClientFavoriteOffice requestBodyRemoveClientFavoriteOffice = new RequestBodyRemoveClientFavoriteOffice();

        requestBodyRemoveClientFavoriteOffice.setClientID(clientID);
        requestBodyRemoveClientFavoriteOffice.setOfficeID(officeID);

        RequestBody requestBody = requestBodyRemoveClientFavoriteOffice.getRetroRequestBody();

        return Completable.create(completableEmitter ->
            completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responceBodyBase -> {
                // Completion reports only the server's acceptance; a list on screen must be
                // refreshed separately.
                if(!responceBodyBase.isHasError()) {
                    completableEmitter.onComplete();
                } else {
                    serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                    completableEmitter.onError(serverAPIException);
                }
            },
            e -> completableEmitter.onError(new ServerAPIException(e)))
        ));
    }

    /**
     * Removes providerID from clientID's favorites, mirroring addClientFavoriteProvider.
     */
    public Completable removeClientFavoriteProvider(int clientID, int providerID) {

        RequestBodyRemoveClientFavoriteProvider requestBodyRemoveClientFavoriteProvider = new RequestBodyRemoveClientFavoriteProvider();

        requestBodyRemoveClientFavoriteProvider.setClientID(clientID);
        requestBodyRemoveClientFavoriteProvider.setProviderID(providerID);

        RequestBody requestBody = requestBodyRemoveClientFavoriteProvider.getRetroRequestBody();

        return Completable.create(completableEmitter ->
            completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(responceBodyBase -> {
                // Success and failure are handled exactly as in addClientFavoriteProvider.
                if(!responceBodyBase.isHasError()) {
                    completableEmitter.onComplete();
                } else {
                    serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                    completableEmitter.onError(serverAPIException);
                }
            },
            e -> completableEmitter.onError(new ServerAPIException(e)))
        ));
    }

    /**
     * Removes serviceID from clientID's favorites, mirroring addClientFavoriteService.
     */
    public Completable removeClientFavoriteService(int clientID, int serviceID) {

        RequestBodyRemoveClientFavoriteService requestBodyRemoveClientFavoriteService = new RequestBodyRemoveClientFavoriteService();
        requestBodyRemoveClientFavoriteService.setClientID(clientID);
        requestBodyRemoveClientFavoriteService.setServiceID(serviceID);
        RequestBody requestBody = requestBodyRemoveClientFavoriteService.getRetroRequestBody();

        return Completable.create(completableEmitter ->
                completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyBase -> {
                                    // Completion depends only on the hasError flag.
                                    if (!responceBodyBase.isHasError()) {
                                        completableEmitter.onComplete();
                                    } else {
                                        serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                                        completableEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> completableEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Lint's CheckResult annotation stays, though no Disposable is ignored. The method saves a
     * client's review of an office. rate and description are sent as given, with no range or empty
     * check here, so any limits are enforced only by the server's reply.
     */
    @SuppressLint("CheckResult")
    public Completable saveOfficeReview(int clientID, int officeID, int rate, String description) {

        // All four values go into the body unchanged, including a null or empty description.
        RequestBodySaveOfficeReview requestBodySaveOfficeReview = new RequestBodySaveOfficeReview();
        requestBodySaveOfficeReview.setClientID(clientID);
        requestBodySaveOfficeReview.setOfficeID(officeID);
        requestBodySaveOfficeReview.setRate(rate);
        requestBodySaveOfficeReview.setDescription(description);

        RequestBody requestBody = requestBodySaveOfficeReview.getRetroRequestBody();

        // Posted through responceBaseServices like the other writes; the result is only a
        // completion or an error.
        return Completable.create(completableEmitter ->
                completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyBase -> {
                                    if (!responceBodyBase.isHasError()) {
                                        completableEmitter.onComplete();
                                    } else {
                                        serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                                        completableEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> completableEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Saves a client's review of a provider. It is built the same way as saveOfficeReview, with
     * providerID in place of officeID, and rate and description are passed along without any
     * check.
     */
    @SuppressLint("CheckResult")
    public Completable saveProviderReview(int clientID, int providerID, int rate, String description) {

        RequestBodySaveProviderReview requestBodySaveProviderReview = new RequestBodySaveProviderReview();
        requestBodySaveProviderReview.setClientID(clientID);
        requestBodySaveProviderReview.setProviderID(providerID);
        requestBodySaveProviderReview.setRate(rate);
        requestBodySaveProviderReview.setDescription(description);

        RequestBody requestBody = requestBodySaveProviderReview.getRetroRequestBody();

        return Completable.create(completableEmitter ->
                completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyBase -> {
                                    // Completion means the server stored the review; no review
                                    // object comes back.
                                    if (!responceBodyBase.isHasError()) {
                                        completableEmitter.onComplete();
                                    } else {
                                        serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                                        completableEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> completableEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Saves a client's review of a service, matching saveOfficeReview and saveProviderReview field
     * for field except for serviceID.
     */
    @SuppressLint("CheckResult")
    public Completable saveServiceReview(int clientID, int serviceID, int rate, String description) {

        RequestBodySaveServiceReview requestBodySaveServiceReview = new RequestBodySaveServiceReview();
        requestBodySaveServiceReview.setClientID(clientID);
        requestBodySaveServiceReview.setServiceID(serviceID);
        requestBodySaveServiceReview.setRate(rate);
        requestBodySaveServiceReview.setDescription(description);

        RequestBody requestBody = requestBodySaveServiceReview.getRetroRequestBody();

        return Completable.create(completableEmitter ->
                completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyBase -> {
                                    // Like the other review saves, success carries no data.
                                    if (!responceBodyBase.isHasError()) {
                                        completableEmitter.onComplete();
                                    } else {
                                        serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                                        completableEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> completableEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Asks the server to send a verification code for a mobile number change for clientID. Success
     * only means hasError was false; the code itself never reaches the app through this
     * Completable, which changeClientMobileNumber later sends along with the same newMobileNumber.
     */
    public Completable sendChangeMobileNumberVerifyCode(int clientID, String newMobileNumber) {

        RequestBodySendChangeMobileNumberVerifyCode requestBodySendChangeMobileNumberVerifyCode = new RequestBodySendChangeMobileNumberVerifyCode();
        requestBodySendChangeMobileNumberVerifyCode.setClientID(clientID);
        requestBodySendChangeMobileNumberVerifyCode.setNewMobileNumber(newMobileNumber);

        RequestBody requestBody = requestBodySendChangeMobileNumberVerifyCode.getRetroRequestBody();

        return Completable.create(completableEmitter ->
                completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyBase -> {
                                    // Completion is the only signal the caller receives that the
                                    // code request was accepted.
                                    if (!responceBodyBase.isHasError()) {
                                        completableEmitter.onComplete();
                                    } else {
                                        serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                                        completableEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> completableEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Asks the server to send a login verification code to phoneNumber. The code is not returned;
     * the Completable only completes or errors, and loginByVerifyCode later sends the same
     * phoneNumber with the code.
     */
    public Completable sendLoginVerifyCode(String phoneNumber) {

        RequestBodySendLoginVerifyCode requestBodySendLoginVerifyCode = new RequestBodySendLoginVerifyCode();
        requestBodySendLoginVerifyCode.setPhoneNumber(phoneNumber);

        RequestBody requestBody = requestBodySendLoginVerifyCode.getRetroRequestBody();

        return Completable.create(completableEmitter ->
                completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyBase -> {
                                    // hasError false means the request was accepted, not that any
                                    // code has been delivered.
                                    if (!responceBodyBase.isHasError()) {
                                        completableEmitter.onComplete();
                                    } else {
                                        serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                                        completableEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> completableEmitter.onError(new ServerAPIException(e)))));
    }

    /**
     * Updates clientID's first name, last name and email in one request; all three strings go as
     * given, through the body's setter setFisrtName, named as it stands, and its siblings.
     */
    public Completable updateClientInfo(int clientID, String firstName,
                                        String lastName, String email) {

        RequestBodyUpdateClientInfo requestBodyUpdateClientInfo = new RequestBodyUpdateClientInfo();
        requestBodyUpdateClientInfo.setClientID(clientID);
        requestBodyUpdateClientInfo.setFisrtName(firstName);
        requestBodyUpdateClientInfo.setLastName(lastName);
        requestBodyUpdateClientInfo.setEmail(email);

        RequestBody requestBody = requestBodyUpdateClientInfo.getRetroRequestBody();

        // One post to responceBaseServices per subscription; the updated Client is not returned
        // and must be re-read through getClientInfo if needed.
        return Completable.create(completableEmitter ->
                completableEmitter.setDisposable(App.instance.getApiService().responceBaseServices(requestBody)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responceBodyBase -> {
                                    // Completion depends only on the hasError flag of the base
                                    // response.
                                    if (!responceBodyBase.isHasError()) {
                                        completableEmitter.onComplete();
                                    } else {
                                        serverAPIException.setErrorNumber(responceBodyBase.getErrorNumber());
                                        completableEmitter.onError(serverAPIException);
                                    }
                                },
                                e -> completableEmitter.onError(new ServerAPIException(e)))));
    }
}
