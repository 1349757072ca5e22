package unnamed;

import java.util.Locale;

/**
 * Kotlin's Char.uppercase(locale) as NetworkUtils.capitalize calls it.
 */
final class CaseMapper {
    private CaseMapper() {
    }

    static String toUpperCase(char c, Locale locale) {
        return String.valueOf(c).toUpperCase(locale);
    }
}
