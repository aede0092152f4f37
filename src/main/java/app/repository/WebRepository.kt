/*
 * Wraps the block DAO and mapper to list, add and remove block entries and to log block events.
 * The Flow-returning methods emit DataState.Initial first, then run their DAO calls inside the
 * flow builder, so nothing happens until the flow is collected, and end with one result state or
 * DataState.Error. The suspend methods instead rethrow failures wrapped in a new Exception. Every
 * listing except getAppBlock keeps only entities whose type is 0.
 */
package app.repository

import app.block.BlockDao
import app.block.BlockEntity
import app.block.BlockMapper
import app.result.DataState
import app.result.DateUtils
import ib.BlockLogEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kr.co.pridera.block.model.AppBlockModel
import java.util.Calendar
import java.util.Date
import logging.Logger

class WebRepository(
    private val blockDao: BlockDao,
    private val appCacheMapper: BlockMapper
) {
    /**
     * Any DAO failure is rethrown as a new Exception whose cause is the original.
     */
    suspend fun countRecentBlock(from:Date,to:Date) : Int{
        try {
            return blockDao.countBetween(from,to)
        } catch (e:Exception){
            throw Exception(e)
        }
    }

    suspend fun getAppBlock() : List<AppBlockModel> {
        try {
            return appCacheMapper.toModels(blockDao.getAll())
        } catch (e:Exception){
            throw Exception(e)
        }
    }

    fun getBlockAfterDelete(model:AppBlockModel): Flow<DataState<List<AppBlockModel>>> = flow{
        emit(DataState.Initial)
        try {
            blockDao.deleteByBlockId(model.id)
            // The list is read after the delete, so the emitted models already lack the removed
            // entry.
            val result = blockDao.getAll().filter { it.type == 0 }
            emit(DataState.Deleted(appCacheMapper.toModels(result)))
        } catch (e:Exception){
            emit(DataState.Error(e))
        }
    }

    fun getBlockAfterInsert(url:String): Flow<DataState<List<AppBlockModel>>> = flow{
        emit(DataState.Initial)
        try {
            // Removing any type 0 row with the same url first stops repeated inserts of one url
            // from piling up duplicates.
            blockDao.deleteByTypeAndUrl(0,url)
            blockDao.insertBlock(BlockEntity(0,0,"",url,""))
            val result = blockDao.getAll().filter { it.type == 0 }
            emit(DataState.InsertLoaded(appCacheMapper.toModels(result)))
        } catch (e:Exception){
            emit(DataState.Error(e))
        }
    }

    fun getBlockModel(): Flow<DataState<List<AppBlockModel>>> = flow{
        emit(DataState.Initial)
        try {
            val result = getWebBlock()
            emit(DataState.Loaded(result))
        } catch (e:Exception){
            emit(DataState.Error(e))
        }
    }

    suspend fun getWebBlock() : List<AppBlockModel> {
        try {
            val datas= blockDao.getAll().filter { it.type == 0 }
            return appCacheMapper.toModels(datas)
        } catch (e:Exception){
            throw Exception(e)
        }
    }

    suspend fun insertLogAndGetDayCount(model: AppBlockModel) : Int {
        // The log is written before the count, stamped with today's date string and the current
        // time.
        blockDao.insertLog(BlockLogEntity(0,appCacheMapper.toEntity(model), DateUtils.instance.todayDateString(),Date()))
        // Today's local midnight, e.g. 00:00:00.000; with endCalendar at now, a call at 14:30
        // queries 00:00 to 14:30 of the same day.
        val startCalendar = Calendar.getInstance().apply{
            set(Calendar.HOUR_OF_DAY,0)
            set(Calendar.MINUTE,0)
            set(Calendar.SECOND,0)
            set(Calendar.MILLISECOND,0)
        }
        val endCalendar = Calendar.getInstance()
        Logger.instance.log(Logger.instance.tag(this), "startCalendar.time ${startCalendar.time}")
        Logger.instance.log(Logger.instance.tag(this), "endCalendar.time ${endCalendar.time}")
        Logger.instance.log(Logger.instance.tag(this), "currentCalendar.time ${Calendar.getInstance().time}")
        return blockDao.countByUrlBetween(model.url,startCalendar.time,endCalendar.time)
    }
}
