/*
 * SimpleChannel whose package-private constructor always passes 3 upward.
 */
package unnamed;

public class LegacyChannel extends SimpleChannel {
    LegacyChannel() {
        super(3);
    }
}
