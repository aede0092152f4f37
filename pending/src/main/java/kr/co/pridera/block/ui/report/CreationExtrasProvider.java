package kr.co.pridera.block.ui.report;

import aa.n_2;

import androidx.activity.ComponentActivity;

/**
 * Creation-extras source for ViewModelLazy. ReportActivity passes a null producer, so there the
 * activity's defaults are always used.
 */
public final class CreationExtrasProvider
extends n_2<y1.a_2>
implements z9.a_2<y1.a_2> {
    final z9.a_2 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(z9.a_2 producer, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = producer;
        this.activity = componentActivity;
    }

    // Uses the producer's extras when there are any, else the activity's defaults
    @Override
    public final y1.a_2 c() {
        y1.a_2 extras;
        z9.a_2 producer = this.extrasProducer;
        if (producer != null && (extras = (y1.a_2) producer.c()) != null) {
            return extras;
        }
        extras = this.activity.getDefaultViewModelCreationExtras();
        return extras;
    }
}
