/*
 * Stateless Compose building blocks for a payment-method details screen: a centred header card
 * with an icon slot, title and optional subtitle, plus the label/value rows, hint text and
 * tappable support row that go below it. The bank-card and e-wallet headers both delegate to
 * PaymentMethodsDetailsHeaderCard and differ only in the icon composable they pass to it. All data
 * comes in through parameters, and the only way out is the onClick callback of GetSupportListItem.
 * Colours and text styles come from AppColors and AppTextStyles.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import compose.AppColors
import compose.AppTextStyles
import compose.icons.ChevronRight
import compose.icons.CreditCard
import compose.widgets.ScreenPreview

import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main.PaymentSystemIcon

@Preview
@Composable
fun PaymentMethodsDetailsScreenWidgetsPreview() {
    ScreenPreview {
    }
}

@Composable
fun BankCardIcon() {
    // The 64dp circle is clipped before the border and background are applied, so the translucent
    // fill stays inside the circle, and the 32dp icon is centred in it.
    Box(
        modifier = Modifier
            .size(64.dp)
            .clip(CircleShape)
            .border(
                1.dp,
                AppColors.borderRegular,
                CircleShape
            )
            .background(AppColors.layerTranslucent),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            modifier = Modifier.size(32.dp),
            imageVector = CreditCard,
            contentDescription = "",
            tint = AppColors.contentTertiary
        )
    }
}


/**
 * Two-line row with a caption-style overline in secondary colour above the value. contentColor
 * tints both the value text and the trailing icon, but never the overline.
 */
@Composable
fun MethodDetailListItem(
    overline: String,
    text: String,
    contentColor: Color = AppColors.contentPrimary,
    trailingIcon: ImageVector? = null
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            color = AppColors.contentSecondary,
            style = AppTextStyles.caption,
            text = overline
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text all the width the icon leaves free, so long values wrap
            // and the icon stays pinned to the end.
            Text(
                color = contentColor,
                style = AppTextStyles.body01,
                text = text,
                modifier = Modifier.weight(1f)
            )
            // With a null trailingIcon no icon is drawn, and the weighted text takes the full row
            // width.
            trailingIcon?.let {
                Icon(imageVector = it, contentDescription = "", tint = contentColor)
            }
        }
    }
}

@Composable
fun SupportingText(text: String) {
    // Tertiary caption text, inset 16dp horizontally to line up with the list items' horizontal
    // padding.
    Text(
        color = AppColors.contentTertiary,
        text = text,
        style = AppTextStyles.caption,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
    )
}

@Composable
fun GetSupportListItem(text: String, onClick: () -> Unit = {}) {
    // Because clickable comes before padding, the 16dp/12dp padding is part of the tap target
    // rather than sitting outside it.
    Row(
        modifier = Modifier
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            color = AppColors.contentPrimary,
            style = AppTextStyles.body01,
            text = text,
            modifier = Modifier.weight(1f)
        )
        // The chevron always uses the tertiary tint, whatever colour the text has.
        Icon(imageVector = ChevronRight, contentDescription = "", tint = AppColors.contentTertiary)
    }
}

/**
 * Shared header layout. iconContent runs in ColumnScope, so callers can use column-specific
 * modifiers; without it a plain gray 64dp square is drawn.
 */
@Composable
fun PaymentMethodsDetailsHeaderCard(
    headerText: String,
    subtitleText: String? = null,
    iconContent: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(64.dp)
                .background(color = Color.Gray)
        )
    }
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Layout order is icon, then an 8dp gap, then the centred title, then the optional
        // subtitle.
        iconContent()
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            color = AppColors.contentPrimary,
            style = AppTextStyles.title01,
            textAlign = TextAlign.Center,
            text = headerText,
        )
        // The subtitle appears only when it is non-null and non-empty. For null or "" neither the
        // text nor its 8dp top padding is added, so the card ends at the title.
        subtitleText?.takeIf { it.isNotEmpty() }?.let {
            Text(
                color = AppColors.contentSecondary,
                style = AppTextStyles.caption,
                textAlign = TextAlign.Center,
                text = it,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}

@Composable
fun BankCardDetailsHeader(title: String) {
    // The bank-card variant passes no subtitle and uses the circular card icon in place of the
    // default square.
    PaymentMethodsDetailsHeaderCard(
        headerText = title,
        iconContent = {
            BankCardIcon()
        }
    )
}

@Composable
fun EWalletDetailsHeader(
    headerText: String,
    subtitleText: String? = null,
    imageUri: String?
) {
    // imageUri has no default even though it follows a defaulted parameter, so callers must name
    // it or pass all three arguments in order. It is forwarded unchanged to PaymentSystemIcon.
    PaymentMethodsDetailsHeaderCard(
        headerText = headerText,
        subtitleText = subtitleText,
        iconContent = {
            PaymentSystemIcon(uri = imageUri)
        }
    )
}
