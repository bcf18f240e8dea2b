/*
 * Holds one client answer: both ids default to -1, the text and list to empty, and isValid to
 * true.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

data class ClientAnswer(
    val answerId: Int = -1,
    val answerText: String = "",
    val showQuestionId: Int = -1,
    val showQuestionList: List<Int> = listOf(),
    val isValid: Boolean = true
)
