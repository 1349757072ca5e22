/*
 * Defines five flags, created once when the class loads. One is a double session sample rate with
 * a default of 3.0E-4. The other four are on/off monitoring switches for successive versions, each
 * with a default of true.
 */
package unnamed;

public abstract class CuiMonitoringFlags {
    public static final FlagDefinition sessionSampleRate;
    public static final FlagDefinition monitoringEnabled;
    public static final FlagDefinition monitoringV2Enabled;
    public static final FlagDefinition monitoringV3Enabled;
    public static final FlagDefinition monitoringV4Enabled;
    static  {
        sessionSampleRate = FlagDefinition.ofDouble("gads:cui_monitoring_session_sample_rate", 3.0E-4d);
        monitoringEnabled = FlagDefinition.ofBoolean("gads:cui_monitoring_enabled", true);
        monitoringV2Enabled = FlagDefinition.ofBoolean("gads:cui_monitoring_v2_enabled", true);
        monitoringV3Enabled = FlagDefinition.ofBoolean("gads:cui_monitoring_v3_enabled", true);
        monitoringV4Enabled = FlagDefinition.ofBoolean("gads:cui_monitoring_v4_enabled", true);
    }
}
