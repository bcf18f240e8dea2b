/*
 * Shows a full-screen Compose page with a title bar and one paragraph of support text, whose
 * trailing part is tinted with the accent color. The fragment's setupContent installs
 * StockSubscriptionSupportScreen as the view's content. That screen puts TopBar in the top slot of
 * a Scaffold inside AppTheme, and passes the Scaffold's inner padding to lambda1. Tapping the
 * bar's navigation icon pops the fragment's navigation back stack.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscription_support

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import base.BaseComposeFragment
import compose.AppColors
import compose.AppTheme
import compose.DevicePreview
import compose.icons.close
import ru.alrevo.mobile.tradingplatform.R

/**
 * Only the top and bottom of the Scaffold padding are used, so the text clears the top bar. The
 * horizontal margins stay fixed at 16dp.
 */
internal val lambda1: @Composable (PaddingValues) -> Unit = { paddingValues: PaddingValues ->
    val defaultSquadText = stringResource(id = R.string.stock_subscription_support_text)
    val customerSupportText = stringResource(id = R.string.stock_subscription_support_customer)
    Text(
        text = buildAnnotatedString {
            this.append(defaultSquadText)
            // The two resource strings are joined into one paragraph, and this space keeps them
            // from running together.
            append(" ")
            // Only text appended inside this block gets the accent color. The leading text keeps
            // the default color of the Text.
            withStyle(
                style = SpanStyle(
                    color = AppColors.contentAccent
                )
            ) {
                append(customerSupportText)
            }
        },
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 16.dp, top = paddingValues.calculateTopPadding(), end = 16.dp, bottom = paddingValues.calculateBottomPadding()),
        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal)
    )
}

/**
 * Draws the close vector tinted with onSurface. With a null content description, accessibility
 * services treat it as decorative.
 */
internal val lambda2: @Composable () -> Unit = {
    Icon(
        imageVector = close,
        contentDescription = null,
        tint = MaterialTheme.colorScheme.onSurface
    )
}

class StockSubscriptionSupportFragment : BaseComposeFragment() {

    /**
     * Called on the fragment's ComposeView, so recomposition of this screen starts from
     * StockSubscriptionSupportScreen.
     */
    override fun ComposeView.setupContent() {
        setContent {
            StockSubscriptionSupportScreen()
        }
    }

    @DevicePreview
    @Composable
    fun StockSubscriptionSupportScreen() {
        AppTheme {
            // The Scaffold measures the top bar and reports its height through the padding handed
            // to the content lambda.
            Scaffold(
                topBar = {
                    TopBar(
                        R.string.stock_subscription_support_title,
                        onCloseClick = { findNavController().popBackStack() }
                    )
                }
            ) { padding ->
                lambda1(padding)
            }
        }
    }

    /**
     * The opt-in is required because TopAppBar is marked experimental in Material3.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar(titleResId: Int, onCloseClick: () -> Unit) {
        // Text's explicit fontWeight parameter takes precedence over the weight in its style, so
        // the title renders Medium rather than SemiBold.
        TopAppBar(
            title = {
                Text(
                    text = stringResource(id = titleResId),
                    fontWeight = FontWeight.Medium,
                    style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
                )
            },
            navigationIcon = {
                IconButton(onClick = { onCloseClick() }) {
                    // This arrow drawable is the only tap target, and it runs onCloseClick, which
                    // the screen wires to popBackStack.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = null
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background,
            ))
    }
}
