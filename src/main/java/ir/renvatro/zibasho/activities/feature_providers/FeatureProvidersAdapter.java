/*
 * Keeps the providers loaded so far in one growing list and shows each as a provider row, with the
 * presenter appending every new page through addProviders. Rows are inflated from the provider
 * list layout and filled by FeatureProvidersHolder with the provider's name, id and picture URL.
 */
package ir.renvatro.zibasho.activities.feature_providers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.Provider;

import java.util.ArrayList;
import java.util.List;

public class FeatureProvidersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is only ever appended to; getItemCount reports its size.
     */
    private List<Provider> providers = new ArrayList<>();
    private Context context;

    FeatureProvidersAdapter(Context context) {
        this.context = context;
    }

    public void addProviders(List<Provider> providers) {
        this.providers.addAll(providers);
        // Reports a full data change rather than an inserted range, so every visible row is
        // rebound after each page.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FeatureProvidersHolder.
        FeatureProvidersHolder providersHolder = (FeatureProvidersHolder) holder;
        Provider provider = providers.get(holder.getAdapterPosition());

        providersHolder.bind(provider.getFullName(context), provider.getProviderID(), provider.getProfilePictureURL());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FeatureProvidersHolder(LayoutInflater.from(context).inflate(R.layout.provider_list_items, parent, false), context);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clearing any running animation when a row leaves the window keeps that animation from
        // carrying over when the view is recycled.
        holder.itemView.clearAnimation();
    }

}
