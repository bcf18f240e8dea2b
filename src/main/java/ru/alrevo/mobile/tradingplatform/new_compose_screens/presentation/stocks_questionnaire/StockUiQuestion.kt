/*
 * Holds one questionnaire question's display and answer data, with -1 as the default for id and
 * sequence and empty values elsewhere.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

/**
 * Equality and hashCode include the mutable subTitle, clientAnswer and isHidden, so changing any
 * of them changes both.
 */
data class StockUiQuestion(
    val id: Int = -1,
    val title: String = "",
    var subTitle: String = "",
    val label: String = "",
    val possibleAnswers: List<PossibleAnswer> = emptyList(),
    var clientAnswer: ClientAnswer? = null,
    val maxLines: Int = 1,
    var isHidden: Boolean = false,
    val questionType: UiQuestionType = UiQuestionType.NONE,
    val questionCode: String = "",
    val tooltip: String = "",
    val links: List<TitleLink> = emptyList(),
    val regex: String = "",
    val regexErrorMessage: String = "",
    val sequence: Int = -1,
    val isRequired: Boolean = false
)
