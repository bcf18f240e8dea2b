/*
 * Shared ARGB constants. The first byte is alpha, so 0xB3 gives 179/255, about 70%.
 */
package compose

import androidx.compose.ui.graphics.Color

val DarkMidnightBlue900 = Color(0xFF2E3142)

val White_70 = Color(0xB3FFFFFF)
