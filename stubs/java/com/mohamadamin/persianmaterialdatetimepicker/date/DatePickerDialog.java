/*
 * Stand-in for DatePickerDialog of PersianMaterialDateTimePicker
 * (com.mohamadamin.persianmaterialdatetimepicker.date.DatePickerDialog), not served by a registry
 * here. A dialog fragment that shows one Persian month at a time, Saturday first and right to
 * left, with buttons to the previous and next month. A tap picks a day; the confirm button hands
 * year, month (from 0) and day to the OnDateSetListener, cancel just closes. Views are built in
 * code.
 */
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mohamadamin.persianmaterialdatetimepicker.utils.PersianCalendar;

import java.util.Calendar;

/**
 * There is no header showing the picked date, no year list, and no minimum, maximum or theme
 * settings, all of which the library's dialog offers; here only the month buttons change the year.
 */
public class DatePickerDialog extends DialogFragment {

    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final String[] WEEK_DAY_LETTERS = {"ش", "ی", "د", "س", "چ", "پ", "ج"};
    private static final int SELECTED_COLOR = 0xFF00897B;
    private static final String STATE = "persianDatePickerState";

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private OnDateSetListener listener;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int shownYear;
    private int shownMonth;
    private TextView monthTitle;
    private LinearLayout daysGrid;

    public static DatePickerDialog newInstance(OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = callBack;
        dialog.selectedYear = dialog.shownYear = year;
        dialog.selectedMonth = dialog.shownMonth = monthOfYear;
        dialog.selectedDay = dayOfMonth;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (savedInstanceState != null) {
            int[] state = savedInstanceState.getIntArray(STATE);
            selectedYear = state[0];
            selectedMonth = state[1];
            selectedDay = state[2];
            shownYear = state[3];
            shownMonth = state[4];
        }
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(dp(12), dp(12), dp(12), dp(12));

        LinearLayout navigation = new LinearLayout(getActivity());
        navigation.setGravity(Gravity.CENTER_VERTICAL);
        navigation.addView(button("ماه قبل", v -> showMonth(shownMonth - 1)));
        monthTitle = cell("", Color.BLACK);
        monthTitle.setTypeface(Typeface.DEFAULT_BOLD);
        navigation.addView(monthTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        navigation.addView(button("ماه بعد", v -> showMonth(shownMonth + 1)));
        root.addView(navigation);

        LinearLayout weekDays = new LinearLayout(getActivity());
        for (String letter : WEEK_DAY_LETTERS) {
            weekDays.addView(cell(letter, Color.GRAY), new LinearLayout.LayoutParams(0, dp(36), 1));
        }
        root.addView(weekDays);

        daysGrid = new LinearLayout(getActivity());
        daysGrid.setOrientation(LinearLayout.VERTICAL);
        root.addView(daysGrid);

        LinearLayout actions = new LinearLayout(getActivity());
        actions.setGravity(Gravity.END);
        // Cancel only dismisses, so no cancel listener hears of it, unlike the library, whose
        // cancel button cancels the dialog.
        actions.addView(button("انصراف", v -> dismiss()));
        actions.addView(button("تایید", v -> {
            if (listener != null) {
                listener.onDateSet(this, selectedYear, selectedMonth, selectedDay);
            }
            dismiss();
        }));
        root.addView(actions);

        showMonth(shownMonth);
        return root;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray(STATE, new int[]{selectedYear, selectedMonth, selectedDay, shownYear, shownMonth});
    }

    /** Shows the given month of the shown year; a month out of 0..11 moves into the next or last year. */
    private void showMonth(int month) {
        shownYear += Math.floorDiv(month, 12);
        shownMonth = Math.floorMod(month, 12);
        monthTitle.setText(MONTH_NAMES[shownMonth] + " " + shownYear);

        PersianCalendar firstDay = new PersianCalendar();
        firstDay.setPersianDate(shownYear, shownMonth, 1);
        int column = firstDay.get(Calendar.DAY_OF_WEEK) % 7;
        int monthLength = monthLength(shownYear, shownMonth);

        daysGrid.removeAllViews();
        LinearLayout week = null;
        for (int cellIndex = 0; cellIndex < column + monthLength; cellIndex++) {
            if (cellIndex % 7 == 0) {
                week = new LinearLayout(getActivity());
                daysGrid.addView(week);
            }
            int day = cellIndex - column + 1;
            TextView dayView = cell(day > 0 ? String.valueOf(day) : "", Color.BLACK);
            if (day > 0) {
                boolean selected = shownYear == selectedYear && shownMonth == selectedMonth && day == selectedDay;
                if (selected) {
                    dayView.setBackgroundColor(SELECTED_COLOR);
                    dayView.setTextColor(Color.WHITE);
                }
                dayView.setOnClickListener(v -> {
                    selectedYear = shownYear;
                    selectedMonth = shownMonth;
                    selectedDay = day;
                    showMonth(shownMonth);
                });
            }
            week.addView(dayView, new LinearLayout.LayoutParams(0, dp(40), 1));
        }
        for (int rest = (column + monthLength) % 7; rest != 0 && rest < 7; rest++) {
            week.addView(cell("", Color.BLACK), new LinearLayout.LayoutParams(0, dp(40), 1));
        }
    }

    /** 31 days for the first six months, 30 for the next five, Esfand 30 in a leap year else 29. */
    private static int monthLength(int year, int month) {
        if (month < 6) {
            return 31;
        }
        if (month < 11) {
            return 30;
        }
        PersianCalendar lastDay = new PersianCalendar();
        lastDay.setPersianDate(year, 11, 30);
        return lastDay.getPersianDay() == 30 ? 30 : 29;
    }

    private TextView cell(String text, int color) {
        TextView view = new TextView(getActivity());
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private Button button(String text, View.OnClickListener onClick) {
        Button button = new Button(getActivity());
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
