/*
 * Provides the Compose building blocks of the payment methods screen: a section header, a round
 * payment system logo, a clickable method row, an "add method" row and a complete empty state made
 * from those rows. PaymentMethodItem takes a leading slot, which PaymentSystemIcon is built to
 * fill. PaymentMethodsEmptyScreen stacks several PaymentMethodAddCard rows and forwards its two
 * callbacks to them. No function keeps state; everything on screen follows from the parameters on
 * each recomposition. The two previews render sample data through ScreenPreview.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import compose.AppColors
import compose.AppTextStyles
import compose.icons.AccountBalance
import compose.icons.ChevronRight
import compose.icons.CreditCard
import compose.icons.EWallet
import compose.widgets.ScreenPreview

import extensions.conditional

import ru.alrevo.accountComponent.R

@Composable
@Preview
fun PaymentMethodsMainScreenWidgetsPreview() = ScreenPreview {
    // Sample rows: the item gets both a trailing icon and an onClick, so it shows the trailing
    // icon followed by the chevron.
    Column {
        PaymentMethodsHeader(text = "Способы пополнения")
        PaymentMethodItem(
            title = "4800 **** **** **04",
            subTitle = "до 30/25",
            leadingContent = { PaymentSystemIcon() },
            trailingIcon = AccountBalance,
            onClick = {}
        )
        PaymentMethodAddCard(
            leadingIcon = CreditCard,
            title = "Добавить способ пополнения",
            subTitle = "Верификация криптокошелька",
            clickHandler = {}
        )
    }
}

@Composable
@Preview
fun EmptyStateScreenPreview() = ScreenPreview {
    PaymentMethodsEmptyScreen()
}

@Composable
fun PaymentMethodsHeader(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = text,
            style = AppTextStyles.headline02,
            color = AppColors.contentTertiary
        )
    }
}

@Composable
fun PaymentSystemIcon(
    uri: String? = null,
    isSmall: Boolean = true,
) {
    // The same painter is passed as both placeholder and error, so the loading state and a failed
    // load look the same.
    val placeholder = painterResource(R.drawable.ic_payment_system_placeholder)
    // With the default null uri there is nothing to load, and what appears comes from Coil's
    // handling of a null model rather than from a real logo.
    AsyncImage(
        model = uri,
        contentDescription = null,
        modifier = Modifier
            .size(
                if (isSmall) 36.dp else 64.dp
            )
            .clip(CircleShape),
        placeholder = placeholder,
        error = placeholder,
        contentScale = ContentScale.Fit
    )
}

@Composable
fun PaymentMethodItem(
    title: String = "",
    subTitle: String = "",
    disabled: Boolean = false,
    supportContentColor: Color = AppColors.contentSecondary,
    leadingContent: @Composable (RowScope.() -> Unit)? = null,
    trailingIcon: ImageVector? = null,
    onClick: (() -> Unit)? = null,
) {
    // The whole row, divider included, becomes clickable through conditional only when onClick is
    // non-null, so rows without a handler get no click behaviour.
    Column(
        modifier = Modifier.fillMaxWidth().conditional(onClick != null) {
            clickable {
                onClick?.invoke()
            }
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // leadingContent is a RowScope extension, so calling it inside this Row gives the slot
            // access to weight and align; the 12dp gap is added only when the slot is present.
            leadingContent?.let {
                leadingContent()
                Spacer(modifier = Modifier.width(12.dp))
            }
            // weight(1f) gives the text column all width left after the leading and trailing
            // parts, which pushes the trailing icons to the end edge.
            Column(
                modifier = Modifier.wrapContentHeight().weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is drawn even when empty; disabled only lowers the opacity of the two
                // texts to 0.4 and leaves the icons and the click as they are.
                Text(
                    text = title,
                    style = AppTextStyles.body01,
                    color = AppColors.contentPrimary,
                    modifier = Modifier.conditional(disabled) { alpha(0.4f) }
                )
                // An empty subtitle is left out rather than drawn blank, so single-line rows do
                // not keep space for a caption.
                if (subTitle.isNotEmpty()) {
                    Text(
                        text = subTitle,
                        style = AppTextStyles.caption,
                        color = supportContentColor,
                        modifier = Modifier.conditional(disabled) { alpha(0.4f) }
                    )
                }
            }
            // The trailing icon shares supportContentColor with the subtitle, so a caller that
            // changes that colour recolours both.
            trailingIcon?.let {
                Icon(
                    imageVector = trailingIcon,
                    contentDescription = "",
                    modifier = Modifier.padding(start = 12.dp),
                    tint = supportContentColor
                )
            }
            // The chevron is tied to onClick being non-null, so every clickable row shows one and
            // no other row does.
            onClick?.let {
                Icon(
                    imageVector = ChevronRight,
                    contentDescription = "",
                    modifier = Modifier.padding(start = 12.dp),
                    tint = AppColors.contentTertiary
                )
            }
        }
        // Modifier order draws the divider: the 1dp height and full width are set first, then the
        // 16dp start padding shrinks the area that background fills, so the line is inset from the
        // left edge.
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .padding(start = 16.dp)
                .background(AppColors.borderRegular)
        )
    }
}

@Composable
fun PaymentMethodAddCard(
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector,
    title: String = "Title Text",
    subTitle: String = "Sublitle Text",
    clickHandler: (() -> Unit)? = null,
) {
    // The caller's modifier comes first, then the padding and fillMaxWidth from here, so the
    // caller's modifiers apply to the outer box around the padding.
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The outer Row is top-aligned, so the leading icon lines up with the title rather than
        // the vertical centre of the two lines.
        Icon(
            leadingIcon,
            contentDescription = "",
            tint = AppColors.contentTertiary
        )
        // Text and chevron sit in their own vertically centred Row, so the chevron centres on the
        // title and subtitle block.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.padding(start = 12.dp).weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.padding(bottom = 4.dp),
                    text = title,
                    style = AppTextStyles.body01,
                    color = AppColors.contentPrimary,
                )
                Text(
                    text = subTitle,
                    color = AppColors.contentSecondary,
                    style = AppTextStyles.caption
                )
            }
            clickHandler?.let {
                // Only this IconButton reacts to taps, unlike PaymentMethodItem where the whole
                // row is clickable; without clickHandler the row has no chevron and nothing to
                // tap.
                IconButton(
                    onClick = clickHandler,
                    content = {
                        Icon(
                            imageVector = ChevronRight,
                            contentDescription = "",
                            tint = AppColors.contentTertiary
                        )
                    }
                )
            }
        }
    }
}

@Composable
fun PaymentMethodsEmptyScreen(
    onBankCardAddClickHandler: () -> Unit = {},
    onEWalletAddClickHandler: () -> Unit = {},
) {
    // The function has no root layout: this Column and the siblings after it are emitted straight
    // into the caller's layout, so they stack only when the caller hosts them in a vertical
    // container such as a Column.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 8dp padding lies inside the 72dp size, so it takes space from the icon's height
        // instead of adding a gap below it.
        Icon(
            modifier = Modifier.size(72.dp).padding(bottom = 8.dp),
            imageVector = CreditCard,
            contentDescription = "",
            tint = AppColors.contentTertiary
        )
        Text(
            text = stringResource(R.string.payment_methods_main_screen_verification_pros_description),
            color = AppColors.contentTertiary,
            textAlign = TextAlign.Center,
            style = AppTextStyles.headline01
        )
    }
    Spacer(modifier = Modifier.height(24.dp))
    PaymentMethodAddCard(
        leadingIcon = CreditCard,
        title = stringResource(R.string.payment_methods_credit_or_debit_card),
        subTitle = stringResource(R.string.payment_methods_bank_card_verification_request_description),
        clickHandler = onBankCardAddClickHandler
    )
    PaymentMethodAddCard(
        leadingIcon = EWallet,
        title = stringResource(R.string.payment_methods_main_screen_electronic_valet),
        subTitle = stringResource(R.string.payment_methods_e_wallet_verification_request_description),
        clickHandler = onEWalletAddClickHandler
    )
    // Same inset divider as in PaymentMethodItem, separating the two card and wallet options from
    // the bank account option below.
    Box(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .padding(start = 16.dp)
            .background(AppColors.borderRegular)
    )
    Spacer(modifier = Modifier.height(24.dp))
    // No clickHandler is passed here, so the bank account row shows no chevron and cannot be
    // tapped.
    PaymentMethodAddCard(
        leadingIcon = AccountBalance,
        title = stringResource(R.string.payment_methods_bank_account_title),
        subTitle = stringResource(R.string.payment_methods_bank_account_verification_request_description),
    )
    Spacer(modifier = Modifier.height(16.dp))
}
