/*
 * Defines one boolean flag for video metric reporting, off by default.
 */
package unnamed;

public abstract class VideoMetricFlags {
    public static final FlagDefinition metricReportingEnabled = FlagDefinition.ofBoolean("gads:video:metric_reporting_enabled", false);
}
