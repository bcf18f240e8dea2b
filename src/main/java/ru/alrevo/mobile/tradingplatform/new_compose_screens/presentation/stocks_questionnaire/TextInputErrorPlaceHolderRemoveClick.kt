/*
 * Wraps the remove callback as a plain function value; invoking it just calls
 * onRemoveTrailingIconClick.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

private class TextInputErrorPlaceHolderRemoveClick(
    private val onRemoveTrailingIconClick: () -> Unit
) : () -> Unit {
    override fun invoke() =
        onRemoveTrailingIconClick()
}
