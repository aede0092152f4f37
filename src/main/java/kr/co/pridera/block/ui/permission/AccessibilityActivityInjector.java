package kr.co.pridera.block.ui.permission;

/**
 * Implemented by the component that generatedComponent() returns. The base class calls inject once with the
 * activity.
 */
public interface AccessibilityActivityInjector {
    void inject(AccessibililtyActivity activity);
}
