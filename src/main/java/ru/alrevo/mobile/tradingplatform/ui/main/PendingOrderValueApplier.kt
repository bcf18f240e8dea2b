/*
 * Turns a value reported by the change-property mediator into updated pending-order props; an
 * empty Optional is passed to applyProperty as null, and every value is applied to the same props
 * captured at construction rather than to the previous result.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import com.gojuno.koptional.Optional
import org.decimal4j.api.Decimal
import ru.alrevo.mobile.tradingplatform.ui.components.EditPendingOrderView
import ru.alrevo.mobile.tradingplatform.ui.order.changeproperty.mapper.applyProperty
import ru.alrevo.mobile.tradingplatform.ui.order.entity.OrderProperty

internal class PendingOrderValueApplier(
    private val editPendingOrderProps: EditPendingOrderView.Props,
    private val property: OrderProperty
) : (Optional<out Decimal<*>>) -> EditPendingOrderView.Props {
    override fun invoke(valueOpt: Optional<out Decimal<*>>): EditPendingOrderView.Props {
        return editPendingOrderProps.applyProperty(valueOpt.toNullable(), property)
    }
}
