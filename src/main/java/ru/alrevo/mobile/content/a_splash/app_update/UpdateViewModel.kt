/*
 * Holds the update dialog's four display settings as LiveData, filled and observed by
 * UpdateDialogFragment to set its views.
 */
package ru.alrevo.mobile.content.a_splash.app_update

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class UpdateViewModel @Inject constructor() : ViewModel() {

    val isForceUpdateDialog = MutableLiveData<Boolean>()
    val updateButtonTitle = MutableLiveData<String>()
    val title = MutableLiveData<String>()
    val description = MutableLiveData<String>()
}
