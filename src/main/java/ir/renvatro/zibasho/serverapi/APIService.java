/*
 * Declares the Retrofit calls the app makes to its server. Each one is an HTTP POST to the same
 * relative path api/, under whatever base URL the Retrofit instance is built with. Because the
 * path is shared, the server tells requests apart by the sn field inside the body. Each
 * RequestBodyBase subclass sets that field in its constructor, and getRetroRequestBody serializes
 * it into a {"data": ...} JSON body. The method a caller picks only fixes the Java type the reply
 * is converted into and whether it comes as a Single or an Observable, so the body's service
 * number must match the reply type requested.
 */
package ir.renvatro.zibasho.serverapi;

import io.reactivex.Observable;
import io.reactivex.Single;

import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyAdvanceSearch;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyBase;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyBooks;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyClient;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyClientBookCancelReason;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyClientInfo;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyFavoriteOffices;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyFavoriteProviders;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyFavoriteServices;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyFeatureSlides;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyGetBookByBookID;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyGetCampaign;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyGetProviderCalendarEventsByDate;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyLoginResult;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyOfficeInfo;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyOfficeProviders;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyOfficeReview;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyOfficesByLocation;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyPromoCode;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyProviderCalendars;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyProviderInfo;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyProviderReview;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyServices;
import ir.renvatro.zibasho.serverapi.responcebody.ResponceBodyUpdatePicrureResult;
import ir.renvatro.zibasho.serverapi.responcebody.ResponseBodyClientWalletTransactions;
import ir.renvatro.zibasho.serverapi.responcebody.ResponseBodyFeatureOffices;
import ir.renvatro.zibasho.serverapi.responcebody.ResponseBodyFeatureProviders;
import ir.renvatro.zibasho.serverapi.responcebody.ResponseBodyFeatureServices;
import ir.renvatro.zibasho.serverapi.responcebody.ResponseBodyGetMessageDetail;
import ir.renvatro.zibasho.serverapi.responcebody.ResponseBodyGetMessages;
import ir.renvatro.zibasho.serverapi.responcebody.ResponseBodyService;
import ir.renvatro.zibasho.serverapi.responcebody.ResponseBodyServiceCategories;
import ir.renvatro.zibasho.serverapi.responcebody.ResponseBodyServiceReviews;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every method returns an RxJava type, so nothing is sent until the caller subscribes, and each
 * subscription performs one request. A Single delivers one converted reply or an error. The
 * Observable methods, through the Retrofit RxJava adapter, emit that one reply and then complete.
 */
public interface APIService {
    /**
     * Sends a multipart form. The data part fits the part built by
     * RequestBodyBase.getRetroMultiPartBody: a form field named data holding the request's raw
     * JSON, without the outer data wrapper used by JSON bodies. The file part is the uploaded
     * content, built by the caller.
     */
    @Multipart
    @POST("api/")
    Single<ResponceBodyUpdatePicrureResult> sendMultiPartFileToServer(@Part MultipartBody.Part data, @Part MultipartBody.Part file);

    @POST("api/")
    Single<ResponceBodyLoginResult> getLoginResult(@Body RequestBody body);

    @POST("api/")
    Observable<ResponceBodyFeatureSlides> getFeatureSlides(@Body RequestBody body);

    @POST("api/")
    Single<ResponceBodyGetCampaign> getCampaignByCampianID(@Body RequestBody body);

    @POST("api/")
    Single<ResponceBodyGetBookByBookID> getBookByBookID(@Body RequestBody body);

    @POST("api/")
    Observable<ResponceBodyPromoCode> checkPromoCode(@Body RequestBody body);

    @POST("api/")
    Single<ResponceBodyFavoriteOffices> getClientFavoriteOffices(@Body RequestBody body);

    @POST("api/")
    Observable<ResponceBodyClientBookCancelReason> getClientBookCancelReason(@Body RequestBody body);

    /**
     * The only call here that adds an HTTP header: the token string goes out as the Token header
     * alongside the JSON body, and Retrofit leaves the header out when the value is null.
     */
    @POST("api/")
    Single<ResponceBodyClient> getClient(@Header("Token") String token, @Body RequestBody body);

    @POST("api/")
    Single<ResponceBodyAdvanceSearch> clientAdvanceSearch(@Body RequestBody body);

    @POST("api/")
    Single<ResponceBodyServices> getServices(@Body RequestBody body);

    @POST("api/")
    Single<ResponceBodyOfficesByLocation> getOfficesByLocation(@Body RequestBody body);

    @POST("api/")
    Single<ResponseBodyFeatureServices> getFeatureServices(@Body RequestBody body);

    @POST("api/")
    Single<ResponseBodyFeatureOffices> getFeatureOffices(@Body RequestBody body);

    @POST("api/")
    Single<ResponseBodyFeatureProviders> getFeatureProviders(@Body RequestBody body);

    @POST("api/")
    Single<ResponceBodyFavoriteServices> getClientFavoriteServices(@Body RequestBody body);

    @POST("api/")
    Single<ResponceBodyFavoriteProviders> getClientFavoriteProviders(@Body RequestBody body);

    @POST("api/")
    Observable<ResponceBodyOfficeProviders> getOfficeProviders(@Body RequestBody body);

    @POST("api/")
    Single<ResponseBodyService> getServiceByServiceID(@Body RequestBody body);

    @POST("api/")
    Single<ResponseBodyServiceReviews> getServiceReviews(@Body RequestBody body);

    @POST("api/")
    Single<ResponseBodyServiceCategories> getServiceCategories(@Body RequestBody body);

    @POST("api/")
    Observable<ResponceBodyOfficeReview> getOfficeReview(@Body RequestBody body);

    @POST("api/")
    Observable<ResponceBodyProviderReview> getProviderReview(@Body RequestBody body);

    @POST("api/")
    Observable<ResponceBodyOfficeInfo> getOfficeInfo(@Body RequestBody body);

    @POST("api/")
    Observable<ResponceBodyProviderInfo> getProviderInfo(@Body RequestBody body);

    @POST("api/")
    Single<ResponceBodyClientInfo> getClientInfo(@Body RequestBody body);

    @POST("api/")
    Observable<ResponceBodyProviderCalendars> getProviderCalendar(@Body RequestBody body);

    @POST("api/")
    Observable<ResponceBodyBooks> getClientBooks(@Body RequestBody body);

    /**
     * Its reply type is the base response class rather than one made for a single request, so it
     * can carry any request body whose answer is read only through that base type.
     */
    @POST("api/")
    Single<ResponceBodyBase> responceBaseServices(@Body RequestBody body);

    @POST("api/")
    Single<ResponseBodyGetMessages> getProviderMessages(@Body RequestBody body);

    @POST("api/")
    Single<ResponseBodyGetMessageDetail> getProviderMessageDetail(@Body RequestBody body);

    @POST("api/")
    Single<ResponceBodyGetProviderCalendarEventsByDate> getProviderCalendarEventsByDate(@Body RequestBody body);

    @POST("api/")
    Single<ResponseBodyClientWalletTransactions> getClientWalletTransactions(@Body RequestBody body);
}
