/*
 * Feeds a RecyclerView a flat list of ProviderServices entries, where each entry is either a
 * category header or a service row, chosen by the entry's type value. getItemViewType returns that
 * value, onCreateViewHolder maps it to a CategoryHolder or a ServiceHolder, and onBindViewHolder
 * fills whichever holder it receives. Service holders get the click and favorite listeners given
 * to the constructor. The update methods change a flag on the shared model objects and then redraw
 * every row.
 */
package ir.renvatro.zibasho.fragments.provider_services.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.enums.ProviderServicesType;
import ir.renvatro.zibasho.fragments.provider_services.IListenToSelectService;
import ir.renvatro.zibasho.model.ProviderServices;
import ir.renvatro.zibasho.utils.MultiLanguageJsonParser;

import java.util.ArrayList;
import java.util.List;

public class ProviderServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ProviderServices> services = new ArrayList<>();
    private FavoriteServiceListener favoriteListener;

    private IListenToSelectService listener;


    public ProviderServicesAdapter(Context context, IListenToSelectService onServiceClick,
                                   FavoriteServiceListener favoriteListener) {
        this.context = context;
        this.favoriteListener = favoriteListener;
        this.listener = onServiceClick;
    }

    /**
     * position indexes services, so an index outside the list makes List.get throw.
     * notifyDataSetChanged rebinds every row, and each holder then reads the new flag from the
     * model.
     */
    public void updateFavorite(int position, boolean isFavorite) {
        services.get(position).getService().setFavorite(isFavorite);
        notifyDataSetChanged();
    }

    public void updateSelected(int position, boolean isSelected) {
        services.get(position).getService().setSelected(isSelected);
        notifyDataSetChanged();
    }

    /**
     * Appends without removing duplicates. The list starts empty, so the first call sets the whole
     * contents.
     */
    public void addServices(List<ProviderServices> list) {
        services.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public int getItemViewType(int position) {
        return services.get(position).getType().getValue();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryHolder) {
            ((CategoryHolder) holder).setCategoryName(MultiLanguageJsonParser.getLocalizedText(
                    services.get(holder.getAdapterPosition()).getServiceCategory().getNameMultiLanguage()));
        }
        if (holder instanceof ServiceHolder) {
            ((ServiceHolder) holder).bind(services.get(holder.getAdapterPosition()).getService(),
                    holder.getAdapterPosition(),
                    services.get(holder.getAdapterPosition()).getService().isFavorite()
            );

        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any view animation still running when the row leaves the screen, so a recycled
        // view does not resume it.
        holder.itemView.clearAnimation();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the Category value yields a header; any other view type falls through to a service
        // row.
        if (viewType == ProviderServicesType.Category.getValue()) {
            return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.provider_category_list_items, parent, false));
        }
        return new ServiceHolder(LayoutInflater.from(context).inflate(R.layout.provider_service_list_items, parent, false), context,
                listener, favoriteListener);
    }


}
