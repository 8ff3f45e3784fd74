/*
 * A RecyclerView adapter for campaign services, where each row is a ChampionHolder showing the
 * title, provider and office names, the normal price and the campaign discount price. Pages arrive
 * through addServices, which appends them and redraws the whole list.
 */
package ir.renvatro.zibasho.activities.feature_campaign;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.Campaign;
import ir.renvatro.zibasho.model.Service;
import ir.renvatro.zibasho.utils.format_helpers.GetPriceByFormat;

import java.util.ArrayList;
import java.util.List;

public class ChampionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Service> services = new ArrayList<>();
    private Context context;
    private Campaign campaign;

    ChampionAdapter(Context context, Campaign campaign) {
        this.context = context;
        this.campaign = campaign;
    }

    public void addServices(List<Service> page) {
        // Appends without checking for duplicates, then redraws every row rather than only the
        // inserted range.
        services.addAll(page);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChampionHolder h = (ChampionHolder) holder;
        // Reads the holder's current adapter position instead of the position argument.
        Service service = services.get(holder.getAdapterPosition());
        // The service's provider and office must be non-null, because both are dereferenced here;
        // both prices go through the shared price formatter.
        h.bindService(service.getProviderID(), service.getTitle(), service.getProvider().getFullName(context),
                service.getOffice().getName(), GetPriceByFormat.formatPrice(context, service.getNormalPrice()),
                GetPriceByFormat.formatPrice(context, service.getCampaignDiscountPrice()));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.service_list_items, parent, false);
        return new ChampionHolder(v, context);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {

        super.onViewDetachedFromWindow(holder);

        // Stops any running animation when a row leaves the window, so a recycled row does not
        // carry it on.
        holder.itemView.clearAnimation();

    }

}
