package unnamed;

import java.util.List;

import kotlin.text.MatchResult;

/**
 * One match of a PatternMatcher (kotlin.text.MatchResult).
 */
final class Match {
    private final MatchResult result;

    Match(MatchResult result) {
        this.result = result;
    }

    /** The whole match, then each group's text. */
    List<String> groups() {
        return result.getGroupValues();
    }
}
