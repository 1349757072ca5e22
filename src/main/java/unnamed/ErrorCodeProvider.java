/*
 * Provider whose get builds a fresh ErrorCode with the fixed values 19, 20 and 1008 on each call.
 */
package unnamed;

public final class ErrorCodeProvider implements FactoryProvider {
  public static ErrorCodeProvider getInstance() {
    return ErrorCodeFactory.get();
  }

  @Override
  public final Object get() {
    return new ErrorCode(19, 20, 1008);
  }
}
