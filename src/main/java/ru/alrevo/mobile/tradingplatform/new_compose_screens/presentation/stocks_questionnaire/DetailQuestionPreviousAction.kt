/*
 * Steps back to the question before detailQuestion through the view model; on the first question
 * nothing happens.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

internal class DetailQuestionPreviousAction(
    private val questionList: List<StockUiQuestion>,
    private val detailQuestion: StockUiQuestion,
    private val fragment: StocksQuestionnaireFragment
) : Function0<Unit> {
    override fun invoke() {
        // Index 0 minus 1 gives -1, and getOrNull then returns null.
        questionList.getOrNull(
            questionList.indexOfFirst { it.id == detailQuestion.id } - 1
        )?.let { previousQuestion ->
            fragment.viewModel.navigateBack(previousQuestion)
        }
    }
}
