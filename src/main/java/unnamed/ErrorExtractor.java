/*
 * Static helper that returns the Throwable held by a wrapper.
 */
package unnamed;

public abstract class ErrorExtractor {
    public static Throwable getError(ErrorWrapper wrapper) {
        Throwable t = wrapper.getError();
        return t;
    }
}
