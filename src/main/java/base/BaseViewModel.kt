/*
 * Holds screen state that BaseFragment observes: a loader flag plus one-shot toast and snackbar
 * messages, all set with postValue so any thread may update them.
 */
package base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler

open class BaseViewModel : ViewModel() {

    val showLoaderLiveData = MutableLiveData(false)
    val showToastMessageLiveEvent = MutableLiveData<Event<String>>()
    val showSnackbarMessageLiveEvent = MutableLiveData<Event<String>>()

    /**
     * Hides the loader on failure; a toast appears only when the exception carries a message.
     */
    open val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        showLoader(false)
        exception.message?.let {
            showToastMessage(it)
        }
    }

    open fun showLoader(isShow: Boolean) {
        showLoaderLiveData.postValue(isShow)
    }

    private fun showToastMessage(message: String) {
        showToastMessageLiveEvent.postValue(Event(message))
    }

    fun showSnackbarMessage(message: String) {
        showSnackbarMessageLiveEvent.postValue(Event(message))
    }

}
