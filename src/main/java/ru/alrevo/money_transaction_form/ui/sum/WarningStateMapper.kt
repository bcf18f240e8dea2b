/*
 * Maps an Optional string to a Ready screen state that carries the string with the flag true, or
 * to Error when the Optional is empty.
 */
package ru.alrevo.money_transaction_form.ui.sum

import com.gojuno.koptional.Optional
import ru.alrevo.money_transaction_form.ui.sum.entity.ScreenContentState

internal object WarningStateMapper : (Optional<String>) -> ScreenContentState {
    override fun invoke(it: Optional<String>) =
        it.toNullable()?.let { links -> ScreenContentState.Ready(true, links) } ?: ScreenContentState.Error
}
