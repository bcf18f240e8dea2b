/*
 * Pairs an Actions kind with its SDK payload, the only shape AlpMobileActionHandler accepts.
 */
package ru.alrevo.mobile.commons.incomingActions

import ru.alrevo.common.incomingAction.IncomingAction
import ru.alrevo.common.incomingAction.base.IIncomingAction

data class InnerIncomingAction(
    val type: Actions,
    val data: IncomingAction
) : IIncomingAction
