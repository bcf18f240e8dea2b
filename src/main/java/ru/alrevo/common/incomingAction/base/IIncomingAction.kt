package ru.alrevo.common.incomingAction.base

/**
 * An action that reaches the app from outside (push, deep link) and that a chain of
 * [IIncomingActionHandler]s processes.
 */
interface IIncomingAction
