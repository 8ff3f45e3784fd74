/*
 * Feeds a RecyclerView with service categories, one category_services_list_item row per entry. The
 * two listeners passed in go unchanged to each ServiceCategoryHolder. On a tap, the holder decides
 * whether to report a leaf selection or a drill-down into children. The adapter itself only stores
 * rows and binds them.
 */
package ir.renvatro.zibasho.activities.advance_search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.ServiceCategory;

import java.util.ArrayList;
import java.util.List;

public class ServiceCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ServiceCategory> serviceCategories;
    private Context context;

    private GetServiceCategoryListener serviceCategoryListener;
    private GetChildServiceCategoryListener childServiceCategoryListener;

    public ServiceCategoryAdapter(Context context,
                                  GetServiceCategoryListener categoryListener,
                                  GetChildServiceCategoryListener childServiceCategoryListener) {
        this.context = context;
        this.serviceCategoryListener = categoryListener;
        this.childServiceCategoryListener = childServiceCategoryListener;
        serviceCategories = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows every category twice. The
     * whole list is then redrawn through notifyDataSetChanged.
     */
    public void addCategories(List<ServiceCategory> serviceCategories) {
        this.serviceCategories.addAll(serviceCategories);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return serviceCategories.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever builds ServiceCategoryHolder rows. The
     * row is looked up by getAdapterPosition instead of by the position argument.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ServiceCategoryHolder) holder)
                .bind(serviceCategories.get(holder.getAdapterPosition()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.category_services_list_item, parent, false);

        return new ServiceCategoryHolder(view, serviceCategoryListener, childServiceCategoryListener);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still running on a row as it leaves the window, so a recycled view
        // does not carry it into its next binding.
        holder.itemView.clearAnimation();
    }
}
