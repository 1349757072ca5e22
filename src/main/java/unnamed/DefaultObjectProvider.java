package unnamed;

/** Provides a {@link EmptyObjectHolder}. */
public final class DefaultObjectProvider implements FactoryProvider {
  @Override
  public final Object get() {
    return new EmptyObjectHolder();
  }
}
