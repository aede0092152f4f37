package app.block;

import java.util.Date;
import java.util.List;

import ib.BlockLogEntity;

import kr.co.pridera.block.model.ReportModel;

import n9.y_2;

public interface BlockDao {
    Object insertLog(BlockLogEntity blockLog, r9.d_2<? super y_2> continuation);

    Object insertBlock(BlockEntity block, r9.d_2<? super y_2> continuation);

    /**
     * Removing a block keeps its BlockLogEntity rows. They still count in countBetween but drop
     * out of getReport, which joins on BlockEntity.
     */
    Object deleteByBlockId(int blockId, r9.d_2<? super y_2> continuation);

    Object deleteByTypeAndUrl(int type, String url, r9.d_2<? super y_2> continuation);

    Object getReport(Date startOfDay, Date endOfDay, r9.d_2<? super List<ReportModel>> continuation);

    Object getAll(r9.d_2<? super List<BlockEntity>> continuation);

    Object getAllPackageNames(r9.d_2<? super List<String>> continuation);

    Object countBetween(Date startOfDay, Date endOfDay, r9.d_2<? super Integer> continuation);

    Object countByUrlBetween(String url, Date startOfDay, Date endOfDay, r9.d_2<? super Integer> continuation);
}
