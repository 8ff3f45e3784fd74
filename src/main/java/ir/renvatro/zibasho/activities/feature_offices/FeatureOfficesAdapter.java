/*
 * RecyclerView adapter for offices. Each page passed to addOffices is appended to one list. Each
 * row is inflated from the office list-item layout and bound with that office's id and name.
 */
package ir.renvatro.zibasho.activities.feature_offices;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.Office;

import java.util.ArrayList;
import java.util.List;

public class FeatureOfficesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Office> offices=new ArrayList<>();
    private Context context;

    FeatureOfficesAdapter(Context context) {
        this.context=context;
    }


    public void addOffices(List<Office> offices) {
        // Appends rather than replaces, so each loaded page extends the list; notifyDataSetChanged
        // then redraws all rows.
        this.offices.addAll(offices);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return offices.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates FeatureOfficesHolder rows.
        FeatureOfficesHolder holder=(FeatureOfficesHolder)viewHolder;
        Office office =offices.get(viewHolder.getAdapterPosition());
        holder.bind(office.getOfficeID(), office.getName());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater=LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.office_list_items,viewGroup,false);
        return new FeatureOfficesHolder(view,context);
    }
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any running animation on the row when it leaves the window, before the row can be
        // reused.
        holder.itemView.clearAnimation();
    }
}
