/*
 * Draws the 24 dp forward icon for the questionnaire's bottom navigation, choosing a done icon on
 * the last question and the forward arrow otherwise, always tinted contentOnColorPrimary.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.icons.arrowForward
import compose.icons.done

private class DetailBottomNavigationForwardIcon(
    private val questionList: List<StockUiQuestion>,
    private val currentQuestionId: Int
) {
    @Composable
    operator fun invoke() {
        // The last question shows a "done" icon instead of the forward arrow
        val icon = if (questionList.last().id == currentQuestionId)
            // For ids [3, 5, 8], current id 8 gives done and current id 5 gives arrowForward; an
            // empty list makes last() throw.
            done
        else
            arrowForward

        val modifier = Modifier.size(24.dp)
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = modifier,
            tint = AppColors.contentOnColorPrimary
        )
    }
}
