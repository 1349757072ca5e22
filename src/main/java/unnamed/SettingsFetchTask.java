/*
 * Module task with id 49 that yields a SettingsBundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SettingsFetchTask implements ModuleTask {

  final AppConfig config;
  final ScheduledExecutorService executor;
  final Context context;

  public SettingsFetchTask(
      AppConfig config, ScheduledExecutorService executor, Context context) {
    this.config = config;
    this.executor = executor;
    this.context = context;
  }

  @Override
  public final int getTaskId() {
    return 49;
  }

  @Override
  public final PendingResult startTask() {
    // An already completed future holding an empty Bundle is bounded by the FETCH_TIMEOUT_MS flag
    // on the given executor, then mapped into a SettingsBundle on the default context. The flag is
    // read again on each call.
    return FutureUtils.transform(
			FutureUtils.withTimeout(
				FutureUtils.immediateFuture(new Bundle()),
				(Long) FlagsManager.getInstance().getValue(AdFlags.FETCH_TIMEOUT_MS),
				TimeUnit.MILLISECONDS,
				this.executor),
		(result) -> new SettingsBundle((Bundle) result),
        Contexts.defaultContext);
  }
}
