/*
 * Exposes report lists for a chosen date as read-only LiveData. A Load event passed to
 * setStateEvent starts collecting the repository's report flow for that date. Each DataState it
 * emits is posted into the one private MutableLiveData that observers read through reports.
 */
package kr.co.pridera.block.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.block.repository.AppRepository
import event.ReportStateEvent
import app.result.DataState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.pridera.block.model.ReportModel
import java.util.Date

class ReportViewModel(private val appRepository: AppRepository) : ViewModel() {
    private val reportState = MutableLiveData<DataState<List<ReportModel>>>()

    val reports: LiveData<DataState<List<ReportModel>>>
        get() = reportState

    private fun loadData(date: Date) {
        viewModelScope.launch{
            appRepository.loadReport(date)
                .onEach {
                    // postValue can be called from any thread; if several values arrive before the
                    // main thread runs, observers get only the latest.
                    reportState.postValue(it)
                }.launchIn(viewModelScope)
        }
    }

    fun setStateEvent(blockStateEvent: ReportStateEvent) {
        viewModelScope.launch{
            when(blockStateEvent){
                is ReportStateEvent.Load -> {
                    loadData(blockStateEvent.date)
                }
            }
        }
    }

}
