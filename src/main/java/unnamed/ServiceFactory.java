package unnamed;

import android.content.Context;

public final class ServiceFactory implements FactoryProvider {
    private final Provider clockProvider;
    private final Provider schedulerProvider;
    private final Provider contextProvider;

    public ServiceFactory(Provider clockProvider, Provider schedulerProvider, Provider contextProvider) {
        this.clockProvider = clockProvider;
        this.schedulerProvider = schedulerProvider;
        this.contextProvider = contextProvider;
    }

    @Override // unnamed.FactoryProvider
    public final Object get() {
        ServiceOptions mapFactoryBuilder = new ServiceOptions();
        ContextKey contextKey = Contexts.KEY;
        // Fails fast if the shared key is not initialized.
        Preconditions.checkNotNull(contextKey);
        Context context = ((ContextHolder) contextProvider).getContext();
        return new ContextService(mapFactoryBuilder, contextKey, context);
    }
}
