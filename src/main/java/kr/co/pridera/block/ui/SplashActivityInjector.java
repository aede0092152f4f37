/*
 * One call fills SplashActivity's injected fields; SplashBaseActivity makes it once.
 */
package kr.co.pridera.block.ui;

/** Implemented by ActivityComponent; SplashBaseActivity casts its component to this type to inject. */
public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
