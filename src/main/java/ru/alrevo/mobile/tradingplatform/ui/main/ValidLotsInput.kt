/*
 * Accepts any decimal as valid lots input. It wraps the value in a success result without checking
 * range or scale.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import org.decimal4j.api.Decimal

import ru.alrevo.mobile.tradingplatform.core.entity.Result

private object ValidLotsInput : Function1<Decimal<*>, Result.Success<Decimal<*>>> {
    override fun invoke(decimal: Decimal<*>) =
        Result.Success(decimal)
}
