// Stand-in for persianmaterialdatetimepicker's DatePickerDialog: a dialog fragment with day, month
// and year wheels over the Persian calendar (ICU); OK hands the shown date to the listener.
// Months are 0-based (0 is Farvardin), as in the library's PersianCalendar.getPersianMonth().
package com.mohamadamin.persianmaterialdatetimepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.ibm.icu.text.DateFormatSymbols;
import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.PersianCalendar;
import com.ibm.icu.util.ULocale;

public class DatePickerDialog extends DialogFragment {
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    private static final String DATE = "date";
    // Not kept across re-creation of the fragment.
    private OnDateSetListener listener;
    private int year, month, day;
    private String typeface;
    private NumberPicker dayWheel, monthWheel, yearWheel;

    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.pickDate(year, monthOfYear, dayOfMonth);
        return dialog;
    }

    /** The font name is kept; the wheels use the platform font. */
    public void setTypeface(String fontName) {
        typeface = fontName;
    }

    /** Shows the given date, as a user turning the wheels would; OK then hands it to the listener. */
    public void pickDate(int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        month = Math.min(Math.max(monthOfYear, 0), 11);
        day = dayOfMonth;
        showDate();
    }

    @Override
    public Dialog onCreateDialog(Bundle state) {
        int[] saved = state == null ? null : state.getIntArray(DATE);
        if (saved != null) pickDate(saved[0], saved[1], saved[2]);
        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setGravity(Gravity.CENTER);
        dayWheel = wheel(wheels);
        monthWheel = wheel(wheels);
        yearWheel = wheel(wheels);
        monthWheel.setMinValue(0);
        monthWheel.setMaxValue(11);
        monthWheel.setDisplayedValues(new DateFormatSymbols(new PersianCalendar(), new ULocale("fa")).getMonths());
        yearWheel.setMinValue(year - 100);
        yearWheel.setMaxValue(year + 100);
        showDate();
        return new AlertDialog.Builder(getActivity())
                .setView(wheels)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) listener.onDateSet(this, year, month, day);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        out.putIntArray(DATE, new int[]{year, month, day});
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(getActivity());
        wheel.setOnValueChangedListener((w, from, to) ->
                pickDate(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue()));
        parent.addView(wheel);
        return wheel;
    }

    // Keeps the day within the month's length and turns the wheels, if built, to the date.
    private void showDate() {
        PersianCalendar persian = new PersianCalendar();
        persian.clear();
        persian.set(year, month, 1);
        int days = persian.getActualMaximum(Calendar.DAY_OF_MONTH);
        day = Math.min(Math.max(day, 1), days);
        if (dayWheel == null) return;
        yearWheel.setMinValue(Math.min(yearWheel.getMinValue(), year));
        yearWheel.setMaxValue(Math.max(yearWheel.getMaxValue(), year));
        yearWheel.setValue(year);
        monthWheel.setValue(month);
        dayWheel.setMinValue(1);
        dayWheel.setMaxValue(days);
        dayWheel.setValue(day);
    }
}
