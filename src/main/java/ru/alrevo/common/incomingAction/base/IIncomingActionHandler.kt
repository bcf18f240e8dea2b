package ru.alrevo.common.incomingAction.base

/**
 * One step of a chain of handlers: [handle] processes an action or passes it on to the handler
 * added with [addHandler].
 */
interface IIncomingActionHandler {

    fun addHandler(handler: IIncomingActionHandler)

    fun handle(action: IIncomingAction)
}
