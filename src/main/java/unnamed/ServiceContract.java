/*
 * Interface that adds no members to ServiceHook, only its own type.
 */
package unnamed;

public interface ServiceContract extends ServiceHook {
}
