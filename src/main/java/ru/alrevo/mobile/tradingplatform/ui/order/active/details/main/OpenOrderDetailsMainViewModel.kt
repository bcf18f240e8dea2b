/*
 * Turns an open order's id into the display name of the instrument it trades. The id arrives
 * through onViewCreated and is held in a relay. instrumentName reads it, looks the order up, keeps
 * it only if it is an open order, and then looks up that order's instrument.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.active.details.main

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import javax.inject.Inject
import ru.alrevo.mobile.tradingplatform.domain.entity.Order
import ru.alrevo.mobile.tradingplatform.repository.TradingService
import ru.alrevo.mobile.tradingplatform.storage.entity.Instrument

class OpenOrderDetailsMainViewModel @Inject constructor(
    internal val tradingService: TradingService
) : ViewModel() {
    /**
     * The relay starts at None, and filterSome drops it, so instrumentName emits nothing until
     * onViewCreated is called.
     */
    private val orderIdRelay = BehaviorRelay.createDefault<Optional<Long>>(None)

    fun onViewCreated(orderId: String) {
        // toLong throws NumberFormatException for an id that is not a whole number, such as "12a".
        orderIdRelay.accept(Some(orderId.toLong()))
    }

    /**
     * switchMap drops the earlier lookup when a new id or order arrives. A missing order, a closed
     * order or a missing instrument produces no emission.
     */
    val instrumentName: Observable<String>
        get() = orderIdRelay
            .filterSome()
            .switchMap { orderId ->
                tradingService
                    .orderById(orderId)
                    .filterSome()
                    .ofType(Order.Open::class.java)
                    .switchMap { order ->
                        tradingService
                            .instrument(order.instrumentId)
                            .filterSome()
                            .map(Instrument::name)
                    }
            }
}
