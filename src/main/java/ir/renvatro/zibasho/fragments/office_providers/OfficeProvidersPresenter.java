/*
 * Loads an office's providers from the server in pages of ten and feeds them to an
 * OfficeProvidersAdapter. onAttach gives the adapter to the view, requests the first page and
 * registers loadNextPageIfAvailable for end-of-list scrolls. page counts the filled pages received
 * so far, and reachedEnd, set by an empty page, stops further requests.
 */
package ir.renvatro.zibasho.fragments.office_providers;

import android.app.Activity;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.fragments.office_providers.adapter.OfficeProvidersAdapter;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

import java.util.List;

public class OfficeProvidersPresenter extends PresenterBase {
    private IOfficeProvidersView view;
    private int page = 0;
    private boolean reachedEnd=false;
    private Activity activity;
    private OfficeProvidersAdapter adapter;
    private int referenceId;

    OfficeProvidersPresenter(Activity activity, IOfficeProvidersView view, int referenceId) {
        this.activity = activity;
        this.view = view;
        this.referenceId = referenceId;
        adapter = new OfficeProvidersAdapter(activity);
    }

    private void loadNextPage() {
        view.setProgressVisible(true);
        // The offset is page times ten: after two filled pages page is 2 and the request starts at
        // 20.
        disposables.add(requestProviders(page * 10));
    }
    private Disposable requestProviders(int start) {
        return ServerAPIHelper.getInstance().getOfficeProviders(referenceId, start, 10)
                .subscribe(this::onProvidersLoaded, this::onLoadError);
    }

    private void onProvidersLoaded(List providerInfoList) throws Exception {
        view.setProgressVisible(false);
        // Only a non-empty page advances page, so after an error the next scroll asks for the same
        // offset again.
        if (providerInfoList.size() > 0) {
            page++;
            adapter.addProviders(providerInfoList);
            view.setLoadingIndicator(false);
        } else {
            // An empty reply marks the end; reachedEnd is never reset, so loadNextPageIfAvailable
            // requests nothing more for this presenter.
            reachedEnd = true;
        }
    }

    private void onLoadError(Throwable e) throws Exception {
        view.setProgressVisible(false);
        view.showMessage(e.getMessage());
    }

    private void loadNextPageIfAvailable() {
        if (!reachedEnd) {
            loadNextPage();
        }
    }

    @Override
    public void onAttach() {
        view.setAdapter(adapter);
        loadNextPage();

        view.setLoadNextPageListener(this::loadNextPageIfAvailable);
    }
}
