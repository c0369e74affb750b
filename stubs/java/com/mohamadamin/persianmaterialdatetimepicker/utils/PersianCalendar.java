// Stand-in for persianmaterialdatetimepicker's PersianCalendar: a GregorianCalendar that also
// reads and sets its date in the Jalali (Persian) calendar, computed by ICU. Persian months are
// 0-based (0 is Farvardin), as the library's date picker takes and gives them.
package com.mohamadamin.persianmaterialdatetimepicker.utils;

import com.ibm.icu.text.DateFormatSymbols;
import com.ibm.icu.util.ULocale;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PersianCalendar extends GregorianCalendar {

    public int getPersianYear() {
        return persian().get(Calendar.YEAR);
    }

    public int getPersianMonth() {
        return persian().get(Calendar.MONTH);
    }

    public int getPersianDay() {
        return persian().get(Calendar.DAY_OF_MONTH);
    }

    public String getPersianMonthName() {
        com.ibm.icu.util.PersianCalendar persian = persian();
        return new DateFormatSymbols(persian, new ULocale("fa")).getMonths()[persian.get(Calendar.MONTH)];
    }

    /** Moves to the given Persian date, keeping the time of day. */
    public void setPersianDate(int year, int month, int day) {
        com.ibm.icu.util.PersianCalendar persian = persian();
        persian.set(year, month, day);
        setTimeInMillis(persian.getTimeInMillis());
    }

    private com.ibm.icu.util.PersianCalendar persian() {
        com.ibm.icu.util.PersianCalendar persian = new com.ibm.icu.util.PersianCalendar(
                com.ibm.icu.util.TimeZone.getTimeZone(getTimeZone().getID()), ULocale.ROOT);
        persian.setTimeInMillis(getTimeInMillis());
        return persian;
    }
}
