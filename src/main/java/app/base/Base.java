package app.base;

/** The root marker type of Derived and Derived.ChildBase. */
public interface Base {
}
