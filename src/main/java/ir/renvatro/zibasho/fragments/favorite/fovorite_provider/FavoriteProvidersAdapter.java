/*
 * Supplies rows for the favorite providers list from a list that only grows. addProviders appends
 * each loaded page and redraws everything. Each row is a FavoriteProviderListHolder that receives
 * the shared context and delete listener. A fresh adapter is the way to empty the list, because
 * nothing here removes items.
 */
package ir.renvatro.zibasho.fragments.favorite.fovorite_provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.Provider;

import java.util.ArrayList;
import java.util.List;

public class FavoriteProvidersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Provider> providers;
    private Context context;
    private DeleteFovoriteProviderListener listener;

    public void addProviders(List<Provider> providerList) {
        providers.addAll(providerList);
        // notifyDataSetChanged rebinds every visible row, not only the appended ones.
        notifyDataSetChanged();
    }

    FavoriteProvidersAdapter(Context context, DeleteFovoriteProviderListener listener) {
        this.context = context;
        providers = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return providers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Reads the provider at the holder's adapter position and hands its id and its
        // context-dependent full name to the holder.
        Provider provider = providers.get(holder.getAdapterPosition());
        ((FavoriteProviderListHolder) holder).bindProvider(provider.getProviderID(), provider.getFullName(context));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FavoriteProviderListHolder(LayoutInflater.from(context).inflate(R.layout.favorite_provider_list_item, parent, false), context, listener);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running animation on a row once it leaves the window.
        holder.itemView.clearAnimation();
    }
}
