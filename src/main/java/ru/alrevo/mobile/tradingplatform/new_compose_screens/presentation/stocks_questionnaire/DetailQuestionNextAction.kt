/*
 * Advances to the question after detailQuestion, or calls the fragment's navigateBack when
 * detailQuestion is the last one.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

internal class DetailQuestionNextAction(
    private val questionList: List<StockUiQuestion>,
    private val detailQuestion: StockUiQuestion,
    private val fragment: StocksQuestionnaireFragment
) : Function0<Unit> {
    override fun invoke() {
        if (questionList.last().id != detailQuestion.id) {
            // An id missing from the list gives index -1, so +1 yields the first question.
            questionList.getOrNull(questionList.indexOfFirst { it.id == detailQuestion.id } + 1)
                ?.let { nextQuestion ->
                    fragment.viewModel.navigateForward(nextQuestion)
                }
        } else {
            fragment.navigateBack()
        }
    }
}
