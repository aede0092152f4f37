/*
 * Holds the web block list for the UI. setStateEvent routes LoadData, InsertBlock and DeleteBlock
 * events to a matching repository flow, and every DataState emitted is posted into webBlockState,
 * which observers read through blocks. Insert and delete use flows that return the block list
 * after the change, so one LiveData carries the results of all three actions.
 */
package kr.co.pridera.block.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import event.WebBlockStateEvent
import app.repository.WebRepository
import app.result.DataState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kr.co.pridera.block.model.AppBlockModel

class WebBlockViewModel(private val webRepository: WebRepository) : ViewModel() {
    private val webBlockState = MutableLiveData<DataState<List<AppBlockModel>>>()

    val blocks: LiveData<DataState<List<AppBlockModel>>>
        get() = webBlockState

    private fun delete(block: AppBlockModel) {
        viewModelScope.launch {
            webRepository.getBlockAfterDelete(block)
                .onEach {
                    webBlockState.postValue(it)
                }.launchIn(viewModelScope)
        }
    }

    private fun insert(url: String) {
        viewModelScope.launch {
            webRepository.getBlockAfterInsert(url)
                .onEach {
                    webBlockState.postValue(it)
                }.launchIn(viewModelScope)
        }
    }

    private fun loadData() {
        viewModelScope.launch {
            webRepository.getBlockModel()
                .onEach {
                    webBlockState.postValue(it)
                }.launchIn(viewModelScope)
        }
    }

    fun setStateEvent(webBlockStateEvent: WebBlockStateEvent) {
        viewModelScope.launch {
            when (webBlockStateEvent) {
                // LoadData is matched by equality rather than by is, because it carries no data;
                // the other two branches pass on their url or block.
                WebBlockStateEvent.LoadData -> {
                    loadData()
                }
                is WebBlockStateEvent.InsertBlock -> {
                    insert(webBlockStateEvent.url)
                }
                is WebBlockStateEvent.DeleteBlock -> {
                    delete(webBlockStateEvent.block)
                }
            }
        }
    }

}
