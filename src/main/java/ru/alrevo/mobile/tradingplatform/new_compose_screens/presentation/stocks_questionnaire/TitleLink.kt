/*
 * Pairs a display title with a link address; both default to empty strings.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

data class TitleLink(
    val title: String = "",
    val link: String = ""
)
