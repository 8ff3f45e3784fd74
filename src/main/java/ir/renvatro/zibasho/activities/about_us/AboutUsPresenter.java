/*
 * Presenter for the about screen that only stores its view and context; onAttach, called from
 * AboutUsActivity.onCreate, does nothing.
 */
package ir.renvatro.zibasho.activities.about_us;

import android.content.Context;

import ir.renvatro.zibasho.common.PresenterBase;

public class AboutUsPresenter extends PresenterBase {
    private Context context;
    private IAboutUsView view;

    AboutUsPresenter(IAboutUsView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onAttach() {
    }
}
