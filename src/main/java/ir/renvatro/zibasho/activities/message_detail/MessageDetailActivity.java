/*
 * Shows a single message. It reads the message id from the launching intent, builds a
 * MessageDetailPresenter with that id, and attaches it. From then on the presenter drives the
 * screen through the IMessageDetailView methods: the progress bar, the three text fields and
 * toasts. onCreate must bind views and read the id before it creates the presenter, because
 * onAttach immediately shows the progress bar and starts the fetch. Back navigation opens a new
 * inbox screen rather than returning to an existing one.
 */
package ir.renvatro.zibasho.activities.message_detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.message_inbox.MessageInboxActivity;
import ir.renvatro.zibasho.common.ToolbarActivityBase;

public class MessageDetailActivity extends ToolbarActivityBase<MessageDetailPresenter> implements IMessageDetailView {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.dateMessageTextView)
    TextView dateMessageTextView;
    @BindView(R.id.titleMessageTextView)
    TextView titleMessageTextView;
    @BindView(R.id.bodyMessageTextView)
    TextView bodyMessageTextView;
    /**
     * Stays 0 when the activity is started without extras, and the presenter then requests message
     * id 0.
     */
    private int messageId;

    private void readMessageIdFromIntent() {
        // The "messageID" key must match the one written in createIntent. Bundle.getInt returns 0
        // when the key is absent.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            messageId = bundle.getInt("messageID");
        }
    }

    /**
     * Callers should build the launch intent here so the extra key stays in step with
     * readMessageIdFromIntent.
     */
    public static Intent createIntent(Context context, int messageId) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("messageID", messageId);
        return intent;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDetails(String dateMessage, String titleMessage, String bodyMessage) {
        dateMessageTextView.setText(dateMessage);
        titleMessageTextView.setText(titleMessage);
        bodyMessageTextView.setText(bodyMessage);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // Starts a fresh inbox activity and finishes this one. The inbox's onCreate runs search
        // with an empty query, so the list is reloaded from its first page.
        startActivity(MessageInboxActivity.createIntent(MessageDetailActivity.this));
        this.finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Binding must come before the presenter is created, because the presenter's first call is
        // setProgressVisible, which touches progressBar.
        ButterKnife.bind(this);
        setupToolbar(HOME_BACK);
        // Runs before the presenter is constructed, since the id is passed by value into its
        // constructor.
        readMessageIdFromIntent();
        presenter = new MessageDetailPresenter(this, this, messageId);
        presenter.onAttach();

    }
}
