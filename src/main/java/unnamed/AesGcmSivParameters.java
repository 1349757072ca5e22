/*
 * Immutable value describing an AES-GCM-SIV key by its size in bytes and an output-prefix variant,
 * with value equality over both fields.
 */
package unnamed;

import java.util.Arrays;

public final class AesGcmSivParameters extends ParametersBase {
    private final AesGcmSivVariant variant;
    private final int keySizeBytes;

    AesGcmSivParameters(int keySizeBytes, AesGcmSivVariant variant, ParameterTag noPrefix) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }

    @Override
    public final boolean hasIdRequirement() {
        // Only NO_PREFIX needs no key id; every other variant reports true.
        return this.variant != AesGcmSivVariant.NO_PREFIX;
    }

    public final int getKeySizeBytes() {
        return this.keySizeBytes;
    }

    public final AesGcmSivVariant getVariant() {
        return this.variant;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof AesGcmSivParameters)) {
            return false;
        } else {
            AesGcmSivParameters other = (AesGcmSivParameters) object;
            // Key size and variant alone decide equality, so two instances built with the same
            // pair are equal.
            return other.keySizeBytes == this.keySizeBytes && other.variant == this.variant;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the class object together with both compared fields, so equal instances hash
        // alike.
        return Arrays.hashCode(new Object[]{AesGcmSivParameters.class, this.keySizeBytes, this.variant});
    }

    @Override
    public final String toString() {
        return "AesGcmSiv Parameters (variant: " + this.variant + ", " + this.keySizeBytes + "-byte key)";
    }
}
