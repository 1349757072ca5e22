/*
 * Fluent builder: the with methods return a builder for chaining before build.
 */
package unnamed;

import android.content.Context;

public interface ConfigBuilder {

  ConfigBuilder withName(String configName);

  ConfigResult build();

  ConfigBuilder withContext(Context context);
}
