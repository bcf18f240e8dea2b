/*
 * Answer option of a questionnaire question; every field has a default, so PossibleAnswer() builds
 * with no arguments.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

data class PossibleAnswer(
    val answerId: Int = -1,
    val answerText: String = "",
    val sequence: Int = -1,
    val showQuestionId: Int = -1,
    val showQuestionList: List<Int> = emptyList()
)
