package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.NetworkErrorHandler
import com.platform.usercenter.account.ams.AcAccountManager
import com.telmemex.cpe.base.MyApplication
import com.telmemex.cpe.mvvm.model.LoginModel
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.mvvm.model.StateType
import com.telmemex.cpe.mvvm.repository.ConnectRepository
import com.telmemex.cpe.mvvm.viewmodel.BaseViewModel
import com.telmemex.cpe.utils.MyConfiguration
import kotlinx.coroutines.launch

/**
 * The welcome screen's login: the account SDK signs the user in and names the account, then the
 * cloud logs that account in and hands back its token.
 */
class WelcomeViewModel : BaseViewModel<ConnectRepository>() {
    private val loginModel = MutableLiveData<LoginModel?>()

    fun loginResult(): LiveData<LoginModel?> = loginModel

    /** Forgets the session, then logs in again. */
    fun clearLoginState() {
        loginModel.value = null
        val client = AcAccountManager.getClient(MyConfiguration.appId)
        client.login(MyApplication.mContext, true) { token ->
            if (!token.isSuccess) {
                loadState.postValue(State(StateType.TIP, token.msg ?: ""))
                return@login
            }
            client.getAccountInfo { info ->
                val account = info.data
                if (info.isSuccess && account != null) {
                    cloudLogin(account.ssoid)
                } else {
                    loadState.postValue(State(StateType.TIP, info.msg ?: ""))
                }
            }
        }
    }

    private fun cloudLogin(pid: String) {
        viewModelScope.launch {
            loadState.value = State(StateType.LOADING)
            runCatching { mRepository.login(pid) }
                .onSuccess { loginModel.value = it }
                .onFailure {
                    // A refused login has no model: the cloud's message is already shown (TIP).
                    if (it !is NullPointerException && it !is ClassCastException) {
                        NetworkErrorHandler.handleError(it, loadState)
                    }
                }
        }
    }
}
