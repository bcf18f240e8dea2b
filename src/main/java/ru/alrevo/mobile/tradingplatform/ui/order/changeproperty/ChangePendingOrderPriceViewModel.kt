/*
 * Holds the input logic of the dialog that changes a pending order's price. It validates a
 * confirmed value, passes accepted values and help or dismiss events to
 * ChangeOrderPropertiesMediator, and streams formatted quotation ticks. The minimum check applies
 * only after initValueInputValidator has been called; until then any value, null included, is
 * accepted. Results reach the view through valueInputError for rejection messages and through
 * dismissRequests once a value is accepted.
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

class ChangePendingOrderPriceViewModel @Inject constructor(
    private val quotationTickService: QuotationTickService,
    private val mediator: ChangeOrderPropertiesMediator,
    private val resourceReader: ResourceReader
) : ViewModel() {

    /**
     * BehaviorRelay starts at None and replays its latest item, so a view that subscribes late
     * still receives the current error message or None.
     */
    private val valueInputErrorRelay = BehaviorRelay.createDefault<Optional<String>>(None)
    /**
     * PublishRelay keeps no value, so only subscribers present at the moment of emission see a
     * dismiss request.
     */
    private val dismissRequestsRelay = PublishRelay.create<Unit>()

    // Accepts any value until a minimum is set via initValueInputValidator
    private var valueInputValidator: (Decimal<*>?) -> Result<Decimal<*>?, String> = { Result.Success(it) }

    val valueInputError: Observable<Optional<String>>
        get() = valueInputErrorRelay

    val dismissRequests: Observable<Unit> = dismissRequestsRelay

    /**
     * Replaces the validator. For example, with minValue 0.01, null gets the empty-value message,
     * 0.005 gets the minimum message, and 0.01 passes because the comparison is strict.
     */
    fun initValueInputValidator(minValue: Decimal<*>) {
        valueInputValidator = { value ->
            when {
                value == null -> Result.Failure(
                    resourceReader.getString(R.string.lots_input_empty_value_error_text, minValue.formatToString())
                )
                value < minValue -> Result.Failure(
                    resourceReader.getString(R.string.order_property_min_value_error_text, minValue.formatToString())
                )
                else -> Result.Success(value)
            }
        }
    }

    fun onPropertyHelpClicked() {
        mediator.notifyPropertyHelpClicked()
    }

    fun onDialogDismissed() {
        mediator.notifyDialogDismissed()
    }

    fun quotationTick(instrumentId: String, pricePosition: PricePosition): Observable<CharSequence> =
        quotationTickService.updates(instrumentId)
            .map { it.getFormattedValue(pricePosition) }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * On success the mediator receives the value as passed in, and then a dismiss request is
     * emitted; on failure only the error stream changes and no dismiss request is sent.
     */
    fun onValueConfirmed(instrumentId: String, value: Decimal<*>?) {
        when (val result = valueInputValidator(value)) {
            is Result.Success -> {
                mediator.notifyValueChanged(instrumentId, value)
                dismissRequestsRelay.accept(Unit)
            }
            is Result.Failure -> valueInputErrorRelay.accept(Some(result.value))
        }
    }
}
