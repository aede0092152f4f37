/*
 * Declares an interface extending Base, with a nested sub-interface ChildBase that also extends
 * Base.
 */
package app.base;

public interface Derived extends Base {
    interface ChildBase extends Base {
    }
}
