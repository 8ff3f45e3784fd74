/*
 * Loads a provider's services, turns them into a category-grouped list for
 * ProviderServicesAdapter, and handles favourite and selection changes from its rows. onAttach
 * installs a new adapter and fetches the services matching serviceFilter. buildServiceList then
 * marks favourites from the local database and emits header and service items. Favourite requests
 * go to the server with the client ID, and only on success do they update the local database and
 * the adapter row.
 */
package ir.renvatro.zibasho.fragments.provider_services;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.database.DataBaseQuery;
import ir.renvatro.zibasho.enums.ProviderServicesType;
import ir.renvatro.zibasho.fragments.provider_services.adapter.FavoriteServiceListener;
import ir.renvatro.zibasho.fragments.provider_services.adapter.ProviderServicesAdapter;
import ir.renvatro.zibasho.model.ProviderServices;
import ir.renvatro.zibasho.model.Service;
import ir.renvatro.zibasho.model.ServiceCategory;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

import java.util.ArrayList;
import java.util.List;

public class ProviderServicesPresenter extends PresenterBase implements IListenToSelectService {


    private int providerId;
    /**
     * Read once from DataStorageHelper when the presenter is built. This instance does not see a
     * later change of client.
     */
    private int clientId;
    private int serviceFilter;

    private ProviderServicesAdapter adapter;
    private IListenToSelectService selectListener;
    private IProviderServicesView view;
    private FavoriteServiceListener favoriteListener;

    ProviderServicesPresenter(Context context, IProviderServicesView view, int providerId, int serviceFilter, IListenToSelectService selectListener, FavoriteServiceListener favoriteListener) {
        this.context = context;
        this.favoriteListener = favoriteListener;
        this.selectListener = selectListener;
        this.view = view;
        this.providerId = providerId;
        this.serviceFilter = serviceFilter;
        clientId = DataStorageHelper.getInstance().getClientId();
    }

    /**
     * On failure the row's spinner is hidden and its icon shown again, with no change to the local
     * database or the adapter. The row keeps its old favourite state.
     */
    private void onFavoriteRemoveError(Throwable err) throws Exception {
        view.hideLoading();
        view.showFavoriteIcon();
        view.showMessage(err.getMessage());
    }

    private Disposable removeFavorite(int serviceId, int position) {
        // Success carries serviceId and position into onFavoriteRemoved. The position is the
        // adapter row given when the request was made.
        return ServerAPIHelper.getInstance().removeClientFavoriteService(clientId, serviceId)
                .subscribe(() -> onFavoriteRemoved(serviceId, position),
                        this::onFavoriteRemoveError);
    }

    private Disposable addFavorite(int serviceId, int position) {
        return ServerAPIHelper.getInstance().addClientFavoriteService(clientId, serviceId)
                .subscribe(() -> onFavoriteAdded(serviceId, position),
                        this::onFavoriteAddError);
    }

    private Disposable fetchServices() {
        return ServerAPIHelper.getInstance().getProviderServices(providerId, serviceFilter)
                .subscribe(this::onServicesLoaded, this::onServicesError);
    }

    private void buildServiceList(List<Service> services) {
        for (int i = 0; i < services.size(); i++) {
            // A new DataBaseQuery per service checks the local favourites. Services not found
            // there keep whatever flag they arrived with.
            if (new DataBaseQuery().isServiceFavorite(services.get(i).getServiceID()))
                services.get(i).setFavorite(true);
        }

        List<ProviderServices> items = new ArrayList<>();
        List<ServiceCategory> categories = new ArrayList<>();
        int order = 0;

        // Collects each distinct category ID once, in order of first appearance. A service whose
        // category is null throws NullPointerException here.
        for (Service service : services) {
            ServiceCategory cat = service.getServiceCategory();
            if (ServiceCategory.GetServiceCategoryById(categories, cat.getServiceCategoryID()) == null)
                categories.add(cat);
        }

        // The order counts across all items. With two categories of two and one services, the
        // first header is 0, its services are 1 and 2, the next header is 3 and its service is 4.
        for (ServiceCategory category : categories) {
            List<Service> srvs = Service.GetServicesByServiceCategoryId(services, category.getServiceCategoryID());

            ProviderServices header = new ProviderServices();
            header.setOrder(order++);
            header.setType(ProviderServicesType.Category);
            header.setServiceCategory(category);
            items.add(header);

            for (Service service : srvs) {
                ProviderServices body = new ProviderServices();
                body.setOrder(order++);
                body.setType(ProviderServicesType.Service);
                body.setService(service);
                body.setFavorite(service.isFavorite());
                items.add(body);
            }
        }
        // The whole list is added to the adapter in one call, after it is fully built.
        adapter.addServices(items);
    }

    private void onFavoriteAdded(int serviceID, int position) throws Exception {
        view.hideLoading();
        view.showFavoriteIcon();

        // The server call has already succeeded, so only now do the local favourite record and the
        // adapter row change.
        new DataBaseQuery().addFavoriteService(serviceID);
        adapter.updateFavorite(position, true);
    }

    private void onFavoriteAddError(Throwable err) throws Exception {
        view.hideLoading();
        view.showFavoriteIcon();
        view.showMessage(err.getMessage());
    }

    private void onFavoriteRemoved(int serviceID, int position) throws Exception {
        view.hideLoading();
        view.showFavoriteIcon();

        new DataBaseQuery().removeFavoriteService(serviceID);
        adapter.updateFavorite(position, false);
    }

    private void onServicesLoaded(List<Service> services) throws Exception {
        view.setProgressVisible(false);
        buildServiceList(services);
    }

    private void onServicesError(Throwable err) throws Exception {
        view.setProgressVisible(false);
        view.showMessage(err.getMessage());
    }

    void requestAddFavorite(int serviceID, int position) {
        disposables.add(addFavorite(serviceID, position));
    }

    void requestRemoveFavorite(int serviceID, int position) {
        disposables.add(removeFavorite(serviceID, position));
    }

    @Override
    public void onServiceDeselected(Service service, int position) {
        // The outer listener is told first, then the row's selected flag is updated.
        // selectListener must be non-null here.
        selectListener.onServiceDeselected(service, position);
        adapter.updateSelected(position, false);
    }

    @Override
    public void onServiceSelected(Service service, int position) {
        selectListener.onServiceSelected(service, position);
        adapter.updateSelected(position, true);
    }

    @Override
    public void onAttach() {
        // Each call makes a new adapter, so earlier rows are dropped when the presenter is
        // attached again.
        adapter = new ProviderServicesAdapter(context, this, favoriteListener);
        view.setAdapter(adapter);
        disposables.add(fetchServices());
        view.setProgressVisible(true);
    }
}
