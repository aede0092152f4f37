/*
 * LinearLayoutManager whose layout pass catches IndexOutOfBoundsException and logs it instead of
 * letting it propagate.
 */
package kr.co.pridera.block.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(final Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // The exception is logged under the tag "probe", and this layout pass ends without
            // being retried.
            Logger.log("probe", e);
        }
    }
}
