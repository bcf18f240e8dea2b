/*
 * Shows the details of one payment method document. The entry composable asks the view model to
 * load the document once, collects its UI state and hands it to ScreenContent, which passes any
 * method details on to MethodDetailsList. MethodDetailsList picks a header by method type, then
 * lists the upload date, expiry, status and rejection comment, and adds a status-specific
 * description and a support entry. Tapping support first logs an analytics event and then opens
 * SupportActivity with toolbar extras. Nothing below the top bar is drawn until the state carries
 * method details.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import compose.AppColors
import compose.AppTheme
import compose.icons.error
import compose.widgets.ScreenPreview
import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.new_compose_screens.document_center.presentation.support.SupportActivity
import ru.alrevo.new_compose_screens.payment_methods.analytics.PaymentMethodsEvent
import ru.alrevo.new_compose_screens.payment_methods.domain.mappers.toContentSecondaryColor
import ru.alrevo.new_compose_screens.payment_methods.domain.mappers.toIconOrNull
import ru.alrevo.new_compose_screens.payment_methods.domain.mappers.toLocalizedNameResourceId
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethod
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodStatus
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodType
import utils.DateFormatUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentMethodsDetailsScreen(
    navController: NavController,
    viewModel: PaymentMethodsDetailsViewModel,
    documentId: Long,
) {
    // Keyed on Unit, so fetchData runs once when the screen enters composition and not on
    // recomposition; a different documentId passed to the same composition would not reload.
    LaunchedEffect(Unit) {
        viewModel.fetchData(documentId)
    }

    AppTheme {
        Scaffold(topBar = {
            TopAppBar(title = { }, navigationIcon = {
                IconButton(
                    { navController.popBackStack() }
                ) {
                    Icon(
                        painterResource(id = com.alrevo.R.drawable.appcommon_back),
                        contentDescription = null,
                    )
                }
            }, colors = TopAppBarDefaults.topAppBarColors(AppColors.background))
        }) {
            // The Scaffold's inner padding is applied by hand. Start and end are resolved with a
            // fixed Ltr direction, so in right-to-left layouts they still use the left-to-right
            // values.
            Column(
                Modifier
                    .fillMaxSize()
                    .padding(
                        start = it.calculateStartPadding(LayoutDirection.Ltr),
                        top = it.calculateTopPadding(),
                        end = it.calculateEndPadding(LayoutDirection.Ltr),
                        bottom = it.calculateBottomPadding()
                    )
            ) {
                // Each new emission of uiState recomposes this column's content.
                val state by viewModel.uiState.collectAsState()
                // The trailing lambda is the support handler that MethodDetailsList calls after
                // logging its analytics event; it launches from the NavController's context.
                ScreenContent(state) {
                    val context = navController.context

                    val intent = Intent(context, SupportActivity::class.java)
                    intent.putExtra("has_toolbar_arrow", true)
                    // Passes the color resource id, an Int, rather than a resolved color value.
                    intent.putExtra("toolbar_background_color", R.color.layer_01)
                    context.startActivity(intent)
                }
            }
        }
    }
}

/**
 * Renders ScreenContent once for each state the preview provider supplies, with no view model; the
 * support handler keeps its empty default.
 */
@Preview
@Composable
fun ScreenContentPreview(
    @PreviewParameter(PaymentMethodsDetailsUiStatePreview::class)
    uiState: PaymentMethodsDetailsUiState
) {
    ScreenPreview(
        toolbarTitle = ""
    ) {
        ScreenContent(uiState)
    }
}

@Composable
private fun ScreenContent(
    state: PaymentMethodsDetailsUiState,
    supportClickedHandler: () -> Unit = {},
) {
    // When methodDetails is null, for example before fetchData has produced a result, the screen
    // body stays empty.
    state.methodDetails?.let {
        MethodDetailsList(it, supportClickedHandler = supportClickedHandler)
    }
}

