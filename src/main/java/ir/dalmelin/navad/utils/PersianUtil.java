package ir.dalmelin.navad.utils;

public class PersianUtil {

    private static final char[] PERSIAN_DIGITS = {'۰', '۱', '۲', '۳', '۴', '۵', '۶', '۷', '۸', '۹'};

    /**
     * Replaces the Latin digits 0-9 by Persian ones; other characters stay. Null gives null.
     */
    public static String changeNumberToPersian(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder persian = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            persian.append(c >= '0' && c <= '9' ? PERSIAN_DIGITS[c - '0'] : c);
        }
        return persian.toString();
    }

    /**
     * True when the value is there to show: not null, not empty and not the text "null".
     */
    public static boolean hasValue(String value) {
        return value != null && !value.trim().isEmpty() && !value.equals("null");
    }
}
