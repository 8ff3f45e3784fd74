/*
 * Loads one office's details from the server for IOfficeView and handles its favorite and review
 * actions. onAttach starts the info request and reads the client id. The favorite and review
 * requests send that client id with the office id, so these actions need onAttach to have run
 * first. Each action shows the progress bar, subscribes through ServerAPIHelper and adds the
 * subscription to the inherited disposables. Success and error handlers both hide the bar, and
 * errors show the throwable's message. Favorite changes are written to the local database only
 * after the server confirms them.
 */
package ir.renvatro.zibasho.activities.office;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.database.DataBaseQuery;
import ir.renvatro.zibasho.model.Office;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

import java.util.ArrayList;
import java.util.List;

public class OfficeInfoPresenter extends PresenterBase {
    private IOfficeView view;
    /**
     * clientId stays 0 until onAttach reads it from DataStorageHelper.
     */
    private int officeId,clientId;

    OfficeInfoPresenter(IOfficeView view, int officeId) {
        this.view = view;
        this.officeId=officeId;
    }

    private Disposable removeFavoriteRequest() {
        return ServerAPIHelper.getInstance().removeClientFavoriteOffice(clientId,officeId).subscribe(
                this::onFavoriteRemoved, this::onFavoriteRemoveError);
    }

    private void onReviewError(Throwable t) throws Exception {
        view.showMessage(t.getMessage());
        view.setProgressVisible(false);
    }

    private void onReviewSaved() throws Exception {
        view.setProgressVisible(false);
        view.showReviewSubmitted();
    }

    private Disposable saveReviewRequest(int rate,String comment) {
        return ServerAPIHelper.getInstance().saveOfficeReview(clientId,officeId,rate,comment).subscribe(
                this::onReviewSaved, this::onReviewError);
    }

    private Disposable addFavoriteRequest() {
        return ServerAPIHelper.getInstance().addClientFavoriteOffice(clientId,officeId).subscribe(
                this::onFavoriteAdded, this::onFavoriteAddError);
    }

    private Disposable loadOfficeInfoRequest() {
        return ServerAPIHelper.getInstance().getOfficeInfo(officeId)
                .subscribe(this::onOfficeInfoLoaded, this::onOfficeInfoError);
    }

    /**
     * This presenter records a favorite locally only after the server has accepted it, and only
     * then switches the icon.
     */
    private void onFavoriteAdded() throws Exception {
        view.setProgressVisible(false);
        new DataBaseQuery().addFavoriteOffice(officeId);
        view.showFavorite();
    }

    private void onFavoriteAddError(Throwable t) throws Exception {
        view.showMessage(t.getMessage());
        view.setProgressVisible(false);
    }

    /**
     * Flattens the header pictures into their URLs and wraps the rate count in parentheses, so 12
     * gives "(12)". It also halves the average rate for the star bar; the float cast happens
     * before dividing, so the fraction is kept and an average of 7 gives 3.5.
     */
    private void onOfficeInfoLoaded(Office officeInfo) throws Exception{
        view.setProgressVisible(false);
        List<String> sliderImages=new ArrayList<>();
        for(int i=0;i<officeInfo.getHeaderPictures().size();i++){
            sliderImages.add(officeInfo.getHeaderPictures().get(i).getHeaderPictureURL());
        }
        String ratingCountText="("+officeInfo.getRateCount()+")";
        view.showOfficeInfo(officeInfo.getName(),officeInfo.getPhoneNumbers(),ratingCountText,
                (float) officeInfo.getAverageRate()/2,sliderImages,officeInfo.getDescription()
                ,officeInfo.getAddress(),officeInfo.getLocation().getLat(),officeInfo.getLocation().getLng());
    }

    private void onOfficeInfoError(Throwable t) throws Exception{
        view.setProgressVisible(false);
        view.showMessage(t.getMessage());
    }

    /**
     * Mirrors add: the local record is deleted only after the server confirms the removal.
     */
    private void onFavoriteRemoved() throws Exception{
        view.setProgressVisible(false);
        new DataBaseQuery().removeFavoriteOffice(officeId);
        view.showNotFavorite();
    }

    private void onFavoriteRemoveError(Throwable t) throws Exception{
        view.showMessage(t.getMessage());
        view.setProgressVisible(false);
    }

    public void removeFromFavorites() {
        view.setProgressVisible(true);
        disposables.add(removeFavoriteRequest());
    }

    /**
     * rate arrives already doubled by the activity; comment is sent as typed, even when empty.
     */
    void submitReview(int rate, String comment) {
        view.setProgressVisible(true);
        disposables.add(saveReviewRequest(rate,comment));
    }

    @Override
    public void onAttach() {
        // The info request is subscribed before the bar is shown and before clientId is read; it
        // needs only officeId.
        disposables.add(loadOfficeInfoRequest());
        view.setProgressVisible(true);
        clientId= DataStorageHelper.getInstance().getClientId();
    }

    public void addToFavorites() {
        view.setProgressVisible(true);
        disposables.add(addFavoriteRequest());
    }
}
