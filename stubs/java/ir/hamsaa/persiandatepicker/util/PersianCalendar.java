// Stand-in for hamsaa's PersianDatePicker PersianCalendar: a GregorianCalendar at a given instant
// that also gives its Jalali (Persian) date, computed by ICU.
package ir.hamsaa.persiandatepicker.util;

import com.ibm.icu.text.DateFormatSymbols;
import com.ibm.icu.util.ULocale;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class PersianCalendar extends GregorianCalendar {

    public PersianCalendar(long millis) {
        setTimeInMillis(millis);
    }

    public int getPersianYear() {
        return persian().get(Calendar.YEAR);
    }

    public int getPersianDay() {
        return persian().get(Calendar.DAY_OF_MONTH);
    }

    public String getPersianMonthName() {
        com.ibm.icu.util.PersianCalendar persian = persian();
        return new DateFormatSymbols(persian, new ULocale("fa")).getMonths()[persian.get(Calendar.MONTH)];
    }

    private com.ibm.icu.util.PersianCalendar persian() {
        com.ibm.icu.util.PersianCalendar persian = new com.ibm.icu.util.PersianCalendar(
                com.ibm.icu.util.TimeZone.getTimeZone(getTimeZone().getID()), ULocale.ROOT);
        persian.setTimeInMillis(getTimeInMillis());
        return persian;
    }
}
