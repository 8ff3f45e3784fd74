/*
 * ButterKnife binding for AboutUsActivity: the constructor finds the version label and seven
 * clickable layouts in the view tree and wires each click to the matching activity method, and
 * unbind undoes all of it. The View fields exist so unbind can detach those listeners later. The
 * constructor needs the layout already inflated, and unbind may succeed only once.
 */
package ir.renvatro.zibasho.activities.about_us;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.common.ToolbarActivityBase_ViewBinding;

public class AboutUsActivity_ViewBinding extends ToolbarActivityBase_ViewBinding {
    private AboutUsActivity target;
    private View emailView;
    private View phoneView;
    private View instagramView;
    private View troubleView;
    private View telegramView;
    private View webView;
    private View whatsAppView;

    @UiThread
    public AboutUsActivity_ViewBinding(final AboutUsActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, using the quoted description in its
        // message, when the view is missing or is not a TextView.
        target.versionNumberTextView = Utils.findRequiredViewAsType(source, R.id.versionNumberTextView, "field 'versionNumberTextView'", TextView.class);
        View web = Utils.findRequiredView(source, R.id.webConstraintLayout, "method 'webConstraintLayout'");
        this.webView = web;
        // DebouncingOnClickListener drops clicks that arrive before a posted task re-enables
        // clicking, so a quick double tap does not start two intents.
        web.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.webConstraintLayout();
            }
        });
        View email = Utils.findRequiredView(source, R.id.emailConstraintLayout, "method 'emailConstraintLayout'");
        this.emailView = email;
        email.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.emailConstraintLayout();
            }
        });
        View phone = Utils.findRequiredView(source, R.id.phoneConstraintLayout, "method 'phoneConstraintLayout'");
        this.phoneView = phone;
        phone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.phoneConstraintLayout();
            }
        });
        // The trouble and email layouts get separate listeners even though both handlers send the
        // same email.
        View trouble = Utils.findRequiredView(source, R.id.troubleConstraintLayout, "method 'troubleConstraintLayout'");
        this.troubleView = trouble;
        trouble.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.troubleConstraintLayout();
            }
        });
        View instagram = Utils.findRequiredView(source, R.id.instagramConstraintLayout, "method 'instagramConstraintLayout'");
        this.instagramView = instagram;
        instagram.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.instagramConstraintLayout();
            }
        });
        View whatsApp = Utils.findRequiredView(source, R.id.whatsAppConstraintLayout, "method 'whatsAppConstraintLayout'");
        this.whatsAppView = whatsApp;
        whatsApp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.whatsAppConstraintLayout();
            }
        });
        View telegram = Utils.findRequiredView(source, R.id.telegramConstraintLayout, "method 'telegramConstraintLayout'");
        this.telegramView = telegram;
        telegram.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.telegramConstraintLayout();
            }
        });
    }

    @Override
    public void unbind() {
        AboutUsActivity target = this.target;
        // A second unbind reaches this check and throws, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail fast even if a step below throws.
        this.target = null;
        target.versionNumberTextView = null;
        // Removing each listener drops that anonymous listener's reference to the activity, so the
        // views no longer keep it reachable.
        this.webView.setOnClickListener(null);
        this.webView = null;
        this.emailView.setOnClickListener(null);
        this.emailView = null;
        this.phoneView.setOnClickListener(null);
        this.phoneView = null;
        this.troubleView.setOnClickListener(null);
        this.troubleView = null;
        this.instagramView.setOnClickListener(null);
        this.instagramView = null;
        this.whatsAppView.setOnClickListener(null);
        this.whatsAppView = null;
        this.telegramView.setOnClickListener(null);
        this.telegramView = null;
        // super.unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
