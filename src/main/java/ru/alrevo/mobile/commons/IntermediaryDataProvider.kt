/*
 * Holds the latest IntermediaryData wrapped in an Event and exposes it to observers as read-only
 * LiveData. postValue allows posting from any thread, but several posts before delivery may leave
 * only the last one.
 */
package ru.alrevo.mobile.commons

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import base.Event

class IntermediaryDataProvider {

    private val _data = MutableLiveData<Event<IntermediaryData>>()
    val data: LiveData<Event<IntermediaryData>> get() = _data

    fun postData(intermediaryData: IntermediaryData) {
        _data.postValue(Event(intermediaryData))
    }
}
