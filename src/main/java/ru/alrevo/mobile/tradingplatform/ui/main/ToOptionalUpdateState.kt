/*
 * Wraps an update points state in an Optional. Because the parameter type is non-null, the result
 * is always Some.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import ru.alrevo.mobile.tradingplatform.ui.components.entity.UpdatePointsState

internal object ToOptionalUpdateState : Function1<UpdatePointsState, Optional<UpdatePointsState>> {
    override fun invoke(it: UpdatePointsState) =
        it.toOptional()
}
