/*
 * Builds a new SessionState on each get, from the default context key plus the values returned by
 * the identity and clock providers.
 */
package unnamed;

public final class SessionStateProvider implements FactoryProvider {
    private final Provider keyProvider;
    private final Provider identityProvider;
    private final Provider clockProvider;

    public SessionStateProvider(Provider keyProvider, Provider identityProvider, Provider clockProvider) {
        this.keyProvider = keyProvider;
        this.identityProvider = identityProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public final SessionState get() {
        ContextKey key = Contexts.defaultKey;
        Preconditions.checkNotNull(key);
        // Both providers are cast to concrete provider types, so any other implementation fails
        // with a ClassCastException.
        Identity identity = ((IdentityProvider) identityProvider).get();
        SettingsHolder settings = ((ClockProvider) clockProvider).get();
        return new SessionState(key, identity, settings);
    }
}
