package kr.co.pridera.block.ui.permission;

import aa.n_2;

import n9.y_2;

import z9.l_2;

/**
 * Agree-button callback for the permission dialog. It hands off to the activity, which opens
 * settings or finishes.
 */
final class AgreeClickHandler
extends n_2
implements l_2 {
    final AccessibililtyActivity activity;

    AgreeClickHandler(AccessibililtyActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onAgree(b3.c_2 dialog) {
        AccessibililtyActivity.requestPermission(this.activity);
    }

    @Override
    public Object i(Object object) {
        this.onAgree((b3.c_2) object);
        return y_2.a;
    }
}
