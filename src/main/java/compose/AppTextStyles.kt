/*
 * Defines the app's shared typography as fixed Compose TextStyle values, most of them copied from
 * one private base. A copy that leaves a field unset inherits the base's 24sp line height and
 * 0.15sp letter spacing. Sizes run from 28sp titles down to 10sp chart labels.
 */
package compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTextStyles {
    /**
     * A null fontFamily leaves the family unset, so it comes from whatever style this one is
     * merged with.
     */
    private val baseBody = TextStyle(
        fontFamily = null,
        letterSpacing = 0.15.sp,
        lineHeight = 24.sp
    )

    val title01 = baseBody.copy(fontSize = 28.sp, fontWeight = FontWeight.Black, letterSpacing = 1.sp, lineHeight = 36.sp)
    val title02 = baseBody.copy(fontSize = 24.sp, fontWeight = FontWeight.Bold, letterSpacing = 0.5.sp, lineHeight = 32.sp)
    /**
     * This style is built from scratch rather than from baseBody, so it has no base letter
     * spacing.
     */
    val screenTitle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp)
    /**
     * Only size and weight change here, so it keeps the base 0.15sp spacing and 24sp line height.
     */
    val headline01 = baseBody.copy(fontSize = 16.sp, fontWeight = FontWeight.Medium)
    val body01 = baseBody.copy(fontSize = 16.sp, letterSpacing = 0.5.sp)
    val headline02 = baseBody.copy(fontSize = 14.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.1.sp, lineHeight = 20.sp)
    val body02 = baseBody.copy(fontSize = 14.sp, fontWeight = null, letterSpacing = 0.25.sp, lineHeight = 20.sp)
    val caption = baseBody.copy(fontSize = 12.sp, letterSpacing = 0.4.sp, lineHeight = 16.sp)
    val tabBarLabel = baseBody.copy(fontSize = 12.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.5.sp, lineHeight = 16.sp)
    val chartLabel = baseBody.copy(fontSize = 10.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.5.sp, lineHeight = 16.sp)
}
