package unnamed;

/** Provides a {@link EmptyObjectHolder}. */
public final class DefaultObjectProvider implements FactoryProvider {
  @Override
  public final Object create() {
    return new EmptyObjectHolder();
  }
}
