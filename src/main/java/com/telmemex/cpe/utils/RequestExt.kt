package com.telmemex.cpe.utils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.NetworkErrorHandler
import com.telmemex.cpe.mvvm.model.BaseResponse
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.mvvm.model.StateType
import kotlinx.coroutines.launch

/** The cloud's answer codes: 0 done, 5 the token is not (or no longer) valid. */
const val CODE_SUCCESS = 0
const val CODE_TOKEN_DISABLED = 5

/**
 * Hands back the response's data and tells the screen how the call went: SUCCESS, TOKEN_DISABLED,
 * or TIP with the cloud's message. The data of a refused call is what the cloud sent (often null).
 */
fun <T> dataConvert(resp: BaseResponse<T>, loadState: MutableLiveData<State>): T {
    when (resp.code) {
        CODE_SUCCESS -> loadState.postValue(State(StateType.SUCCESS))
        CODE_TOKEN_DISABLED -> loadState.postValue(State(StateType.TOKEN_DISABLED, resp.msg))
        else -> loadState.postValue(State(StateType.TIP, resp.msg))
    }
    return resp.data
}

@JvmName("dataConvertOf")
fun <T> BaseResponse<T>.dataConvert(loadState: MutableLiveData<State>?): T =
    dataConvert(this, loadState ?: MutableLiveData())

/** The data of a call that succeeded, else null; only a token that is no longer valid is told. */
fun <T> BaseResponse<T>.dataConvertNoHint(loadState: MutableLiveData<State>?): T? {
    if (code == CODE_TOKEN_DISABLED) loadState?.postValue(State(StateType.TOKEN_DISABLED, msg))
    return if (code == CODE_SUCCESS) data else null
}

/** Runs a request in the view model's scope; a failure becomes the matching error state. */
fun ViewModel.initiateRequest(block: suspend () -> Unit, loadState: MutableLiveData<State>) {
    viewModelScope.launch {
        loadState.value = State(StateType.LOADING)
        runCatching { block() }.onFailure { NetworkErrorHandler.handleError(it, loadState) }
    }
}
