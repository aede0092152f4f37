/*
 * Supplies the CreationExtras that a ViewModelLazy uses to build a view model. It returns the
 * producer's result when a producer is given and returns non-null, and otherwise the activity's
 * default extras.
 */
package kr.co.pridera.block.ui.report;

import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.activity.ComponentActivity;

public final class CreationExtrasProvider
extends Lambda<CreationExtras>
implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(Function0 producer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = producer;
        this.activity = componentActivity;
    }

    // Uses the producer's extras when there are any, else the activity's defaults
    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        // ReportActivity passes a null producer, so its view model always gets the activity's
        // default extras.
        if (producer != null && (extras = (CreationExtras) producer.invoke()) != null) {
            return extras;
        }
        extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
