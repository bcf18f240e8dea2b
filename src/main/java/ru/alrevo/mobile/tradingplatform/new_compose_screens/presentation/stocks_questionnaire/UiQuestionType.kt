/*
 * Names the six kinds of question input, including INFO_BLOCK and NONE.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

enum class UiQuestionType {
    INPUT_FIELD,
    RADIO_BOX,
    SELECT_BOX,
    CHECK_BOX,
    INFO_BLOCK,
    NONE
}
