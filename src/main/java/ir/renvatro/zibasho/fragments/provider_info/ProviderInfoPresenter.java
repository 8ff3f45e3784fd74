/*
 * Fetches the calendars of one provider at one office and shows them in the fragment's list.
 * onAttach creates a new adapter, hands it to the view and starts the request. A successful result
 * is added to that adapter and also stored on App.instance. A failure shows the error message
 * through the view. The subscription goes into the inherited disposables, and the fragment calls
 * disposeOnDestroy on them when its view is destroyed.
 */
package ir.renvatro.zibasho.fragments.provider_info;

import android.content.Context;

import io.reactivex.disposables.Disposable;

import ir.renvatro.zibasho.common.App;
import ir.renvatro.zibasho.common.PresenterBase;
import ir.renvatro.zibasho.fragments.provider_info.adapter.ProviderCalandarAdapter;
import ir.renvatro.zibasho.serverapi.ServerAPIHelper;

import java.util.List;

public class ProviderInfoPresenter extends PresenterBase {
    private IProviderInfoView view;
    private int providerId;
    private ProviderCalandarAdapter adapter;
    private int officeId;
    /**
     * Used only to build the calendar adapter.
     */
    private Context hostContext;

     ProviderInfoPresenter(Context context, IProviderInfoView view, int providerId, int officeId) {
        this.view = view;
         hostContext = context;
        this.providerId = providerId;
        this.officeId = officeId;
    }

    private Disposable loadCalendars() {
        return ServerAPIHelper.getInstance()
                .getProviderCalendars(providerId, officeId)
                .subscribe(calendars -> this.onCalendarsLoaded(calendars),
                        error -> this.onCalendarsError(error));
    }

    /**
     * Results go into the adapter made by the onAttach call that started this request, and the
     * same list also replaces the calendars held by App.instance.
     */
    private void onCalendarsLoaded(List calendars) throws Exception {
        this.adapter.addCalendars(calendars);
        App.instance.setCalendars(calendars);
    }

    private void onCalendarsError(Throwable error) throws Exception {
        view.showMessage(error.getMessage());
    }


    @Override
    public void onAttach() {
        // A fresh adapter per attach keeps calendars from an earlier view out of the new list.
        adapter = new ProviderCalandarAdapter(hostContext);
        view.setCalendarAdapter(adapter);
        disposables.add(loadCalendars());
    }


}
