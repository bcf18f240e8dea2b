/*
 * Chain-of-responsibility base: an action the subclass accepts is processed; otherwise it goes to
 * the next handler, or defaultBehavior runs when no next handler is set.
 */
package ru.alrevo.common.incomingAction.base

abstract class BaseActionHandler : IIncomingActionHandler {

    private var anotherHandler: IIncomingActionHandler? = null

    protected abstract fun checkIsValid(action: IIncomingAction): Boolean

    protected abstract fun processing(action: IIncomingAction)

    protected abstract fun defaultBehavior()

    override fun addHandler(handler: IIncomingActionHandler) {
        // Overwrites any earlier successor, so only one next handler is kept.
        anotherHandler = handler
    }

    override fun handle(action: IIncomingAction) {
        if (checkIsValid(action))
            processing(action)
        else
            anotherHandler?.handle(action) ?: defaultBehavior()
    }

}
