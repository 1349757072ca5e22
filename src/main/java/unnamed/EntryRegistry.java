/*
 * Wraps one private hash map of entries, created empty per instance.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class EntryRegistry {
    private final Map entries = new HashMap();
}
