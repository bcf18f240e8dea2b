/*
 * Validates a value confirmed in the order-property dialog, reports outcomes through a shared
 * ChangeOrderPropertiesMediator and tells the view when to close. A valid value goes to the
 * mediator and is followed by a dismiss signal. An invalid one is published as an error message
 * instead. initValueInputValidator must run before onValueConfirmed for a minimum to apply;
 * otherwise every value, null included, is accepted.
 */
package ru.alrevo.mobile.tradingplatform.ui.order.changeproperty

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.core.compareTo
import ru.alrevo.mobile.tradingplatform.core.entity.Result
import ru.alrevo.mobile.tradingplatform.ui.core.entity.PricePosition
import ru.alrevo.mobile.tradingplatform.ui.core.entity.getFormattedValue
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.formatToString
import ru.alrevo.mobile.tradingplatform.ui.core.formatter.quotation.QuotationTickService
import ru.alrevo.mobile.tradingplatform.util.resources.ResourceReader

class ChangeOrderPropertiesDialogViewModel @Inject constructor(
    private val quotationTickService: QuotationTickService,
    private val mediator: ChangeOrderPropertiesMediator,
    internal val resourceReader: ResourceReader
) : ViewModel() {

    /**
     * Starts with None so a new subscriber receives "no error" at once; later errors arrive as
     * Some carrying the message.
     */
    private val valueInputErrorRelay: BehaviorRelay<Optional<String>> = BehaviorRelay.createDefault(None)
    /**
     * A PublishRelay keeps no value, so a dismiss request sent while nothing is subscribed is not
     * replayed.
     */
    private val dismissRequestsRelay: PublishRelay<Unit> = PublishRelay.create()
    private var valueInputValidator: (Decimal<*>?) -> Result<Decimal<*>?, String> = { Result.Success(it) }

    val dismissRequests: Observable<Unit>
        get() = dismissRequestsRelay

    val valueInputError: Observable<Optional<String>>
        get() = valueInputErrorRelay

    fun initValueInputValidator(minValue: Decimal<*>) {
        // Null passes, so a cleared field is accepted. With minValue 10, an input of 5 fails with
        // the formatted minimum in the message, while 10 passes because the comparison is strict.
        valueInputValidator = { value ->
            if (value != null && value < minValue) {
                val message = resourceReader.getString(R.string.order_property_min_value_error_text, minValue.formatToString())
                Result.Failure(message)
            } else {
                Result.Success(value)
            }
        }
    }

    fun onPropertyHelpClicked() = mediator.notifyPropertyHelpClicked()

    fun onValueDropped() = mediator.notifyValueDropped()

    fun onDialogDismissed() = mediator.notifyDialogDismissed()

    /**
     * Formats each tick for the given PricePosition and delivers on the main thread so views can
     * show it directly.
     */
    fun quotationTick(instrumentId: String, pricePosition: PricePosition): Observable<CharSequence> {
        return quotationTickService.updates(instrumentId)
                .map { tick -> tick.getFormattedValue(pricePosition) }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Sends null as the new value and closes without running the validator.
     */
    fun onDeleteValue(instrumentId: String) {
        mediator.notifyValueChanged(instrumentId, null)
        dismissRequestsRelay.accept(Unit)
    }

    fun onValueConfirmed(instrumentId: String, value: Decimal<*>?) {
        val isValid = valueInputValidator(value)

        if (isValid is Result.Success) {
            mediator.notifyValueChanged(instrumentId, value)
            dismissRequestsRelay.accept(Unit)
        } else if (isValid is Result.Failure) {
            valueInputErrorRelay.accept(Some(isValid.value))
        }
    }
}