@Composable
private fun MethodDetailsList(method: PaymentMethod, supportClickedHandler: () -> Unit) {
    Column(
        Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // An empty number is treated like a missing one, so both "" and null fall back to the
        // method name below.
        val accountNumber = method.number?.let { if (it.isNotEmpty()) it else null }

        when (val type = method.type) {
            // For a number such as 4242 the header reads four bullet characters, a space, then
            // 4242; with no number it shows the method name.
            PaymentMethodType.BankCard -> BankCardDetailsHeader(
                if (accountNumber != null) "\u2022\u2022\u2022\u2022 $accountNumber" else method.name,
            )

            // With an account number, the number is the title and the name becomes the subtitle;
            // without one, the name is the title and there is no subtitle. Types other than
            // BankCard and EWallet get no header.
            PaymentMethodType.EWallet -> {
                val nameKey = accountNumber ?: method.name
                EWalletDetailsHeader(nameKey,if(accountNumber==null) null else method.name,method.imageUri)
            }

            else -> { }
        }


        // uploadTs is treated as seconds and multiplied by 1000 to get milliseconds, e.g.
        // 1700000000 becomes 1700000000000, then formatted with date and time.
        MethodDetailListItem(
            overline = stringResource(id = R.string.payment_methods_method_info_get_uploaded_at),
            text = DateFormatUtils.millisToFormattedDate(
                millis = method.uploadTs * 1000,
                pattern = DateFormatUtils.DEFAULT_DATE_TIME
            )
        )

        // The expiry row needs both a date and a status of APPROVED or EXPIRED; any other status
        // hides it even when expireTs is set.
        if (
            method.expireTs != null &&
            method.status in
                    listOf(PaymentMethodStatus.APPROVED, PaymentMethodStatus.EXPIRED)
        ) {
            ExpirationDateListItem(method.isExpiringSoon, method.expireTs)
        }

        val status = method.status
        // Text, color and trailing icon all come from mapper extensions on the status; the icon
        // may be null, in which case none is passed.
        MethodDetailListItem(
            overline = stringResource(id = R.string.payment_methods_method_info_status_title),
            text = stringResource(id = status.toLocalizedNameResourceId()),
            contentColor = status.toContentSecondaryColor(),
            trailingIcon = status.toIconOrNull()
        )

        // The comment row appears only for REJECTED, and only when the comment is neither null nor
        // empty.
        if (method.status == PaymentMethodStatus.REJECTED && !method.comment.isNullOrEmpty()) {
            MethodDetailListItem(
                overline = stringResource(id = R.string.payment_methods_method_info_comment_title),
                text = method.comment
            )
        }


        // One-dp divider. Padding is applied before background, so the colored line begins 16dp in
        // from the left edge.
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .padding(start = 16.dp)
                .background(AppColors.borderRegular)
        )


        // Only REJECTED, EXPIRED and ADDITIONAL_INFO_REQUIRED get an explanatory text; every other
        // status maps to null and shows none.
        val descriptionId: Int? = when (status) {
            PaymentMethodStatus.REJECTED -> R.string.payment_methods_method_info_rejected_description
            PaymentMethodStatus.EXPIRED -> R.string.payment_methods_method_info_expired_description

            PaymentMethodStatus.ADDITIONAL_INFO_REQUIRED -> {
                R.string.payment_methods_method_info_details_sent
            }

            else -> null
        }


        descriptionId?.let {
            SupportingText(stringResource(id = it))
        }


        // Statuses that offer the support entry; APPROVED is not in this list, so approved methods
        // show no support option.
        val statusesWithSupportButton = listOf(
            PaymentMethodStatus.PROCESSING,
            PaymentMethodStatus.EXPIRED,
            PaymentMethodStatus.REJECTED,
            PaymentMethodStatus.ADDITIONAL_INFO_REQUIRED,
            PaymentMethodStatus.UNKNOWN,
        )


        if (method.status in statusesWithSupportButton) {
            Spacer(modifier = Modifier.height(24.dp))

            // Remembered with method and handler as keys, so the lambda is rebuilt only when
            // either changes. The analytics event is sent before supportClickedHandler starts
            // navigation.
            val clickHandler = remember(method, supportClickedHandler) {
                {
                    val paymentMethodType = method.type
                    // The event is tagged with the method type's typeName so support clicks can be
                    // split by type.
                    ATrack.track(
                        TrackerEvent(
                            category = PaymentMethodsEvent.CATEGORY,
                            action = PaymentMethodsEvent.GET_SUPPORT_BUTTON_CLICKED,
                            priority = EPriority.HIGH
                        ).withValues(
                            PaymentMethodsEvent.PAYMENT_METHOD_TYPE, paymentMethodType.typeName
                        )
                    )

                    supportClickedHandler()
                }
            }

            GetSupportListItem(
                text = stringResource(id = R.string.payment_methods_method_info_get_support),
                onClick = clickHandler
            )
        }
    }
}

/**
 * expireDateTs is treated as seconds, converted to milliseconds and formatted date-only. When
 * isExpiringSoon is true the text uses the warning color with the error icon; otherwise it uses
 * the primary color and no icon.
 */
@Composable
private fun ExpirationDateListItem(isExpiringSoon: Boolean, expireDateTs: Long) {
    MethodDetailListItem(
        overline = stringResource(R.string.payment_methods_method_info_expiraton_date),
        text = DateFormatUtils.millisToFormattedDate(
            millis = expireDateTs * 1000,
            pattern = DateFormatUtils.DEFAULT_DATE
        ),
        contentColor = if (isExpiringSoon) AppColors.contentWarning else AppColors.contentPrimary,
        trailingIcon = if (isExpiringSoon) error else null
    )
}
