/*
 * Wires the annotated fields and click handlers of DetailBookActivity to the inflated layout. The
 * constructor first lets the toolbar base bind its own views. It then looks up each id, and for
 * the three clickable views it also installs a DebouncingOnClickListener that calls the matching
 * activity method. The clicked views are kept in fields so that unbind can detach their listeners
 * after clearing the activity's fields. The base binding is released last.
 */
package ir.renvatro.zibasho.activities.detail_book;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;

public class DetailBookActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
    private DetailBookActivity activity;

    /**
     * These three clickable views are kept only so unbind can remove their listeners.
     */
    private View showCancelLayerView;
    private View cancelButtonView;
    private View callButtonView;

    @UiThread
    public DetailBookActivity_ViewBinding(DetailBookActivity activity, View source) {
        // The base class binds the toolbar views before this class binds its own fields.
        super(activity, source);
        this.activity = activity;

        activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.detailBookTablayout, "field 'tabLayout'", TabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.detailBookViewpager, "field 'viewPager'", ViewPager.class);
        activity.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        activity.detailBookConstraintLayout = Utils.findRequiredViewAsType(source, R.id.detailBookConstraintLayout, "field 'detailBookConstraintLayout'", ConstraintLayout.class);
        activity.cancelBooksConstraintLayout = Utils.findRequiredViewAsType(source, R.id.cancelBooksConstraintLayout, "field 'cancelBooksConstraintLayout'", ConstraintLayout.class);

        // findRequiredView is used here instead of a typed lookup, because the same view both
        // fills a field and receives a listener. The description names both.
        View view  = Utils.findRequiredView(source, R.id.showCancelBookLayerButton, "field 'showCancelBookLayerButton' and method 'showCancelBookLayerButton'");
        // castView checks that the found view is a Button and uses the field description in its
        // error if it is not.
        activity.showCancelBookLayerButton = Utils.castView(view, R.id.showCancelBookLayerButton, "field 'showCancelBookLayerButton'", Button.class);
        showCancelLayerView = view;
        // DebouncingOnClickListener merges rapid repeat taps into one, so
        // showCancelBookLayerButton is not called twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.showCancelBookLayerButton();
            }
        });

        view = Utils.findRequiredView(source, R.id.cancelBookButton, "field 'cancelBookButton' and method 'cancelBookButton'");
        activity.cancelBookButton = Utils.castView(view, R.id.cancelBookButton, "field 'cancelBookButton'", Button.class);
        cancelButtonView = view;
        // The same debouncing keeps a fast double tap from calling cancelBookButton twice, which
        // would otherwise blur the details twice and open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.cancelBookButton();
            }
        });

        // Only a field is bound here, with no click handler, so a typed lookup is enough.
        activity.clientCancelReasonDescriptiontextView = Utils.findRequiredViewAsType(source, R.id.clientCancelReasonDescriptiontextView, "field 'clientCancelReasonDescriptiontextView'", EditText.class);

        view = Utils.findRequiredView(source, R.id.callImageView, "field 'callImageView' and method 'callImageView'");
        activity.callImageView = Utils.castView(view, R.id.callImageView, "field 'callImageView'", ImageView.class);
        callButtonView = view;
        // This click goes to callImageView, which dials the phone number stored by
        // showBookDetails.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.callImageView();
            }
        });
    }

    @Override
    public void unbind() {
        DetailBookActivity target = this.activity;
        // Calling unbind a second time throws, because activity was nulled by the first call.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.progressBar = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.titleTextView = null;
        target.detailBookConstraintLayout = null;
        target.cancelBooksConstraintLayout = null;
        target.showCancelBookLayerButton = null;
        target.cancelBookButton = null;
        target.clientCancelReasonDescriptiontextView = null;
        target.callImageView = null;

        // The anonymous listeners hold the activity. Removing them stops the views from keeping it
        // reachable once bindings are cleared.
        this.showCancelLayerView.setOnClickListener(null);
        this.showCancelLayerView = null;
        this.cancelButtonView.setOnClickListener(null);
        this.cancelButtonView = null;
        this.callButtonView.setOnClickListener(null);
        this.callButtonView = null;
        // The base is unbound last, after this class has released its own fields and listeners.
        super.unbind();
    }


}
