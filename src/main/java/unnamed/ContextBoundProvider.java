/*
 * Builds a new ContextBoundTask on each get, from the default context key and the context held by
 * the second provider.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements FactoryProvider {
    private final Provider providerA;
    private final Provider contextProvider;

    public ContextBoundProvider(Provider providerA, Provider contextProvider) {
        this.providerA = providerA;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        ContextKey key = Contexts.defaultKey;
        Preconditions.checkNotNull(key);
        // The second provider is cast to ContextHolder, so any other kind fails with a
        // ClassCastException.
        ContextHolder cb = (ContextHolder) contextProvider;
        Context ctx = cb.getContext();
        return new ContextBoundTask(key, ctx);
    }
}
