package kr.co.pridera.block.ui.report;

import java.util.Iterator;

import kr.co.pridera.block.model.ReportModel;

import kotlin.collections.Grouping;

/**
 * Feeds the given reports to grouping, using each report's URL as the key. sourceIterator() restarts iteration
 * on every call.
 */
public final class ReportCategoryKeySelector
implements Grouping {
    final Iterable source;

    public ReportCategoryKeySelector(Iterable iterable) {
        this.source = iterable;
    }

    @Override
    public Object keyOf(Object object) {
        return ((ReportModel) object).getUrl();
    }

    @Override
    public Iterator<ReportModel> sourceIterator() {
        return this.source.iterator();
    }
}
