/*
 * Wraps the block DAO and the device's installed-package list in cold flows for a caller to
 * collect. Each flow emits Initial, then one result (Loaded, or Empty for batch inserts) or Error
 * if any step throws. No database call runs until the flow is collected. Insert and delete reload
 * the whole stored list afterwards, so the caller always gets a fresh full list rather than a
 * diff. The mapper turns stored entities into the models that are emitted.
 */
package app.block.repository

import android.content.pm.ApplicationInfo
import app.block.BlockDao
import app.block.BlockEntity
import app.block.BlockMapper
import logging.Logger
import app.result.DataState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Calendar
import java.util.Date
import kr.co.pridera.block.MainApplication
import kr.co.pridera.block.model.AppBlockModel
import kr.co.pridera.block.model.ReportModel

/**
 * Holds no state besides the DAO and mapper, so each call reads the database again.
 */
class AppRepository(
    private val blockDao: BlockDao,
    private val cacheMapper: BlockMapper
) {
    /**
     * If the delete throws, the reload is skipped and only Error follows Initial.
     */
    suspend fun deleteAndLoad(model: AppBlockModel): Flow<DataState<List<AppBlockModel>>> = flow {
        emit(DataState.Initial)
        try {
            blockDao.deleteByBlockId(model.id)

            val auctionEntity = blockDao.getAll()
            val list = cacheMapper.toModels(auctionEntity)
            emit(DataState.Loaded(list))
        } catch (e: Exception) {
            emit(DataState.Error(e))
        }
    }


    /**
     * Scans installed packages with flags 0. It builds a model with 0, 1, an empty url and false
     * for each launchable package other than this app, using the package's label and first install
     * time. It then drops apps whose package names are already stored.
     */
    suspend fun getAppList(): Flow<DataState<List<AppBlockModel>>> = flow {
        emit(DataState.Initial)
        try {
            val appList = mutableListOf<AppBlockModel>()
            for (packageInfo in MainApplication.instance.applicationContext.packageManager.getInstalledPackages(0)) {
                val info: ApplicationInfo = packageInfo.applicationInfo
                val launchIntent =
                    MainApplication.instance.applicationContext.packageManager.getLaunchIntentForPackage(packageInfo.packageName)
                // Only launchable apps, excluding this app itself
                if (launchIntent != null) {
                    if (info.packageName != MainApplication.instance.applicationContext.packageName) {
                        appList.add(
                            AppBlockModel(
                                0, 1,
                                packageInfo.applicationInfo.loadLabel(MainApplication.instance.applicationContext.packageManager)
                                    .toString(),
                                packageInfo.packageName,
                                "",
                                packageInfo.firstInstallTime, false
                            )
                        )

                    }
                }
            }

            // Read once, after the scan; each app then checks its name against this list.
            val blockList = blockDao.getAllPackageNames()
            val filterList = appList.filter {
                !blockList.contains(it.packageName) && !blockList.contains(MainApplication.instance.applicationContext.packageName)
            }

            emit(DataState.Loaded(filterList))
        } catch (e: Exception) {
            emit(DataState.Error(e))
        }
    }

    /**
     * Copies only packageName, url and title into the entity, with the same leading 0 and 1 that
     * getAppList puts on its models.
     */
    suspend fun insertAndLoad(model: AppBlockModel): Flow<DataState<List<AppBlockModel>>> = flow {
        emit(DataState.Initial)
        try {

            blockDao.insertBlock(
                BlockEntity(
                    0, 1,
                    model.packageName,
                    model.url,
                    model.title
                )
            )

            val auctionEntity = blockDao.getAll()
            val list = cacheMapper.toModels(auctionEntity)
            emit(DataState.Loaded(list))
        } catch (e: Exception) {
            emit(DataState.Error(e))
        }
    }

    /**
     * Inserts run one by one in list order. An empty list still emits Initial then Empty. If an
     * insert throws, rows written before it are not removed here; only Error is emitted.
     */
    suspend fun inserts(list: ArrayList<AppBlockModel>): Flow<DataState<List<AppBlockModel>>> =
        flow {
            emit(DataState.Initial)
            try {
                list.forEach { model ->
                    blockDao.insertBlock(
                        BlockEntity(
                            0, 1,
                            model.packageName,
                            model.url,
                            model.title
                        )
                    )
                }

                // Emits Empty instead of the stored list, so a caller wanting the list must
                // collect load afterwards.
                emit(DataState.Empty)
            } catch (e: Exception) {
                emit(DataState.Error(e))
            }
        }

    /**
     * Same read-and-map step that insertAndLoad and deleteAndLoad run after their writes.
     */
    suspend fun load(): Flow<DataState<List<AppBlockModel>>> = flow {
        emit(DataState.Initial)
        try {

            val auctionEntity = blockDao.getAll()
            val list = cacheMapper.toModels(auctionEntity)
            emit(DataState.Loaded(list))
        } catch (e: Exception) {
            emit(DataState.Error(e))
        }
    }

    suspend fun loadReport(
        date: Date
    ): Flow<DataState<List<ReportModel>>> = flow {
        emit(DataState.Initial)
        try {
            val endCalendar = Calendar.getInstance()
            endCalendar.time = date
            // Lenient calendar: 23 h plus 144 h (six days) past the start date, its Saturday
            endCalendar.set(Calendar.HOUR_OF_DAY, 23 + 144)
            // MILLISECOND is not reset, so the end bound keeps the milliseconds carried in date.
            endCalendar.set(Calendar.MINUTE, 59)
            endCalendar.set(Calendar.SECOND, 59)
            // These log lines only trace the bounds and current time; the query does not depend on
            // them.
            Logger.log(Logger.tag(this), "startCalendar.time $date")
            Logger.log(Logger.tag(this), "endCalendar.time ${endCalendar.time}")
            Logger.log(Logger.tag(this), "currentCalendar.time ${Calendar.getInstance().time}")

            // The start bound is the given date, the week's Sunday at 00:00:00.
            val report =
                blockDao.getReport(date, endCalendar.time)


            // The DAO result goes out as returned, with no mapper step.
            emit(DataState.Loaded(report))
        } catch (e: Exception) {
            emit(DataState.Error(e))
        }
    }
}
