/*
 * Returns a set with at most one SetItem, which pairs the first provider's MessageSet with the
 * default context key. The item is included only when both message-listener flags read true. In
 * every other case the result is an empty set.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class MessageSetProvider implements FactoryProvider {
    private final Provider qdProvider;
    private final Provider contextProvider;

    public MessageSetProvider(Provider qdProvider, Provider contextProvider) {
        this.qdProvider = qdProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The payload is fetched before the flag checks, so the first provider runs even when the
        // result is empty.
        MessageSet payload = (MessageSet) qdProvider.get();
        ContextKey key = Contexts.defaultKey;
        Preconditions.checkNotNull(key);
        Set set;
        FlagKey flagA = AdFlags.messageListenersEnabled;
        if ((Boolean) FlagsManager.getInstance().get(flagA)) {
            FlagKey flagB = AdFlags.messageListenerItemEnabled;
            if ((Boolean) FlagsManager.getInstance().get(flagB)) {
                SetItem item = new SetItem(payload, key);
                Set imut = Collections.singleton(item);
                set = imut;
            } else {
                set = Collections.emptySet();
            }
        } else {
            set = Collections.emptySet();
        }
        Preconditions.checkNotNull(set);
        return set;
    }
}
