/*
 * Static helper that returns the PackageInfo supplied by a PackageSource.
 */
package unnamed;

import android.content.pm.PackageInfo;

public abstract class PackageInfoProvider implements FactoryProvider {
    public static PackageInfo providePackageInfo(PackageSource source) {
        PackageInfo pi = source.getPackageInfo();
        return pi;
    }
}
