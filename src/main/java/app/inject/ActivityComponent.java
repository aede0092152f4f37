/*
 * Activity-level component type. ActivityComponentImpl in DaggerAppComponent extends it: the
 * injector interfaces listed below supply field injection for each activity, and
 * DefaultViewModelFactories.ActivityEntryPoint supplies the view-model factory setup. It holds no
 * state, and each activity component is built from a retained component.
 */
package app.inject;

import kr.co.pridera.block.ui.MainActivityInjector;
import kr.co.pridera.block.ui.SplashActivityInjector;
import kr.co.pridera.block.ui.app.AppListActivityInjector;
import kr.co.pridera.block.ui.app.DeprecatedActivityInjector;
import kr.co.pridera.block.ui.permission.AccessibilityActivityInjector;
import kr.co.pridera.block.ui.report.ReportActivityInjector;
import kr.co.pridera.block.ui.web.WebListInjector;

public abstract class ActivityComponent implements
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.internal.GeneratedComponent,
        MainActivityInjector,
        SplashActivityInjector,
        DeprecatedActivityInjector,
        AppListActivityInjector,
        AccessibilityActivityInjector,
        ReportActivityInjector,
        WebListInjector {
}
