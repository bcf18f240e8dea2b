/*
 * Holds the questionnaire screen's flags, error text and two question groups, cfdQuestions and
 * w8benQuestions. From the groups it works out whether the required answers are filled in and
 * which questions are visible.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

data class StocksQuestionnaireUiState(
    val isLoading: Boolean = false,
    val isRefreshEnable: Boolean = false,
    val isSuccessFetching: Boolean = true,
    val isDetailMode: Boolean = false,
    val cfdQuestions: List<StockUiQuestion> = emptyList(),
    val w8benQuestions: List<StockUiQuestion> = emptyList(),
    var errorMessage: String = "",
    var isSubmitting: Boolean = false,
    val isSubmitCompleted: Boolean = false,
) {
    fun isRequiredDataFilled(): Boolean {
        return isRequiredQuestionsFilled()
    }

    private fun isRequiredQuestionsFilled(): Boolean {
        // With no questions at all the form counts as unfilled, so an empty load never looks
        // complete.
        if (w8benQuestions.isEmpty() && cfdQuestions.isEmpty()) return false

        cfdQuestions.forEach { question ->
            if (question.isHidden.not() && question.isRequired) {
                // A null answer, or one whose isValid is not true, fails the check; hidden and
                // optional questions are skipped.
                if (question.clientAnswer?.isValid != true) return false
            }
        }
        w8benQuestions.forEach { question ->
            if (question.isHidden.not() && question.isRequired) {
                if (question.clientAnswer?.isValid != true) return false
            }
        }

        return true
    }

    fun getVisibleQuestionList(): List<StockUiQuestion> {
        // cfd questions come first, then w8ben ones, each in list order, with hidden ones dropped.
        return cfdQuestions.plus(w8benQuestions).filterNot { it.isHidden }
    }
}
