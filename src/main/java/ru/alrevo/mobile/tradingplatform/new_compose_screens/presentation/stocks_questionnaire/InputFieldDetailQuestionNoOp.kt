/*
 * Text-change handler that ignores every string passed to it.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

private object InputFieldDetailQuestionNoOp : (String) -> Unit {
    override fun invoke(it: String) {
        // No Op function
    }
}
