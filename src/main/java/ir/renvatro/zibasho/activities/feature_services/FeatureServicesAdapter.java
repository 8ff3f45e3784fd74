/*
 * RecyclerView adapter that turns each Service in its list into one row through
 * FeatureServicesHolder. It formats the normal and discounted prices and decides whether a
 * discount is shown. The list starts empty.
 */
package ir.renvatro.zibasho.activities.feature_services;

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

public class FeatureServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Service> services = new ArrayList<>();

    FeatureServicesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FeatureServicesHolder serviceHolder = (FeatureServicesHolder) holder;
        // Reads the holder's current adapter position rather than the position argument.
        Service service = services.get(holder.getAdapterPosition());
        // A discount counts only when the discounted price is positive and below the normal price:
        // 80 against 100 counts, while 0 or 120 does not.
        boolean hasDiscount = service.getDiscountedPrice() > 0.0 && service.getDiscountedPrice() < service.getNormalPrice();
        // A zero or negative discounted price becomes an empty string rather than a formatted
        // zero.
        String discountedPrice = service.getDiscountedPrice() > 0.0 ? GetPriceByFormat.formatPrice(context, service.getDiscountedPrice()) : "";
        String normalPrice = GetPriceByFormat.formatPrice(context, service.getNormalPrice());

        serviceHolder.bindService(service.getServiceID(), service.getTitle(), service.getProvider().getFullName(context), service.getOffice().getName(), normalPrice, discountedPrice, hasDiscount);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches it itself.
        View v = LayoutInflater.from(context).inflate(R.layout.service_list_items, parent, false);
        return new FeatureServicesHolder(v, context);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears any running animation so a row leaving the screen is not reused mid-animation.
        holder.itemView.clearAnimation();
    }
}
