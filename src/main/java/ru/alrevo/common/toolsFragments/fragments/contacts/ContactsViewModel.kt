/*
 * Fetches chat data through the use case inside viewModelScope and reports it as one-shot Event
 * LiveData. It posts loading true, then either the data or the error message, then loading false.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import base.BaseViewModel
import base.Event

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.alrevo.AlrevoSdk
import ru.alrevo.domain.model.ChatData
import ru.alrevo.domain.usecase.ChatDataUseCase

class ContactsViewModel @Inject constructor(
    private val chatDataUseCase: ChatDataUseCase,
    private val alrevoSdk: AlrevoSdk
) : BaseViewModel() {

    val isLoadingEvent = MutableLiveData<Event<Boolean>>()

    val errorMessageEvent = MutableLiveData<Event<String>>()
    val chatDataEvent = MutableLiveData<Event<ChatData>>()

    /**
     * Null when the account manager has no client data.
     */
    fun getClientId() = alrevoSdk.getAccountManager().provideClientData()?.clientId

    fun getZendeskSmoochJWTToken() {
        isLoadingEvent.value = Event(true)
        // Exceptions thrown by the call go to BaseViewModel's exceptionHandler, and then loading
        // false is not posted.
        viewModelScope.launch(exceptionHandler) {
            val result = chatDataUseCase.getChatData()
            result.getOrNull()?.let {
                chatDataEvent.value = Event(it)
            }

            result.exceptionOrNull()?.let {
                // A failure without a message posts no error event.
                it.message?.let { message ->  errorMessageEvent.value = Event(message) }
            }
            isLoadingEvent.value = Event(false)
        }
    }
}
