/*
 * One call fills MainActivity's injected fields, and MainActivity makes that call only once per
 * instance.
 */
package kr.co.pridera.block.ui;

/** Implemented by ActivityComponent; MainActivity casts its component to this type to be injected. */
public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
