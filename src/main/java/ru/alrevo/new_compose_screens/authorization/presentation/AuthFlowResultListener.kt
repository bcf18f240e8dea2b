/*
 * Adapts a Boolean callback so that calling it finishes the activity's authorization flow with
 * that result.
 */
package ru.alrevo.new_compose_screens.authorization.presentation

internal class AuthFlowResultListener(
    private val activity: AuthorizationActivity
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) = activity.finishAuthFlowWithResult(result)
}
