/*
 * Lists basket services in a RecyclerView and passes a chosen provider calendar slot on to the
 * rows. addServices appends services, sets one skipSlotDiscount flag for every row and redraws the
 * whole list. Each holder made in onCreateViewHolder is also recorded as a listener, so
 * notifySlotSelected reaches every holder created so far, whether or not it currently shows an
 * item.
 */
package ir.renvatro.zibasho.activities.basket.basket_services;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.activities.basket.basket_provider_calendar.SelectProviderCalendarSlotListener;
import ir.renvatro.zibasho.model.ProviderCalendarSlot;
import ir.renvatro.zibasho.model.Service;

import java.util.ArrayList;
import java.util.List;

public class BasketServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Service> services = new ArrayList<>();
    /**
     * Filled only by onCreateViewHolder, one entry per created holder.
     */
    private List<SelectProviderCalendarSlotListener> listeners;
    private boolean skipSlotDiscount;

    public BasketServiceAdapter(Context context) {
        this.context = context;
        listeners = new ArrayList<>();
    }

    public void notifySlotSelected(ProviderCalendarSlot slot) {

        for (SelectProviderCalendarSlotListener l : listeners) {
            l.onSlotSelected(slot);
        }
    }

    /**
     * Services are appended, not replaced, but the flag is overwritten, so the last call's flag
     * also applies to services added earlier.
     */
    public void addServices(List<Service> services, boolean skipSlotDiscount) {
        this.services.addAll(services);
        this.skipSlotDiscount = skipSlotDiscount;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only BasketServiceHolder rows.
        BasketServiceHolder serviceBasketHolder = (BasketServiceHolder) holder;
        serviceBasketHolder.bind(services.get(position), skipSlotDiscount);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.service_list_basket_items, parent, false);
        BasketServiceHolder serviceBasketHolder = new BasketServiceHolder(v, context);
        listeners.add(serviceBasketHolder);
        return serviceBasketHolder;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running item animation so a reused view does not carry it into its next
        // position.
        holder.itemView.clearAnimation();
    }
}
