/*
 * Draws the given text as a one-line label in AppTextStyles.headline02, ending text that does not
 * fit with an ellipsis.
 */
package compose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import compose.AppTextStyles

private class SecondaryFillMaxButtonLabel(
	private val text: String
) {

	@Composable
	operator fun invoke(scope: RowScope)
	{
		// The caller passes its RowScope in explicitly, and Text is drawn inside that row's
		// content.
		with(scope) {
			Text(
				text = text,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
				style = AppTextStyles.headline02
			)
		}
	}
}
