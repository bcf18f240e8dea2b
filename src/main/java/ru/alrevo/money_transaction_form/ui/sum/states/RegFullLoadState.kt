/*
 * Models the three outcomes of one load: still loading, finished with a questionnaire flag, or
 * failed.
 */
package ru.alrevo.money_transaction_form.ui.sum.states

sealed class RegFullLoadState {
    object Loading : RegFullLoadState()
    data class Ready(
        val isQuestionnaireRequired: Boolean
    ) : RegFullLoadState()

    object Error : RegFullLoadState()
}
