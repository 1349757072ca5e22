/*
 * NamedValueSpec for a path, with the other arguments fixed to null, false and 1.
 */
package unnamed;

public final class TaggedStringRequest extends NamedValueSpec {

  public TaggedStringRequest(String path) {
    super(path, null, false, 1);
  }
}
