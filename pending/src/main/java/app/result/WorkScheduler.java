package app.result;

import kr.co.pridera.block.MainApplication;
import kr.co.pridera.block.accessibility.MainServiceWorker;

import app.inject.AppCheckConfig;

import s2.b_2;
import s2.e_2;
import s2.o_2;
import s2.q_2;
import s2.w_2;

public final class WorkScheduler {
    public static final WorkScheduler instance = new WorkScheduler();

    private WorkScheduler() {
    }

    public final void scheduleBackground() {
        o_2 workRequest = new o_2.a_2(MainServiceWorker.class)
                .j(q_2.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                .i(new b_2.a_2().c(false).a())
                .b();

        // Queued as unique work under the app-check key with KEEP, so calling this again while
        // that work exists adds no second request.
        w_2.h(MainApplication.Companion.ApplicationContext())
                .g(AppCheckConfig.Companion.getAppCheckKey(), e_2.KEEP, workRequest);
    }

    public final void cancelBackground() {
        w_2.h(MainApplication.Companion.ApplicationContext())
                .a();
    }
}
