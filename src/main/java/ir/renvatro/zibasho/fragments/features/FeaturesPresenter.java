/*
 * Drives the features screen. On attach it shows the progress bar, creates a FeatureAdapter and
 * hands it to the view, then subscribes to the server's feature slides. A successful load appends
 * the slides to the adapter and hides the progress bar. A failure shows the error's message and
 * also hides it. startSliders and stopSliders forward to the adapter, so onAttach must run before
 * them or adapter is still null.
 */
package ir.renvatro.zibasho.fragments.features;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.fragments.features.adapter.FeatureAdapter;
import ir.renvatro.zibasho.model.FeatureSlide;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

import java.util.List;

public class FeaturesPresenter extends PresenterBase {

    private FeatureAdapter adapter;

    private IFeaturesView view;

    FeaturesPresenter(Context context, IFeaturesView view) {
        this.context = context;
        this.view = view;
    }

    private Disposable loadFeatures() {
        return ServerAPIHelper
                .getInstance()
                .getFeatureSlides()
                .subscribe(this::onFeaturesLoaded, this::onLoadFailed);
    }

    private void onFeaturesLoaded(List<FeatureSlide> featureSlides) throws Exception {
        adapter.addSlides(featureSlides);
        view.setProgressVisible(false);
    }

    private void onLoadFailed(Throwable throwable) throws Exception {
        view.showError(throwable.getMessage());
        view.setProgressVisible(false);
    }

    @Override
    public void onAttach() {
        view.setProgressVisible(true);

        adapter = new FeatureAdapter(this.context);
        view.setAdapter(adapter);

        // The subscription is kept in the inherited disposables collection instead of being
        // dropped.
        disposables.add(loadFeatures());
    }

    void startSliders() {
        adapter.startSliders();
    }

    void stopSliders() {
        adapter.stopSliders();
    }

}
