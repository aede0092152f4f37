/*
 * Loads the app list and bulk-inserts app entries, publishing repository results as DataState
 * values through one LiveData. setStateEvent maps a ListStateEvent to loadData or inserts. Each of
 * those collects a repository flow in viewModelScope and copies every emission into blockStates.
 */
package kr.co.pridera.block.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.block.repository.AppRepository
import app.result.DataState
import event.ListStateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kr.co.pridera.block.model.AppBlockModel

internal class AppListViewModel(private val appRepository: AppRepository) :
    ViewModel() {

    private val blockStates = MutableLiveData<DataState<List<AppBlockModel>>>()

    val states: LiveData<DataState<List<AppBlockModel>>>
        get() = blockStates

    /**
     * Every event adds another collector and leaves earlier ones running until the ViewModel is
     * cleared.
     */
    fun setStateEvent(blockStateEvent: ListStateEvent) {
        viewModelScope.launch {
            when (blockStateEvent) {
                ListStateEvent.Load -> loadData()
                is ListStateEvent.InsertAll -> inserts(blockStateEvent.list)
            }
        }
    }


    private fun inserts(list: ArrayList<AppBlockModel>) {
        viewModelScope.launch {
            appRepository.inserts(list)
                .onEach {
                    blockStates.value = it
                }
                .launchIn(viewModelScope)
        }
    }


    private fun loadData() {
        // Only the getAppList call runs on the IO dispatcher. launchIn(viewModelScope) runs the
        // collection, and with it the value assignment, on viewModelScope's main dispatcher.
        viewModelScope.launch(Dispatchers.IO) {
            appRepository.getAppList()
                .onEach {
                    blockStates.value = it
                }
                .launchIn(viewModelScope)
        }
    }

}
