/*
 * Turns an EncryptedKeyProto into a CipherKey built from its raw key bytes and the size in its
 * parameters; any other proto type fails the cast.
 */
package unnamed;

import java.security.GeneralSecurityException;

final class EncryptedKeyManager extends PrimitiveCreator {
  EncryptedKeyManager(Class primitive) {
    super(primitive);
  }

  @Override
  public final Object createPrimitive(KeyProto encryptedKeyProto)
      throws GeneralSecurityException {
    EncryptedKeyProto ek = (EncryptedKeyProto) encryptedKeyProto;
    return new CipherKey(ek.getKeyValue().toBytes(), ek.getParams().getSize());
  }
}
