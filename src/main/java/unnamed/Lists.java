package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin list calls of NetworkUtils (kotlin.collections.CollectionsKt).
 */
final class Lists {
    private Lists() {
    }

    static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }
}
