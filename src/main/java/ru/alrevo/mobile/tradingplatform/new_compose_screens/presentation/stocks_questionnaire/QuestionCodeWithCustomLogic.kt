/*
 * Lists question codes that get custom handling, each enum constant carrying the exact code string
 * it matches.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

enum class QuestionCodeWithCustomLogic(val code: String) {
    IS_PROFESSIONAL("gma_is_professional"),
    GMA_SENIORITY_OTHER("gma_seniority_other"),
    GMA_FIELD_OF_WORK_OTHER("gma_field_of_work_other"),
    GMA_INVESTMENT_OBJECTIVES_ADDITIONAL("gma_investment_objectives_additional")
}
