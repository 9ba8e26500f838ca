/*
 * Abstract base declaring no members.
 */
package unnamed;

public abstract class BinderMapper {
}
