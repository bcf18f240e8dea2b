/*
 * Wraps a Boolean callback as a function object that passes each result through to it unchanged.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

private class ForwardAuthFlowResult(
    private val finishAutFlowWithResultCallback: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        finishAutFlowWithResultCallback(result)
    }
}
