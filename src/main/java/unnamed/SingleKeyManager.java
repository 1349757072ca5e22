/*
 * Turns a SingleKeyProto into a SingleCipherKey over its raw key bytes; any other proto type fails
 * the cast.
 */
package unnamed;

import java.security.GeneralSecurityException;

final class SingleKeyManager extends PrimitiveCreator {
  SingleKeyManager(Class primitive) {
    super(primitive);
  }

  @Override
  public final Object createPrimitive(KeyProto singleProto) throws GeneralSecurityException {
    return new SingleCipherKey(((SingleKeyProto) singleProto).getKeyValue().toBytes());
  }
}
