/*
 * Kotlin function object used as the dialog's agree callback: invoke casts its argument to the
 * MaterialDialog, asks the stored activity to open the accessibility settings, and returns Unit as
 * the Kotlin function type needs.
 */
package kr.co.pridera.block.ui.permission;

import com.afollestad.materialdialogs.MaterialDialog;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

final class AgreeClickHandler
extends Lambda
implements Function1 {
    final AccessibililtyActivity activity;

    AgreeClickHandler(AccessibililtyActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onAgree(MaterialDialog dialog) {
        AccessibililtyActivity.requestPermission(this.activity);
    }

    @Override
    public Object invoke(Object object) {
        this.onAgree((MaterialDialog) object);
        return Unit.INSTANCE;
    }
}
