/*
 * Binder interface exposing session, status, configuration, token and package details, plus bundle
 * validation and the mutators setExtras, setOptions and reset.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface SettingsService extends IInterface {
    SessionInfo2 getSessionInfo();

    StatusCode getStatus();

    Bundle getBundle();

    List getItems();

    String getLabel();

    WrappedContext getPrimaryHandle();

    boolean validateBundle(Bundle bundle);

    ConfigData getConfig();

    WrappedContext getSecondaryHandle();

    String getToken();

    String getName();

    String getVersion();

    String getPackageName();

    void setExtras(Bundle dst);

    void reset();

    void setOptions(Bundle extras);
}
