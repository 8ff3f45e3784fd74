/*
 * Backs a RecyclerView list of providers: each row is inflated from provider_list_items and filled
 * by an OfficeProvidersHolder with the provider's localized full name, id and picture URL. Callers
 * push data through addProviders, which only appends, so rows build up across calls.
 */
package ir.renvatro.zibasho.fragments.office_providers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.Provider;

import java.util.ArrayList;
import java.util.List;

public class OfficeProvidersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Grows only by appending; nothing here removes or deduplicates entries.
     */
    private List<Provider> providers = new ArrayList<>();
    /**
     * Also handed to every holder, whose click handler casts it to Activity, so it must be an
     * Activity.
     */
    private Context context;

    public OfficeProvidersAdapter(Context context){
        this.context = context;
    }

    public void addProviders(List<Provider> newProviders){
        providers.addAll(newProviders);
        // Redraws every row rather than just the appended range.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Provider provider = providers.get(holder.getAdapterPosition());

        OfficeProvidersHolder officeProvidersHolder = (OfficeProvidersHolder) holder;
        String picUrl = provider.getProfilePictureURL();
        officeProvidersHolder.bind(provider.getFullName(context), provider.getProviderID(), picUrl);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.provider_list_items,
                parent, false);

        return new OfficeProvidersHolder(view, context);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation left on the row so it does not keep running once the view is
        // detached and reused.
        holder.itemView.clearAnimation();
    }
}
