/*
 * Collects the three live settings for a LiveConfig: target offset, minimum offset and maximum
 * speed. The public constructor starts all three unset. The package constructor copies them from
 * an existing config. build hands this builder to LiveConfig, which can read the values back
 * through the static accessors.
 */
package unnamed;

// -9223372036854775807L and -3.4028235E38f mark unset values.
public final class LiveConfigBuilder {
    private long targetOffset;
    private float maxSpeed;
    private long minOffset;

    public LiveConfigBuilder() {
        targetOffset = -9223372036854775807L;
        maxSpeed = -3.4028235E38f;
        minOffset = -9223372036854775807L;
    }

    LiveConfigBuilder(LiveConfig config, BuilderMarker marker) {
        targetOffset = config.targetOffset;
        maxSpeed = config.maxSpeed;
        minOffset = config.minOffset;
    }

    static float maxSpeedOf(LiveConfigBuilder builder) {
        return builder.maxSpeed;
    }

    static long minOffsetOf(LiveConfigBuilder builder) {
        return builder.minOffset;
    }

    static long targetOffsetOf(LiveConfigBuilder builder) {
        return builder.targetOffset;
    }

    public final LiveConfigBuilder setMinOffset(long minOffset) {
        // Negative minimums are rejected except for the unset marker. So 0 and any positive value
        // pass, while -5 fails the check.
        boolean valid = true;
        if (minOffset < 0L) {
            if (minOffset == -9223372036854775807L) {
                minOffset = -9223372036854775807L;
            } else {
                valid = false;
            }
        }
        ArgumentChecks.checkArgument(valid);
        this.minOffset = minOffset;
        return this;
    }

    public final LiveConfigBuilder setTargetOffset(long targetOffset) {
        // Unlike the other two setters, this one accepts any value, negative ones included.
        this.targetOffset = targetOffset;
        return this;
    }

    public final LiveConfigBuilder setMaxSpeed(float f) {
        // Only a positive speed or the unset marker passes, so 0 and -1 both fail.
        ArgumentChecks.checkArgument(f > 0.0f || f == -3.4028235E38f);
        this.maxSpeed = f;
        return this;
    }

    public final LiveConfig build() {
        LiveConfig config = new LiveConfig(this, null);
        return config;
    }
}
