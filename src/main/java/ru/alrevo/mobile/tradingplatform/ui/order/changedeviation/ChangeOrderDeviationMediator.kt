/*
 * Links the deviation dialog with the code that observes it: the dialog calls the notify methods,
 * and observers subscribe per instrument id and for dismissal, with a nullable value carried as an
 * Optional.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changedeviation

import com.gojuno.koptional.Optional

import io.reactivex.Observable

import org.decimal4j.immutable.Decimal0f

interface ChangeOrderDeviationMediator {

    fun valueChanged(instrumentId: String): Observable<Optional<Decimal0f>>
    fun notifyValueChanged(instrumentId: String, value: Decimal0f?)

    fun dialogDismissed(): Observable<Unit>
    fun notifyDialogDismissed()
}
