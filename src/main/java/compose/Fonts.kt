package compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.zensavia.core.R

/**
 * The Rubik typeface (res/font/rubik.ttf) in the weights the screens use.
 */
val rubikFamily = FontFamily(
    Font(R.font.rubik, FontWeight.Normal),
    Font(R.font.rubik, FontWeight.Medium)
)
