/*
 * Stand-in for SlyCalendarDialog of SlyCalendarView (ru.slybeaver.slycalendarview), not served by
 * a registry here. A dialog fragment showing one Gregorian month at a time with buttons to the
 * previous and next month and a header with the picked date in the header colour. A tap picks a
 * day (in range mode a second later tap picks the end of the range); today is picked at the start.
 * Save hands the picked dates, with the current time of day, to the Callback; cancel reports a
 * cancel. Views are built in code.
 */
package ru.slybeaver.slycalendarview;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;

public class SlyCalendarDialog extends DialogFragment {

    public interface Callback {
        void onCancelled();

        void onDataSelected(Calendar firstDate, Calendar secondDate, int hours, int minutes);
    }

    private boolean single;
    private Callback callback;
    private int headerColor = 0xFF3F51B5;
    private int selectedColor = 0xFF3F51B5;
    private Calendar firstDate = Calendar.getInstance();
    private Calendar secondDate;
    private final Calendar shownMonth = Calendar.getInstance();
    private TextView headerView;
    private TextView monthTitle;
    private LinearLayout daysGrid;

    public SlyCalendarDialog setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public SlyCalendarDialog setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public SlyCalendarDialog setHeaderColor(int headerColor) {
        this.headerColor = headerColor;
        return this;
    }

    public SlyCalendarDialog setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        headerView = cell("", Color.WHITE);
        headerView.setBackgroundColor(headerColor);
        headerView.setTextSize(20);
        headerView.setPadding(dp(16), dp(16), dp(16), dp(16));
        root.addView(headerView);

        LinearLayout navigation = new LinearLayout(requireContext());
        navigation.setGravity(Gravity.CENTER_VERTICAL);
        navigation.addView(button("<", v -> showMonth(-1)));
        monthTitle = cell("", Color.BLACK);
        monthTitle.setTypeface(Typeface.DEFAULT_BOLD);
        navigation.addView(monthTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        navigation.addView(button(">", v -> showMonth(1)));
        root.addView(navigation);

        daysGrid = new LinearLayout(requireContext());
        daysGrid.setOrientation(LinearLayout.VERTICAL);
        daysGrid.setPadding(dp(8), 0, dp(8), 0);
        root.addView(daysGrid);

        LinearLayout actions = new LinearLayout(requireContext());
        actions.setGravity(Gravity.END);
        actions.addView(button("Cancel", v -> {
            if (callback != null) {
                callback.onCancelled();
            }
            dismiss();
        }));
        actions.addView(button("Save", v -> {
            if (callback != null) {
                Calendar now = Calendar.getInstance();
                callback.onDataSelected(firstDate, secondDate, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
            }
            dismiss();
        }));
        root.addView(actions);

        showMonth(0);
        return root;
    }

    /** Moves the shown month by the given number of months and redraws the header and the days. */
    private void showMonth(int monthsToAdd) {
        shownMonth.set(Calendar.DAY_OF_MONTH, 1);
        shownMonth.add(Calendar.MONTH, monthsToAdd);
        String picked = DateFormat.format("EEE, d MMM yyyy", firstDate).toString();
        if (secondDate != null) {
            picked += " - " + DateFormat.format("EEE, d MMM yyyy", secondDate);
        }
        headerView.setText(picked);
        monthTitle.setText(DateFormat.format("MMMM yyyy", shownMonth));

        daysGrid.removeAllViews();
        LinearLayout week = new LinearLayout(requireContext());
        Calendar day = (Calendar) shownMonth.clone();
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7));
        for (int i = 0; i < 7; i++) {
            week.addView(cell(DateFormat.format("EEE", day).toString(), Color.GRAY), dayParams());
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        day.add(Calendar.DAY_OF_MONTH, -7);
        daysGrid.addView(week);
        while (day.get(Calendar.MONTH) == shownMonth.get(Calendar.MONTH) || day.before(shownMonth)) {
            week = new LinearLayout(requireContext());
            for (int i = 0; i < 7; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
                boolean inMonth = day.get(Calendar.MONTH) == shownMonth.get(Calendar.MONTH);
                TextView dayView = cell(inMonth ? String.valueOf(day.get(Calendar.DAY_OF_MONTH)) : "", Color.BLACK);
                if (inMonth) {
                    if (isPicked(day)) {
                        dayView.setBackgroundColor(selectedColor);
                        dayView.setTextColor(Color.WHITE);
                    }
                    Calendar tapped = (Calendar) day.clone();
                    dayView.setOnClickListener(v -> pick(tapped));
                }
                week.addView(dayView, dayParams());
            }
            daysGrid.addView(week);
        }
    }

    /** The time of day is kept from when the dialog opened; only the date changes. */
    private void pick(Calendar tapped) {
        Calendar date = (Calendar) firstDate.clone();
        date.set(tapped.get(Calendar.YEAR), tapped.get(Calendar.MONTH), tapped.get(Calendar.DAY_OF_MONTH));
        if (!single && secondDate == null && date.after(firstDate)) {
            secondDate = date;
        } else {
            firstDate = date;
            secondDate = null;
        }
        showMonth(0);
    }

    /** The first picked day, or in range mode any day from the first to the second. */
    private boolean isPicked(Calendar day) {
        if (secondDate == null) {
            return sameDay(day, firstDate);
        }
        return sameDay(day, firstDate) || sameDay(day, secondDate) || (day.after(firstDate) && day.before(secondDate));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    private LinearLayout.LayoutParams dayParams() {
        return new LinearLayout.LayoutParams(0, dp(40), 1);
    }

    private TextView cell(String text, int color) {
        TextView view = new TextView(requireContext());
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private Button button(String text, View.OnClickListener onClick) {
        Button button = new Button(requireContext());
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
