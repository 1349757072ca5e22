/*
 * Stateless Module reached only through its single shared instance.
 */
package unnamed;

public final class DefaultModule implements Module {
    public static final DefaultModule instance = new DefaultModule();
    private DefaultModule() {}
}
