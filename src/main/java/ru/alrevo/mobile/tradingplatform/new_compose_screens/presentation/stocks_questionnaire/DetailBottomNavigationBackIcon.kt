/*
 * Draws the 24 dp back-arrow icon for the questionnaire's bottom navigation, tinting it by whether
 * the current question is the first one in the list.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stocks_questionnaire

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.icons.arrowBack

/**
 * The question list must not be empty, since first() throws NoSuchElementException on an empty
 * list.
 */
private class DetailBottomNavigationBackIcon(
    private val questionList: List<StockUiQuestion>,
    private val currentQuestionId: Int
) {
    @Composable
    operator fun invoke() {
        val icon = arrowBack
        val modifier = Modifier.size(24.dp)
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = modifier,
            tint = if (questionList.first().id == currentQuestionId)
                AppColors.buttonPrimary40
            else
                AppColors.contentAccent
        )
    }
}
