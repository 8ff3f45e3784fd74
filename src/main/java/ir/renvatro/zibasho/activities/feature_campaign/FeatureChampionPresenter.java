/*
 * Drives a campaign screen. loadCampaign shows the progress indicator and fetches the campaign by
 * its id. On success it builds a ChampionAdapter, hands the view the adapter and a formatted
 * discount, title and description, then requests the first page of services. Later pages are
 * requested through the end-of-scroll listener registered in onAttach, until a page comes back
 * empty and sets endReached. Pages hold 10 services, and pageIndex advances only on a non-empty
 * page, so a failed request leaves the offset unchanged for the next scroll. Every subscription is
 * added to the inherited disposables collection.
 */
package ir.renvatro.zibasho.activities.feature_campaign;

import android.content.Context;
import android.location.Location;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.enums.DiscountType;
import ir.renvatro.zibasho.enums.ServiceSortType;
import ir.renvatro.zibasho.model.Campaign;
import ir.renvatro.zibasho.model.GeoLocation;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.FindLocation;
import ir.renvatro.zibasho.utils.MultiLanguageJsonParser;
import ir.renvatro.zibasho.utils.format_helpers.GetPriceByFormat;

import java.util.List;

public class FeatureChampionPresenter extends PresenterBase {
    /**
     * Number of non-empty pages received; times 10 it gives the next offset, so after two pages
     * the next request starts at offset 20.
     */
    private int pageIndex=0;
    /**
     * Set once a page comes back empty; after that, end-of-scroll events request nothing.
     */
    private boolean endReached=false;
    private IFeatureChampionView view;
    private ChampionAdapter adapter;
    private int campaignId;
    /**
     * Coordinates sent with every page request, refreshed only when the offset is 0.
     */
    private double latitude;
    private double longitude;
    private Context activityContext;

    FeatureChampionPresenter(Context activityContext, IFeatureChampionView view, int campaignId) {
        this.activityContext=activityContext;
        this.view=view;
        this.campaignId=campaignId;
    }

    /**
     * Called from the view's end-of-scroll listener; it stops requesting once the server has
     * returned an empty page.
     */
    private void loadNextPageIfAvailable(){
        if(!endReached)
            loadNextPage();
    }
    private Disposable fetchCampaign() {
        return ServerAPIHelper.getInstance().getCampaignByCampianID(campaignId)
                .subscribe(campaign -> onCampaignLoaded(campaign)
                        , throwable ->  onCampaignError(throwable));
    }

    /**
     * The offset is pageIndex * 10, matching the page size of 10 used in requestChampionServices.
     */
    private void loadNextPage() {
        disposables.add(requestChampionServices(pageIndex * 10));
    }
    private Disposable requestChampionServices(int offset) {
        // Location is read for the first page only, so every page is sorted from the same
        // position and offset paging neither repeats nor skips services.
        if (offset == 0)
            updateCurrentLocation();
        GeoLocation geoLocation = new GeoLocation();
        geoLocation.setLat(latitude);
        geoLocation.setLng(longitude);
        // Requests 10 services in NearMe sort order from the given offset and position; results go
        // to onServicesLoaded and failures to onServicesError.
        return ServerAPIHelper.getInstance().getChampionServices(campaignId,ServiceSortType.NearMe.getValue(),offset,10, geoLocation)
                .subscribe(serviceList -> onServicesLoaded(serviceList), throwable -> onServicesError(throwable));
    }
    private void updateCurrentLocation() {
        // When FindLocation returns null, the fixed coordinates below are used instead.
        Location location = new FindLocation().getLastLocation(activityContext);
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        } else {
            // default coordinates when the device location is unknown
            latitude = 35.715298;
            longitude = 51.404343;
        }
    }

    private void onCampaignLoaded(Campaign campaign) throws Exception {
        adapter=new ChampionAdapter(activityContext,campaign);
        view.setAdapter(adapter);
        String discount;
        // The discount text depends on the type. Percent turns a total of 15 into "15% " plus the
        // discount string, FixedPrice formats the amount as a price, and any other type shows the
        // generic service-discount string.
        if(campaign.getDiscountType()==DiscountType.Percent.getValue()){
            discount=campaign.getTotalDiscount()+"% "+ activityContext.getResources().getString(R.string.discount);
        }else if(campaign.getDiscountType()==DiscountType.FixedPrice.getValue()){
           discount= GetPriceByFormat.formatPrice(activityContext,campaign.getTotalDiscount())+" "+activityContext.getResources().getString(R.string.discount);
        }else {
             discount=activityContext.getResources().getString(R.string.serviceDiscount);
        }
       view.showCampaignInfo(discount, MultiLanguageJsonParser.getLocalizedText(campaign.getTitleMultiLanguage())
        , MultiLanguageJsonParser.getLocalizedText(campaign.getDescriptionMultiLanguage()));
        // The first services page is requested only after the adapter exists, because
        // onServicesLoaded adds services to it.
        loadNextPage();
    }

    private void onCampaignError(Throwable throwable) throws Exception {
        // Hides the progress indicator and shows the throwable's message to the user.
        view.setProgressVisible(false);
        view.showMessage(throwable.getMessage());
    }

    private void onServicesLoaded(List serviceList) throws Exception {
        view.setProgressVisible(false);
        // Only a non-empty page advances pageIndex and appends to the adapter; an empty one sets
        // endReached, so no further pages are requested.
        if(serviceList.size()>0){
            pageIndex++;
            adapter.addServices(serviceList);
            view.setLoadingIndicator(false);
        }else
            endReached=true;

    }

    private void onServicesError(Throwable throwable) throws Exception {
        view.setProgressVisible(false);
        view.showMessage(throwable.getMessage());
    }

    @Override
    public void onAttach() {
       // Registering here lets the list ask for more services when it is scrolled to its end.
       view.setLoadNextPageListener(()->{
           loadNextPageIfAvailable();
       });
    }

    /**
     * Entry point for loading. The progress indicator shown here is hidden again by
     * onCampaignError, onServicesLoaded or onServicesError.
     */
    public void loadCampaign() {
        view.setProgressVisible(true);
        disposables.add(fetchCampaign());
    }
}
