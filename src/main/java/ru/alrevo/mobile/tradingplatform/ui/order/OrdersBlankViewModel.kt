/*
 * Decides from the stored trading account type whether the blank orders screen should move on. A
 * LiveData of one-shot Event objects reports that decision to the fragment.
 */
package ru.alrevo.mobile.tradingplatform.ui.order

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import base.Event
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.mt5.data.TradingAccountPrefs
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType

class OrdersBlankViewModel @Inject constructor(
    private val tradingAccountPrefs: TradingAccountPrefs,
    private val featureToggles: FeatureToggles,
) : BaseViewModel() {

    val navigateToMT5TradingEvent = MutableLiveData<Event<Unit>>()

    fun init() {
        // MT4 and MT5 post the identical event. Any other account type posts nothing, so the blank
        // screen stays in place.
        when (tradingAccountPrefs.accountType) {
            TradingAccountType.MT4 -> {
                navigateToMT5TradingEvent.postValue(Event(Unit))
            }

            TradingAccountType.MT5 -> {
                navigateToMT5TradingEvent.postValue(Event(Unit))
            }

            else -> Unit
        }
    }

    fun clearLastState() {
        // Unlike init's postValue, this assigns the value synchronously, so it must run on the
        // main thread.
        navigateToMT5TradingEvent.value = null
    }

}
