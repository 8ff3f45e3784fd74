/*
 * Shows a modal two-button dialog with a message, an optional title and optional button labels.
 * The constructor chosen fixes these options through the hasTitle and hasCustomButtons flags,
 * which onCreate later reads when it fills the layout. Button clicks reach onClick, which notifies
 * the ListenToDialogButtonClick callback and closes the dialog. The context must be an Activity,
 * because the width is taken from its window manager.
 */
package ir.renvatro.zibasho.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ir.renvatro.zibasho.R;

import java.util.Objects;

public class CustomAlertDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String message, title;
    private ListenToDialogButtonClick listener;
    private String acceptText, cancelText;
    /**
     * Set only by the constructors that take a title, and tells onCreate whether to overwrite the
     * layout's title text.
     */
    private boolean hasTitle = false;
    /**
     * Set only by the six-argument constructor; without it the buttons keep the labels defined in
     * the layout.
     */
    boolean hasCustomButtons = false;

    /**
     * No title and the layout's default button labels.
     */
    public CustomAlertDialog(@NonNull Context context, ListenToDialogButtonClick listener, String message) {
        super(context);
        this.context = context;
        this.message = message;
        this.listener = listener;
    }

    public CustomAlertDialog(@NonNull Context context, ListenToDialogButtonClick listener, String message, String title) {
        super(context);
        hasTitle = true;
        this.title = title;
        this.context = context;
        this.message = message;
        this.listener = listener;
    }

    /**
     * Both custom labels are applied together in onCreate, so passing null for one would clear
     * that button's label.
     */
    public CustomAlertDialog(@NonNull Context context, ListenToDialogButtonClick listener, String message, String title, String acceptText, String cancelText) {
        super(context);
        hasTitle = true;
        this.title = title;
        this.context = context;
        this.message = message;
        this.listener = listener;
        hasCustomButtons = true;
        this.acceptText = acceptText;
        this.cancelText = cancelText;
    }

    /**
     * Casts context to Activity, so any other Context type throws ClassCastException. The width is
     * the display width minus 100 pixels, giving 980 on a 1080-pixel-wide screen.
     */
    private void setDialogWidth() {
        Window window = Objects.requireNonNull(getWindow());
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int width = display.getWidth() - 100;
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel dismisses before notifying the listener, while Accept notifies while the
            // dialog is still showing. Both paths reach the dismiss after the switch, and calling
            // it a second time after Cancel does nothing further.
            case R.id.alertDialogCancelButton:
                dismiss();
                listener.onDialogCancel();
                break;
            case R.id.alertDialogAcceptButton:
                listener.onDialogAccept();
                break;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_alert);
        TextView dialogTextView = findViewById(R.id.dialogTextview);
        dialogTextView.setText(message);
        Button cancelButton = findViewById(R.id.alertDialogCancelButton);
        Button acceptButton = findViewById(R.id.alertDialogAcceptButton);
        if (hasCustomButtons) {
            acceptButton.setText(acceptText);
            cancelButton.setText(cancelText);
        }
        if (hasTitle)
            ((TextView) findViewById(R.id.titleTextview)).setText(title);
        cancelButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        // Back presses and outside touches are ignored, so only the two buttons can close the
        // dialog and the listener always hears the outcome.
        setCancelable(false);
        // Replaces the default window background with the app drawable.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.custom_dialog_background));
        // Sizing happens last, after the content and background are in place, so the explicit
        // width applies to the final window.
        setDialogWidth();
    }

    public interface ListenToDialogButtonClick {
        void onDialogCancel();

        void onDialogAccept();
    }
}
