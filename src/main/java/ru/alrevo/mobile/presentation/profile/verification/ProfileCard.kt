/*
 * Draws a full-width, clickable profile card inside a rounded, bordered Material 3 card. It shows
 * an icon row with a chevron on the right, then a title and a subtitle. A caller passes the icon,
 * its tint, the texts, an optional subtitle color, a click handler, and a flag that lays a
 * diagonal gradient band over the card's own container color. The private preview renders one card
 * with that gradient turned on.
 */
package ru.alrevo.mobile.presentation.profile.verification

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles
import compose.icons.chevronRight
import compose.icons.verified

@Composable
fun ProfileCard(
    icon: ImageVector,
    iconTintColor: Color,
    title: String,
    subtitle: String,
    subtitleColor: Color?,
    onClick: () -> Unit,
    useGradientBackground: Boolean = false,
) {
    // The outer padding spaces neighbouring cards apart, while the height follows the content
    // below.
    Card(
        onClick = { onClick() },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 12.dp, vertical = 6.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = AppColors.layer01),
        border = BorderStroke(1.dp, AppColors.borderRegular),
    ) {
        // The stops turn a plain gradient into a band. Offset.Zero to Offset.Infinite runs the
        // gradient corner to corner across the box. Up to 70% it shows contentOnColorPrimary, and
        // at 0.7 it snaps to layerGradient. Between 70% and 80% it blends back toward
        // contentOnColorPrimary. At 0.8 it snaps again to layerGradient, which Clamp holds to the
        // far corner.
        val gradientBrush = Brush.linearGradient(
            colorStops = *arrayOf(
                0.7f to AppColors.contentOnColorPrimary,
                0.7f to AppColors.layerGradient,
                0.8f to AppColors.contentOnColorPrimary,
                0.8f to AppColors.layerGradient,
            ),
            start = Offset.Zero,
            end = Offset.Infinite,
            tileMode = TileMode.Clamp
        )

        // Without the flag the Box adds no background, so the card's layer01 container color shows
        // through.
        Box(
            modifier = if (useGradientBackground) Modifier.background(gradientBrush) else Modifier
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = iconTintColor,
                    )
                    // The weighted spacer takes all leftover width, which pins the chevron to the
                    // right edge whatever the icon's size.
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        chevronRight,
                        contentDescription = "",
                        tint = AppColors.contentTertiary,
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = title,
                    color = AppColors.contentPrimary,
                    style = AppTextStyles.body01
                )
                // A null subtitleColor falls back to contentSecondary, so callers only pass a
                // color for highlighted subtitles.
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(top = 4.dp),
                    color = subtitleColor ?: AppColors.contentSecondary,
                    style = AppTextStyles.caption
                )
            }
        }
    }
}

@Composable
@Preview
private fun ProfileCardPreview() {
    // The trailing positional true fills useGradientBackground, so the preview shows the banded
    // background.
    ProfileCard(
        verified,
        AppColors.contentWarning,
        "Title",
        "Subtitle",
        AppColors.contentSecondary,
        onClick = {},
        true
    )
}
