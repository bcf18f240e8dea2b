/*
 * Turns the position of a method chosen in the form into an event on one of two LiveData streams,
 * one for the external method and one for the internal method.
 */
package ru.alrevo.money_transaction_form.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import base.Event
import ru.alrevo.money_transaction_form.ui.methodSelection.mediator.MethodType

class TransactionFormViewModel : ViewModel() {

    private val _externalMethodSelected = MutableLiveData<Event<Unit>>()
    val externalMethodSelected: MutableLiveData<Event<Unit>>
        get() = _externalMethodSelected

    private val _internalMethodSelected = MutableLiveData<Event<Unit>>()
    val internalMethodSelected: MutableLiveData<Event<Unit>>
        get() = _internalMethodSelected

    /**
     * A position that matches neither MethodType.External nor MethodType.Internal posts nothing.
     * postValue hands the value to the main thread later, so this can be called from any thread.
     */
    fun onMethodSelected(methodPosition: Int) {
        if (methodPosition == MethodType.External.position) {
            _externalMethodSelected.postValue(Event(Unit))
        } else if (methodPosition == MethodType.Internal.position) {
            _internalMethodSelected.postValue(Event(Unit))
        }
    }
}
