/*
 * Shows a modal one-button dialog with a message and notifies a listener when its confirm button
 * is pressed. The constructor only stores the message and listener, and onCreate builds the layout
 * from them. Any click passes through onClick, which closes the dialog. Like the alert dialog, it
 * needs an Activity context to size its window.
 */
package ir.renvatro.zibasho.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ir.renvatro.zibasho.R;

import java.util.Objects;

public class CustomConfirmDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * The title starts as an empty string rather than null, so the length check in onCreate can
     * run without a null guard.
     */
    private String message, title = "", confirmText;
    private ListenToConfirmButtonClick listener;
    boolean hasConfirmText = false;

    public CustomConfirmDialog(@NonNull Context context, ListenToConfirmButtonClick listener, String message) {
        super(context);
        this.context = context;
        this.message = message;
        this.listener = listener;
    }

    private void setDialogWidth() {
        Window window = Objects.requireNonNull(getWindow());
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        int width = display.getWidth() - 100;
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onClick(View v) {
        // Only the confirm button reaches the listener, but any click registered here still
        // dismisses the dialog.
        if (v.getId() == R.id.alertDialogConfirmButton) {
            listener.onConfirm();
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog_confirm);
        TextView dialogTextView = findViewById(R.id.dialogTextview);
        // Centres the message both ways, whatever gravity the layout gives it.
        dialogTextView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        dialogTextView.setText(message);
        // An empty title leaves the layout's own title text untouched.
        if (title.length() > 0) {
            TextView titleTextview = findViewById(R.id.titleTextview);
            titleTextview.setText(title);
        }
        Button confirmButton = findViewById(R.id.alertDialogConfirmButton);
        confirmButton.setOnClickListener(this);
        if (hasConfirmText)
            confirmButton.setText(confirmText);
        // Not cancelable, so the confirm button is the only way out.
        setCancelable(false);
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.custom_dialog_background));
        // Uses the same sizing as the alert dialog: display width minus 100 pixels, with a cast to
        // Activity.
        setDialogWidth();
    }

    public interface ListenToConfirmButtonClick {
        void onConfirm();
    }
}
