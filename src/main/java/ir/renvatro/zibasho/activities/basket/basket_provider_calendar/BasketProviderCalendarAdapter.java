/*
 * Lists one day's calendar slots in a RecyclerView and keeps one slot selected at a time. A row
 * reports a tap in two ways. onSlotSelected forwards the slot to the constructor's listener and
 * then to each entry of listeners. The position callbacks update the selected flags stored on the
 * slot objects and refresh the rows. setSlots replaces and sorts the list, and the showDiscount
 * and pastSlotsBlocked flags are read on every bind.
 */
package ir.renvatro.zibasho.activities.basket.basket_provider_calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.ProviderCalendarSlot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BasketProviderCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SelectProviderCalendarSlotListener, OnClickProviderCalendarPositionListener {


    private List<ProviderCalendarSlot> slots = new ArrayList<>();
    private Context context;
    private boolean showDiscount;
    private boolean pastSlotsBlocked;
    private List<SelectProviderCalendarSlotListener> listeners;
    private SelectProviderCalendarSlotListener selectListener;

    public BasketProviderCalendarAdapter(Context context, SelectProviderCalendarSlotListener selectListener) {
        this.context = context;
        listeners = new ArrayList<>();
        this.selectListener = selectListener;
    }


    @Override
    public void onPositionDeselected(int position) {
        // Only this row is refreshed, because no other row changed.
        slots.get(position).setSelected(false);
        notifyItemChanged(position);
    }

    @Override
    public void onPositionSelected(int position) {

        // All other slots are cleared and every row is refreshed, since the row that was selected
        // before is not tracked.
        slots.get(position).setSelected(true);

        for (int i = 0; i < slots.size(); i++) {
            if (i != position)
                slots.get(i).setSelected(false);
        }
        notifyDataSetChanged();

    }

    public void setSlots(List<ProviderCalendarSlot> slots, boolean showDiscount) {
        this.slots.clear();
        this.slots.addAll(slots);
        // Sorting uses ProviderCalendarSlot's natural order on this adapter's own copy, so the
        // caller's list keeps its order.
        Collections.sort(this.slots);
        this.showDiscount = showDiscount;
        notifyDataSetChanged();
    }


    public void setPastSlotsBlocked(boolean status) {
        // No refresh is triggered here. The flag shows on the next bind, such as the one setSlots
        // causes.
        this.pastSlotsBlocked = status;

    }

    @Override
    public void onSlotSelected(ProviderCalendarSlot slot) {
        // The constructor's listener is told first, then each extra listener.
        selectListener.onSlotSelected(slot);
        for (SelectProviderCalendarSlotListener item : listeners)
            item.onSlotSelected(slot);
    }


    @Override
    public int getItemCount() {
        return slots.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        BasketProviderCalendarHolder basketProviderCalendarHolder = (BasketProviderCalendarHolder) holder;
        basketProviderCalendarHolder.bind(slots.get(position), showDiscount, pastSlotsBlocked, holder.getAdapterPosition());
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.provider_calendar_slot_list_items, parent, false);
        // The adapter acts as both the slot listener and the position listener for each row.
        return new BasketProviderCalendarHolder(itemView, context, this, this);
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still running on a row that leaves the window.
        holder.itemView.clearAnimation();
    }


}
