package com.ixnoro.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

/**
 * A screen's state: each state event set here is turned into a request by handleStateEvent, whose
 * results arrive through dataState; viewState holds what the screen shows.
 */
abstract class BaseViewModel<StateEvent, ViewState> : ViewModel() {

    private val _stateEvent: MutableLiveData<StateEvent> = MutableLiveData()
    private val _viewState: MutableLiveData<ViewState> = MutableLiveData()

    val viewState: LiveData<ViewState>
        get() = _viewState

    /**
     * switchMap drops the previous event's LiveData when a new event arrives, so only the latest
     * request reaches the screen. No request starts until dataState is observed.
     */
    val dataState: LiveData<DataState<ViewState>> = _stateEvent.switchMap { stateEvent ->
        handleStateEvent(stateEvent)
    }

    fun setStateEvent(event: StateEvent) {
        // Must be set from the main thread.
        _stateEvent.value = event
    }

    fun setViewState(viewState: ViewState) {
        _viewState.value = viewState
    }

    /**
     * The new state is not stored; setViewState does that.
     */
    fun getCurrentViewStateOrNew(): ViewState = viewState.value ?: initNewViewState()

    abstract fun handleStateEvent(stateEvent: StateEvent): LiveData<DataState<ViewState>>

    abstract fun initNewViewState(): ViewState
}
