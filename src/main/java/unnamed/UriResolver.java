package unnamed;

import android.net.Uri;

import java.util.Map;

public interface UriResolver {
    /**
     * Shared default resolver instance.
     */
    public final UriResolver DEFAULT = Defaults.INSTANCE;
	
	/**
	 * Resolves a URI plus map into resource entries.
	 */
	ResourceEntry[] resolve(Uri value, Map map);
}
