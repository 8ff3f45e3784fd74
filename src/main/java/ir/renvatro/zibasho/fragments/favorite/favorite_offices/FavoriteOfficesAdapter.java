/*
 * Lists favorite offices in a RecyclerView. Offices build up through addOffices, and each row is
 * inflated from favorite_office_list_item into a FavoriteOfficeListHolder. Binding passes only the
 * office id and name. The delete listener given to the constructor is handed to every holder, so
 * delete taps on any row reach its owner.
 */
package ir.renvatro.zibasho.fragments.favorite.favorite_offices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.Office;

import java.util.ArrayList;
import java.util.List;

public class FavoriteOfficesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Office> offices;
    private Context context;
    private DeleteFovoriteOfficeListener listener;

    FavoriteOfficesAdapter(Context context, DeleteFovoriteOfficeListener listener) {
        this.context = context;
        offices = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Appends rather than replaces. To start over, the presenter creates a new adapter each time
     * it attaches.
     */
    public void addOffices(List<Office> offices) {
        this.offices.addAll(offices);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FavoriteOfficeListHolder(LayoutInflater.from(context).inflate(R.layout.favorite_office_list_item, viewGroup, false), context, listener);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Clears a running animation on detach so a recycled row does not resume it.
        holder.itemView.clearAnimation();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // The position comes from getAdapterPosition rather than the parameter i.
        Office office = offices.get(holder.getAdapterPosition());
        FavoriteOfficeListHolder officeHolder = (FavoriteOfficeListHolder) holder;
        officeHolder.bindOffice(office.getOfficeID(), office.getName());
    }

    @Override
    public int getItemCount() {
        return offices.size();
    }
}
