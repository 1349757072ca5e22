/*
 * Provider whose get reads the response from its provider, which must be a RequestHolder, and
 * wraps it in a SetItem with the listener context.
 */
package unnamed;

public final class SessionFactoryProvider implements FactoryProvider {
  private final DependencyFactory factory;
  private final Provider provider;

  public SessionFactoryProvider(DependencyFactory factory, Provider provider) {
    this.factory = factory;
    this.provider = provider;
  }

  @Override
  public final Object get() {
    ResponseHolder response = ((RequestHolder) provider).getResponse();
    return new SetItem(response, Contexts.listenerContext);
  }
}
