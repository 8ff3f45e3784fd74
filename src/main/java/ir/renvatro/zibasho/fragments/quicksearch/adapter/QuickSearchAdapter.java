/*
 * Holds the accumulated search results for the list. setServices either replaces the list or
 * appends a page, then refreshes the whole list. onBindViewHolder turns each Service into display
 * values for a QuickSearchHolder, substituting empty strings for a missing picture or office.
 */
package ir.renvatro.zibasho.fragments.quicksearch.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.Service;
import ir.renvatro.zibasho.utils.format_helpers.GetPriceByFormat;

import java.util.ArrayList;
import java.util.List;

public class QuickSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Grows one page at a time and is cleared only when a first page arrives.
     */
    private List<Service> services = new ArrayList<>();

    public QuickSearchAdapter(Context context) {
        this.context = context;
    }

    public void setServices(List<Service> services, boolean firstPage) {
        if (firstPage) {
            this.services.clear();
        }

        this.services.addAll(services);

        // Redraws every row even when a page is appended.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        QuickSearchHolder quickSearchHolder = (QuickSearchHolder) holder;

        final Service service = services.get(holder.getAdapterPosition());

        // Takes the header URL of the last picture; with no pictures it passes "", which the
        // holder treats as "use the default drawable".
        final String headerPictureURL = service.getServicePictures() != null && service.getServicePictures().size() > 0 ?
                service.getServicePictures().get(service.getServicePictures().size() - 1).getHeaderPictureURL() :
                "";
        final String officeName = service.getOffice() != null ? service.getOffice().getName() : "";

        quickSearchHolder.bind(service.getProviderID(),
                service.getTitle(),
                headerPictureURL,
                GetPriceByFormat.formatPrice(context, service.getNormalPrice()),
                service.getProvider().getProfilePictureURL(),
                service.getProvider().getFullName(context),
                ((int) service.getAverageRate()) / 2,
                officeName);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new QuickSearchHolder(layoutInflater.inflate(R.layout.service_search_list_items, parent, false), context);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still running on a row that has left the window.
        holder.itemView.clearAnimation();
    }
}
