/*
 * Holds a loader flag and wrapped messages as LiveData that the base screens observe, plus a
 * coroutine exception handler that turns the loader off on failure. The flag starts as false, so a
 * new observer first sees the loader hidden.
 */
package com.zensavia.uicore.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import base.Event
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

open class BaseViewModel : ViewModel() {

    val showLoaderLiveData = MutableLiveData<Boolean>(false)
    val showMessageLiveEvent = MutableLiveData<Event<String>>()

    protected fun showLoader(isShow: Boolean) {
        // postValue can be called from background threads; several posts before the main thread
        // runs deliver only the last value.
        showLoaderLiveData.postValue(isShow)
    }

    protected fun showMessage(message: String) {
        showMessageLiveEvent.postValue(Event(message))
    }

    // Hides the loader when a coroutine fails
    val exceptionHandler: CoroutineExceptionHandler =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            // The exception is used only to hide the loader; nothing here logs or rethrows it.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                showLoader(false)
            }
        }

}
