/*
 * Turns a network failure into a `State` value posted to the caller's LiveData. Known exception
 * types map to fixed state types; anything else becomes a generic error carrying the message.
 */
package app.network

import androidx.lifecycle.MutableLiveData
import app.common.Logger
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.mvvm.model.StateType
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

object NetworkErrorHandler {

    /**
     * A null throwable posts nothing. `postValue` may be called from any thread, and when several
     * values are posted before the main thread runs, only the last is delivered.
     */
    fun handleError(throwable: Throwable?, loadState: MutableLiveData<State>) {
        throwable?.let {
            Logger.log("NetExceptionHandle $it")
            Logger.log("NetExceptionHandle ${it.message}")

            // `HttpException` and `UnknownHostException` both map to `NETWORK_ERROR`. In the
            // fallback, a null message becomes the text "null" through `toString`.
            when (it) {
                is HttpException -> {
                    loadState.postValue(State(StateType.NETWORK_ERROR))
                }

                is SocketTimeoutException -> {
                    loadState.postValue(State(StateType.SOCKET_TIMEOUT_ERROR))
                }

                is ConnectException -> {
                    loadState.postValue(State(StateType.CONNECT_ERROR))
                }

                is SSLHandshakeException -> {
                    loadState.postValue(State(StateType.SSL_HANDSHAKE_ERROR))
                }

                is IllegalStateException -> {
                    loadState.postValue(State(StateType.ILLEGAL_STATE_ERROR))
                }

                is UnknownHostException -> {
                    loadState.postValue(State(StateType.NETWORK_ERROR))
                }

                else -> {
                    loadState.postValue(State(StateType.ERROR, it.message.toString()))

                }
            }
        }
    }
}
