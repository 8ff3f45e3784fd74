/*
 * Backs the favourite-services RecyclerView with a list of Service objects that only grows.
 * addServices appends a page and refreshes the whole list. onCreateViewHolder inflates a row and
 * gives it the context and the delete listener. onBindViewHolder builds the provider-and-office
 * text and passes the ids and titles to the holder. Starting over means creating a new adapter.
 */
package ir.renvatro.zibasho.fragments.favorite.favorite_services;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.Service;

import java.util.ArrayList;
import java.util.List;

public class FavoriteServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<Service> services;

    private DeleteFovoriteServiceListener deleteListener;

    FavoriteServicesAdapter(Context context, DeleteFovoriteServiceListener deleteListener) {
        this.context = context;
        this.services = new ArrayList<>();
        this.deleteListener = deleteListener;
    }

    public void addServices(List<Service> moreServices) {
        services.addAll(moreServices);
        // notifyDataSetChanged rebinds every row, not just the appended range.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The item is looked up by the holder's adapter position rather than by the i parameter.
        Service service = services.get(viewHolder.getAdapterPosition());
        FavoriteServiceListHolder holder = (FavoriteServiceListHolder) viewHolder;
        String providerAndOfficeName = "";

        // Only the provider is checked for null. For example, a provider full name F and an office
        // named O give "F, " + the localized office word + " O". Without a provider, the second
        // line stays empty.
        if (service.getProvider() != null)
            providerAndOfficeName = service.getProvider().getFullName(context) + ", " + context.getResources().getString(R.string.office) + " " + service.getOffice().getName();

        holder.bind(service.getServiceID(), service.getProviderID(), service.getTitle(), providerAndOfficeName);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater inflater = LayoutInflater.from(context);

        return new FavoriteServiceListHolder(inflater.inflate(R.layout.favorite_service_list_item, viewGroup, false), context, deleteListener);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // Clearing the animation on detach stops a running row animation from continuing when the
        // view is reused.
        holder.itemView.clearAnimation();
    }
}
