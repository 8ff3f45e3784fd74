/*
 * Drives a provider profile screen: onAttach fetches the provider from the server and pushes
 * header images, rating, contact and office text to the view. Adding or removing a favorite and
 * submitting a review each show progress, issue a server call, and hide progress in both the
 * success and error callbacks. Every subscription is added to the inherited disposables
 * collection. Services picked from the service list build up in selectedServices, which cacheState
 * copies onto App.instance together with the loaded provider; before a load finishes, that
 * provider is null.
 */
package ir.renvatro.zibasho.activities.provider;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.database.DataBaseQuery;
import ir.renvatro.zibasho.fragments.provider_services.IListenToSelectService;
import ir.renvatro.zibasho.model.Provider;
import ir.renvatro.zibasho.model.Service;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

import java.util.ArrayList;
import java.util.List;

public class ProviderInfoPresenter extends PresenterBase implements IListenToSelectService {

    private IProviderView view;

    /**
     * userId is read from DataStorageHelper once, when the presenter is built, so a later change
     * of client id does not reach these requests.
     */
    private int userId, providerId;
    private Provider currentProvider;
    /**
     * Holds the services the user has ticked, in selection order; its size drives the basket
     * indicator.
     */
    private List<Service> selectedServices = new ArrayList<>();

    ProviderInfoPresenter(Context context, IProviderView view, int providerId) {
        this.context = context;
        this.view = view;
        this.providerId = providerId;
        this.userId = DataStorageHelper.getInstance().getClientId();
    }

    void onRemoveFavoriteClicked() {
        view.setProgressVisible(true);
        disposables.add(removeFavorite());
    }

    void submitReview(int rating, String description){
        view.setProgressVisible(true);
        disposables.add(saveReview(rating, description));
    }

    private Disposable removeFavorite() {
        return ServerAPIHelper.getInstance().removeClientFavoriteProvider(userId, providerId)
                .subscribe(this::onRemoveFavoriteSuccess, this::onRemoveFavoriteError);
    }

    private Disposable saveReview(int rating, String description) {
        return ServerAPIHelper.getInstance().saveProviderReview(userId, providerId, rating, description)
                .subscribe(this::onReviewSaved, this::onReviewError);
    }

    private void onReviewSaved() throws Exception {
        view.setProgressVisible(false);
        view.showReviewSubmitted();
    }

    private void onReviewError(Throwable e) throws Exception {
        view.showMessage(e.getMessage());
        view.setProgressVisible(false);
    }

    private void onRemoveFavoriteSuccess() throws Exception {
        view.setProgressVisible(false);
        // The local database is updated only after the server confirms, so the stored favorites
        // follow the server's answer.
        new DataBaseQuery().removeFavoriteProvider(providerId);
        view.setNotFavorite();
    }

    private void onRemoveFavoriteError(Throwable e) throws Exception {
        view.showMessage(e.getMessage());
        view.setProgressVisible(false);
    }

    /**
     * Hands the selection and the last loaded provider to App.instance so another screen can read
     * them; currentProvider is null until onProviderInfoLoaded has run.
     */
    void cacheState(){
        App.instance.setServices(selectedServices);
        App.instance.setProvider(currentProvider);
    }

    @Override
    public void onServiceDeselected(Service service, int position) {
        // List.remove drops only the first equal entry, and onServiceSelected does not check for
        // duplicates, so a service added twice needs two deselections.
        selectedServices.remove(service);
        view.setBasketVisibility(selectedServices.size());
    }

    @Override
    public void onServiceSelected(Service service, int position) {
        selectedServices.add(service);
        view.setBasketVisibility(selectedServices.size());
    }

    @Override
    public void onAttach() {
        view.setProgressVisible(true);
        disposables.add(loadProviderInfo());
    }

    private Disposable loadProviderInfo() {
        return ServerAPIHelper.getInstance().getProviderInfo(providerId)
                .subscribe(this::onProviderInfoLoaded, this::onProviderInfoError);
    }

    void onAddFavoriteClicked() {
        view.setProgressVisible(true);
        disposables.add(addFavorite());
    }

    private Disposable addFavorite() {
        return ServerAPIHelper.getInstance().addClientFavoriteProvider(userId, providerId)
                .subscribe(this::onAddFavoriteSuccess, this::onAddFavoriteError);
    }

    private void onAddFavoriteSuccess() throws Exception {
        view.setProgressVisible(false);
        new DataBaseQuery().addFavoriteProvider(providerId);
        view.setFavorite();
    }

    private void onAddFavoriteError(Throwable e) throws Exception {
        view.showMessage(e.getMessage());
        view.setProgressVisible(false);
    }

    private void onProviderInfoLoaded(Provider provider) throws Exception {

        currentProvider = provider;
        view.setProgressVisible(false);
        List<String> headerUrls = new ArrayList<>();
        // Collects one URL per header picture, in order; an empty picture list gives the view an
        // empty list.
        for (int i = 0; i < provider.getHeaderPictures().size(); i++) {
            headerUrls.add(provider.getHeaderPictures().get(i).getHeaderPictureURL());
        }
        view.setHeaderImages(headerUrls);
        // The rate count is wrapped in parentheses, e.g. 12 becomes "(12)".
        String rateCount = "(" + provider.getRateCount() + ")";
        // The average is halved before display, e.g. an average of 7 is shown as 3.5.
        float averageRate = (float) provider.getAverageRate() / 2;
        view.showProviderInfo(provider.getProfilePictureURL(),
                provider.getFullName(context), rateCount,
                averageRate);
        // Without an office, the view receives office id 0 and an empty name.
        int officeId = 0;
        String officeName = "";
        if (provider.getOffice() != null) {
            officeId = provider.getOffice().getOfficeID();
            officeName = provider.getOffice().getName();
        }
        // Drops the first four characters of the mobile number and puts the R.string.zero text in
        // front; a number shorter than four characters makes substring throw.
        String phone = context.getResources().getString(R.string.zero) + provider.getMobileNumber().substring(4);

        // Info is the office address, followed by a labeled phone line only when the office has a
        // non-empty phone string; with no office it stays empty.
        String info = "";
        if (provider.getOffice() != null) {
            if (provider.getOffice().getAddress() != null)
                info = provider.getOffice().getAddress();
            String phones = "";
            if (provider.getOffice().getPhoneNumbers() != null && provider.getOffice().getPhoneNumbers().length() > 0)
                phones = "\n\nشماره تماس: " + provider.getOffice().getPhoneNumbers();
            info += phones;
        }

        view.setupProvider(officeId,
                officeName,
                provider.getDescription(),
                phone,
                info);
    }

    private void onProviderInfoError(Throwable e) throws Exception {
        view.setProgressVisible(false);
        view.showMessage(e.getMessage());
    }

    public IListenToSelectService getSelectServiceListener(){
        return this;
    }
}
