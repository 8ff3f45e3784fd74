/*
 * Loads one service from the server by id when attached, formats its prices, duration, category
 * and picture URLs into strings, and hands them to the view in a single showServiceInfo call. The
 * progress indicator is shown in onAttach and hidden on either success or error. The subscription
 * is added to the inherited disposables, so the view's teardown can reach it.
 */
package ir.renvatro.zibasho.fragments.service_detail.service_info;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.model.Service;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;
import ir.renvatro.zibasho.utils.format_helpers.GetPriceByFormat;

import java.util.ArrayList;
import java.util.List;

public class ServiceInfoPresenter extends PresenterBase {

    private IServiceInfoView view;
    private Context ctx;
    private int serviceId;

    ServiceInfoPresenter(Context context, IServiceInfoView view, int serviceId) {
        ctx = context;
        this.view = view;
        this.serviceId = serviceId;
    }

    private Disposable loadService() {
        return ServerAPIHelper.getInstance()
                .getServiceByServiceID(serviceId)
                .subscribe(this::onServiceLoaded, this::onError);
    }

    private void onServiceLoaded(Service service) throws Exception {
        view.setProgressVisible(false);
        showService(service);
    }

    private void onError(Throwable throwable) throws Exception {
        view.showMessage(throwable.getMessage());
        view.setProgressVisible(false);
    }

    @Override
    public void onAttach() {
        view.setProgressVisible(true);
        disposables.add(loadService());
    }

    private void showService(Service service) {
        String normalPrice = GetPriceByFormat.formatPrice(ctx, service.getNormalPrice());
        String discountedPrice = GetPriceByFormat.formatPrice(ctx, service.getDiscountedPrice());
        // Duration is passed as a bare number, and the view appends the minute unit, so 45 becomes
        // "45" here.
        String duration = String.valueOf(service.getDurationMinute());
        List<String> servicePictureURLs = new ArrayList<>();
        // A null picture list yields an empty URL list rather than null, which the view's slider
        // relies on when it calls size().
        if (service.getServicePictures() != null) {
            for (int i = 0; i < service.getServicePictures().size(); i++) {
                servicePictureURLs.add(service.getServicePictures().get(i).getHeaderPictureURL());
            }
        }
        // A missing category is shown as empty text instead of failing on getName().
        String categoryName = service.getServiceCategory() != null ? service.getServiceCategory().getName() : "";
        view.showServiceInfo(service.getTitle(), normalPrice, discountedPrice, duration, categoryName, service.getDescription(), servicePictureURLs);
    }
}
