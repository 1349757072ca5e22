package unnamed;

import kotlin.text.StringsKt;

/**
 * Kotlin string calls of NetworkUtils with their default arguments (kotlin.text.StringsKt). A set bit in
 * mask means that argument was left at its default.
 */
final class Strings {
    private Strings() {
    }

    static String replace(String s, String oldValue, String newValue, boolean ignoreCase, int mask, Object unused) {
        return StringsKt.replace(s, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    static String substringBefore(String s, String delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    static String substringAfter(String s, String delimiter, String missing, int mask, Object unused) {
        return StringsKt.substringAfter(s, delimiter, (mask & 2) != 0 ? s : missing);
    }

    static String substringUntil(String s, String delimiter, String missing, int mask, Object unused) {
        return StringsKt.substringBefore(s, delimiter, (mask & 2) != 0 ? s : missing);
    }
}
