package ir.renvatro.zibasho.activities.message_inbox;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.message_detail.MessageDetailActivity;
import ir.renvatro.zibasho.data_storage.DataStorageHelper;
import ir.renvatro.zibasho.enums.Languages;
import ir.renvatro.zibasho.utils.format_helpers.GetDateByFormatLocale;

/**
 * One inbox row. It keeps the message id from the last bindData call so both click handlers act on
 * the message shown.
 */
public class MessageListHolder extends RecyclerView.ViewHolder {
    private Context context;
    private DeleteMessageListener listener;
    private int messageId;

    @BindView(R.id.messageTitleTextView)
    TextView messageTitleTextView;
    @BindView(R.id.messageDateTextView)
    TextView messageDateTextView;
    @BindView(R.id.isReadMessageCircleImageView)
    CircleImageView isReadMessageCircleImageView;
    @BindView(R.id.backgroundImageView)
    ImageView backgroundImageView;

    /**
     * The context is later cast to Activity when the row is opened, so it must be an Activity.
     */
    MessageListHolder(View itemView,Context context, DeleteMessageListener listener) {
        super(itemView);

        this.context = context;
        this.listener = listener;

        ButterKnife.bind(this,itemView);

        // Mirror the background for right-to-left layout
        if(DataStorageHelper.getInstance().getCurrentLanguage().equals(Languages.Persian.getCode()))
            backgroundImageView.setScaleX(-1);
    }

    /**
     * Must run before any click reaches this row, since the handlers use the stored message id.
     */
    public void bindData(int messageId,String title,boolean isRead,long messageDate) {
        this.messageId = messageId;
        messageTitleTextView.setText(title);

        if(isRead)
            isReadMessageCircleImageView.setImageResource(R.color.gray);
        else
            isReadMessageCircleImageView.setImageResource(R.color.colorPrimary);

        String date = GetDateByFormatLocale.formatDateTime(messageDate);
        messageDateTextView.setText(date);
    }

    @OnClick(R.id.deleteMessageImageView)
    void deleteMessageImageView() {
        // Sends the message id recorded by the last bindData call, not a fresh adapter lookup.
        listener.requestDelete(messageId);
    }

    @OnClick(R.id.messageListItemConstraintLayout)
    void messageListItemConstraintLayout() {
        // This inbox activity is finished, so it is not kept behind the detail screen.
        context.startActivity(MessageDetailActivity.createIntent(context,messageId));
        ((Activity)context).finish();
    }
}
