/*
 * Holds the growing list of search-result services and renders each one as a row. appendServices
 * either replaces or extends the list and then refreshes every row. Binding extracts the picture,
 * office name, formatted price, provider details and rating from a service and passes them to the
 * row holder as plain values.
 */
package ir.renvatro.zibasho.activities.advance_search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.Service;
import ir.renvatro.zibasho.utils.format_helpers.GetPriceByFormat;

import java.util.ArrayList;
import java.util.List;

public class SearchServiceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Service> services;

    public SearchServiceListAdapter(Context context) {
        this.context = context;
        this.services = new ArrayList<>();
    }

    /**
     * When resetList is true the list is cleared first, so a new search replaces the old rows;
     * otherwise the page is added after them. notifyDataSetChanged redraws all rows in both cases.
     */
    public void appendServices(List<Service> services, boolean resetList) {
        if (resetList) {
            this.services.clear();
        }
        this.services.addAll(services);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.service_search_list_items, viewGroup, false);
        return new SearchServiceListHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The service is read at the holder's current adapter position, not at the position
        // argument.
        Service service = services.get(holder.getAdapterPosition());
        SearchServiceListHolder searchServiceListHolder = (SearchServiceListHolder)holder;

        // Stays empty when the service has no pictures, and the holder then loads a default
        // drawable. When pictures exist, the last one's header URL is used.
        String url = "";
        if (service.getServicePictures() != null && service.getServicePictures().size() > 0) {
            url = service.getServicePictures().get(service.getServicePictures().size() - 1).getHeaderPictureURL();
        }

        String officeName = "";
        if (service.getOffice() != null) {
            officeName = service.getOffice().getName();
        }

        // The rating is cast to int before halving, so integer division applies: an average of 9.6
        // becomes 9 and then 4.
        searchServiceListHolder.bindService(service.getProviderID(), service.getTitle(), url,
                GetPriceByFormat.formatPrice(context, service.getNormalPrice()),
                service.getProvider().getProfilePictureURL(),
                service.getProvider().getFullName(context),
                (int)service.getAverageRate() / 2,
                officeName);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running animation on a row that leaves the screen, so the row is not reused
        // with that animation still playing.
        holder.itemView.clearAnimation();
    }
}
