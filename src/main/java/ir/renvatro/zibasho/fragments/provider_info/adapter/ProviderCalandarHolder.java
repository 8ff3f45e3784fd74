/*
 * Holds one weekday row: the constructor binds the two TextViews through ButterKnife, and setTexts
 * writes the weekday name and the working-hours range passed in by the adapter.
 */
package ir.renvatro.zibasho.fragments.provider_info.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ir.renvatro.zibasho.R;

class ProviderCalandarHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.weekDayTaxtView)
    TextView weekDayTaxtView;

    @BindView(R.id.workHourTaxtView)
    TextView workHourTaxtView;

    ProviderCalandarHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    void setTexts(String weekDay, String workHours) {
        weekDayTaxtView.setText(weekDay);
        workHourTaxtView.setText(workHours);
    }
}
