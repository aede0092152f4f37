package kr.co.pridera.block.ui.report;

import java.util.Iterator;

import kr.co.pridera.block.model.ReportModel;

import o9.f0_2;

/**
 * Feeds the given reports to grouping, using each report's URL as the key. b() restarts iteration
 * on every call.
 */
public final class ReportCategoryKeySelector
implements f0_2 {
    final Iterable source;

    public ReportCategoryKeySelector(Iterable iterable) {
        this.source = iterable;
    }

    @Override
    public Object a(Object object) {
        return ((ReportModel) object).getUrl();
    }

    @Override
    public Iterator<ReportModel> b() {
        return this.source.iterator();
    }
}
