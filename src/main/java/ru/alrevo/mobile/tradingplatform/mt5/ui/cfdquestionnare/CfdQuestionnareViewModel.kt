/*
 * Loads the questionnaire web page address from a use case on a coroutine and posts it to the
 * screen as a one-shot Event, and reads the user agent string from the SDK app config.
 */
package ru.alrevo.mobile.tradingplatform.mt5.ui.cfdquestionnare

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.Event
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.tradingplatform.mt5.domain.trading.GetCfdQuestionnareUrlUseCase

class CfdQuestionnareViewModel @Inject constructor(
    private val alrevoSdk: AlrevoSdk,
    private val getCfdQuestionnareUrlUseCase: GetCfdQuestionnareUrlUseCase
) : BaseViewModel() {

    val cfdQuestionnareUrl = MutableLiveData<Event<String>>()

    fun onInitScreen() {
        // Errors thrown by the use case inside this coroutine go to exceptionHandler from
        // BaseViewModel instead of reaching the caller.
        viewModelScope.launch(exceptionHandler) {
            val url = getCfdQuestionnareUrlUseCase.getWebViewUrl()
            cfdQuestionnareUrl.postValue(Event(url))
        }
    }

    fun getUserAgent() = alrevoSdk.appConfig.userAgent
}
