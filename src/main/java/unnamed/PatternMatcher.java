package unnamed;

import kotlin.text.Regex;

/**
 * A Kotlin Regex as NetworkUtils uses it (kotlin.text.Regex).
 */
final class PatternMatcher {
    private final Regex regex;

    PatternMatcher(String pattern) {
        regex = new Regex(pattern);
    }

    /** Regex.find(input, startIndex); bit 2 of mask leaves startIndex at 0. Null when nothing matches. */
    static Match find(PatternMatcher matcher, CharSequence input, int startIndex, int mask, Object unused) {
        kotlin.text.MatchResult result = matcher.regex.find(input, (mask & 2) != 0 ? 0 : startIndex);
        return result == null ? null : new Match(result);
    }
}
