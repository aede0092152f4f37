/*
 * Holds an AppRepository and a LiveData of a DataState wrapping a list of AppBlockModel. The
 * constructor rejects a null repository, and the LiveData starts out with no value set.
 */
package kr.co.pridera.block.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kr.co.pridera.block.model.AppBlockModel;

import app.block.repository.AppRepository;

import app.result.DataState;

public final class AddListViewModel extends ViewModel {
    private final AppRepository repository;
    private final MutableLiveData<DataState<List<AppBlockModel>>> listState;

    public AddListViewModel(AppRepository appRepository) {
        super();
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        this.repository = appRepository;
        this.listState = new MutableLiveData<>();
    }
}
