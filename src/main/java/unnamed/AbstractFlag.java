/*
 * Base type for anything that answers one yes-or-no question through isEnabled.
 */
package unnamed;

public abstract class AbstractFlag {
    public abstract boolean isEnabled();
}
