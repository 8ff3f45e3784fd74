/*
 * Recycler adapter over a list of messages that only grows. The presenter appends each loaded page
 * through addMessages and builds a new adapter for a new query, filter or sort. Each row is a
 * MessageListHolder inflated from message_list_items. It receives the delete listener passed in at
 * construction and is bound with the message's id, title, read flag and creation time.
 */
package ir.renvatro.zibasho.activities.message_inbox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.Message;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Message> messages;
    private DeleteMessageListener listener;

    MessageListAdapter(Context context, DeleteMessageListener listener) {
        this.context = context;
        this.listener = listener;
        this.messages = new ArrayList<>();
    }

    public void addMessages(List<Message> messages) {
        // Appends without clearing, and notifyDataSetChanged rebinds all rows, not just the new
        // ones.
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the holder's adapter position rather than the position argument. The two match
        // during a normal bind.
        Message message = messages.get(holder.getAdapterPosition());
        // The cast holds because onCreateViewHolder creates only MessageListHolder instances.
        MessageListHolder viewHolder = (MessageListHolder) holder;
        viewHolder.bindData(message.getMessageID(), message.getTitle(), message.isRead(),
                message.getCreateDateTime());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.message_list_items, parent, false);
        return new MessageListHolder(view,context,listener);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still running on the row's view once it leaves the window.
        holder.itemView.clearAnimation();
    }
}
