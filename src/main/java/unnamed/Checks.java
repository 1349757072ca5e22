package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null checks that the Kotlin compiler writes into NetworkUtils' calls (kotlin.jvm.internal.Intrinsics).
 */
final class Checks {
    private Checks() {
    }

    static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
