/*
 * Declares the storage operations for blocks and their log entries as Kotlin suspend functions:
 * each takes a Continuation and returns Object, and its real result arrives through the
 * continuation. Writes complete with Unit, while the counts and the report are bounded by a start
 * and an end Date.
 */
package app.block;

import java.util.Date;
import java.util.List;

import ib.BlockLogEntity;

import kr.co.pridera.block.model.ReportModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface BlockDao {
    Object insertLog(BlockLogEntity blockLog, Continuation<? super Unit> continuation);

    Object insertBlock(BlockEntity block, Continuation<? super Unit> continuation);

    Object deleteByBlockId(int blockId, Continuation<? super Unit> continuation);

    Object deleteByTypeAndUrl(int type, String url, Continuation<? super Unit> continuation);

    Object getReport(Date startOfDay, Date endOfDay, Continuation<? super List<ReportModel>> continuation);

    Object getAll(Continuation<? super List<BlockEntity>> continuation);

    Object getAllPackageNames(Continuation<? super List<String>> continuation);

    Object countBetween(Date startOfDay, Date endOfDay, Continuation<? super Integer> continuation);

    Object countByUrlBetween(String url, Date startOfDay, Date endOfDay, Continuation<? super Integer> continuation);
}
