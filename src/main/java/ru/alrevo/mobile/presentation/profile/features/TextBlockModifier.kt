/*
 * Styles a text block. It clips to the shape, shifts the content 1 dp to the right, outlines it
 * with a 1 dp regular border in that shape and fills it with the given background.
 */
package ru.alrevo.mobile.presentation.profile.features

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import compose.AppColors

class TextBlockModifier(
    private val shape: RoundedCornerShape,
    private val textBlockBackground: Color
) : (Modifier) -> Modifier {
    override fun invoke(conditional: Modifier): Modifier {
        // Because border comes before background in the chain, the border is drawn on top of the
        // fill rather than under it.
        return conditional
            .clip(shape)
            .offset(1.dp, 0.dp)
            .border(1.dp, AppColors.borderRegular, shape)
            .background(textBlockBackground)
    }
}
