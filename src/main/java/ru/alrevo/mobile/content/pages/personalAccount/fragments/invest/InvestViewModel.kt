/*
 * Fetches an invest URL and publishes it through investUrlLiveData. The value goes through three
 * states, Loading and then Success or Failure, and each one is wrapped in an Event. getInvestUrl
 * runs the use case in viewModelScope and posts its result, and onCleared cancels that use case.
 * The class also exposes the configured user agent and starts authentication at the login/password
 * entry point.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.invest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import base.Event

import javax.inject.Inject

import ru.alrevo.AppConfig
import ru.alrevo.data.Data
import ru.alrevo.mobile.domain.usecase.auth.ShowAuthUseCase
import ru.alrevo.mobile.domain.usecase.invest.GetInvestUrl
import ru.alrevo.personal_account.common.mvpir.EnterPoint

class InvestViewModel @Inject constructor(
    private val getInvestUrl: GetInvestUrl,
    private val appConfig: AppConfig,
    private val authenticationUseCase: ShowAuthUseCase
) : ViewModel() {
    val investUrlLiveData = MutableLiveData<Event<Data<String>>>()

    fun getInvestUrl() {
        // postValue delivers only the latest pending value, so a very fast result can replace
        // Loading before any observer sees it.
        investUrlLiveData.postValue(Event(Data.Loading()))
        getInvestUrl.execute(GetInvestUrl.Param.Empty, viewModelScope) { result ->
            result.onSuccess { url ->
                investUrlLiveData.postValue(Event(Data.Success(url)))
            }.onFailure {
                investUrlLiveData.postValue(Event(Data.Failure(it)))
            }
        }
    }

    fun getUserAgent(): String = appConfig.userAgent

    fun showLoginScreen() = authenticationUseCase.showAuthenticationFlow(ShowAuthUseCase.Param(EnterPoint.AUTH_LOGIN_PASS))

    override fun onCleared() {
        super.onCleared()
        getInvestUrl.cancel()
    }
}
