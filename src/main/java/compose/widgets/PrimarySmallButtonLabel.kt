/*
 * Draws the given text as a one-line label at 14sp and W500 weight, ending text that does not fit
 * with an ellipsis rather than wrapping.
 */
package compose.widgets

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

private class PrimarySmallButtonLabel(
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
				style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W500)
			)
		}
	}
}
