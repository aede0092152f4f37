/*
 * Turns block-list events into repository calls and exposes each result as a LiveData stream of
 * DataState values. A caller passes a BlockStateEvent to setStateEvent, which picks load, insert
 * or delete. Each path asks AppRepository for a flow and collects it in viewModelScope, writing
 * every emission into one shared MutableLiveData that observers read through states. Collection
 * stops when the ViewModel is cleared.
 */
package kr.co.pridera.block.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.block.repository.AppRepository
import app.result.DataState
import event.BlockStateEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kr.co.pridera.block.model.AppBlockModel

internal class AppBlockViewModel(private val appRepository: AppRepository) :
    ViewModel() {
    /**
     * Only written from flows collected in viewModelScope, whose main dispatcher allows setting
     * value directly instead of using postValue.
     */
    private val blockStates = MutableLiveData<DataState<List<AppBlockModel>>>()

    val states: LiveData<DataState<List<AppBlockModel>>>
        get() = blockStates


    /**
     * Each call starts a new collector without cancelling earlier ones, so emissions from several
     * flows can reach the same LiveData in arrival order.
     */
    fun setStateEvent(blockStateEvent: BlockStateEvent) {
        viewModelScope.launch {
            when (blockStateEvent) {
                BlockStateEvent.Load -> loadData()
                is BlockStateEvent.Insert -> insertAndLoad(blockStateEvent.model)
                is BlockStateEvent.Delete -> deleteAndLoad(blockStateEvent.model)
            }
        }
    }


    private fun deleteAndLoad(model: AppBlockModel) {
        viewModelScope.launch {
            appRepository
                .deleteAndLoad(model)
                .onEach {
                    blockStates.value = it
                }
                .launchIn(viewModelScope)
        }

    }


    private fun insertAndLoad(model: AppBlockModel) {
        viewModelScope.launch {
            appRepository
                .insertAndLoad(model)
                .onEach {
                    blockStates.value = it
                }
                .launchIn(viewModelScope)
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            appRepository
                .load()
                .onEach {
                    blockStates.value = it
                }
                .launchIn(viewModelScope)
        }
    }


}
