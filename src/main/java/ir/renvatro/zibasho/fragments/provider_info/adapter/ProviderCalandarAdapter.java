/*
 * Shows a provider's weekly working hours as a list, one row per ProviderCalendar. Calendars build
 * up through addCalendars, which keeps the whole list sorted and redraws every row. Each bound row
 * gets the weekday description and a start-to-end time range built from the calendar's day-minute
 * values.
 */
package ir.renvatro.zibasho.fragments.provider_info.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ir.renvatro.zibasho.R;
import ir.renvatro.zibasho.model.ProviderCalendar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProviderCalandarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ProviderCalendar> calendars;
    private Context context;

    public ProviderCalandarAdapter(Context context) {
        calendars = new ArrayList<>();
        this.context = context;
    }

    /**
     * Appends without dropping duplicates, so passing the same list twice shows each calendar
     * twice. The full sort by ProviderCalendar's natural order runs on every call, before
     * notifyDataSetChanged.
     */
    public void addCalendars(List<ProviderCalendar> newCalendars) {
        calendars.addAll(newCalendars);
        Collections.sort(calendars);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.calendars.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProviderCalendar calendar = this.calendars.get(holder.getAdapterPosition());

        // Start and end are held as minutes into the day and formatted by getCalendarInHours. The
        // "until" resource string joins them, and no spaces are added here.
        String startTime = ProviderCalendar.getCalendarInHours(calendar.getStartDayMinute());
        String endTime = ProviderCalendar.getCalendarInHours(calendar.getEndDayMinute());
        String hours = startTime + context.getResources().getString(R.string.until) + endTime;


        ProviderCalandarHolder providerCalandarHolder = (ProviderCalandarHolder) holder;
        providerCalandarHolder.setTexts(calendar.getWeekdayDescription(context), hours);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProviderCalandarHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.provider_calendar_list_items,
                        parent, false
                )

        );
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }
}
