/*
 * Callback told a key and the new string value for it.
 */
package unnamed;

public interface KeyValueListener {

  void onKeyValue(String key, String newValue);
}
