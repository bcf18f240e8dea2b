/*
 * Shows a stock-subscriptions screen for one trading account, built in Compose inside a fragment.
 * The screen reads a single `uiState` flow from `StockSubscriptionsViewModel`. Its `contentState`
 * picks one of four bodies, and a set of flags picks at most one dialog drawn on top. `initScreen`
 * hands the view model the account number from the navigation arguments. `bindObservers` forwards
 * account-switch events to `TradingMT5ViewModel`. Taps on cards, buttons and dialogs call back
 * into the view model or go through the navigation controller, so the screen itself holds no state
 * beyond what `uiState` carries.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.stock_subscriptions

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseComposeFragment
import base.EventObserver
import base.activityViewModels
import compose.AppColors
import compose.AppDrawables
import compose.DevicePreview
import compose.DefaultDialog
import compose.AppTheme
import compose.icons.AccountBalance
import compose.widgets.PrimaryButton
import compose.widgets.SecondaryButton
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.mt5.ui.trading.TradingMT5ViewModel
import ru.alrevo.mobile.tradingplatform.new_compose_screens.domain.model.StockSubscription
import ru.alrevo.mobile.tradingplatform.ui.di.getTradingFlowComponent
import ru.alrevo.new_compose_screens.document_center.presentation.DocumentCenterActivity

class StockSubscriptionsFragment : BaseComposeFragment() {

    /**
     * The factory comes from the trading flow component; the same view model supplies `uiState`
     * and receives every user action on this screen.
     */
    internal val viewModel: StockSubscriptionsViewModel by activityViewModels {
        getTradingFlowComponent().stockSubscriptionsViewModel().get()
    }
    /**
     * Used only to reinitialise trading after the view model reports an account switch.
     */
    private val tradingViewModel: TradingMT5ViewModel by activityViewModels {
        getTradingFlowComponent().tradingMT5ViewModel().get()
    }
    /**
     * `tradingAccountData` may be null, so every use below goes through a safe call or passes the
     * nullable value on unchanged.
     */
    internal val args: StockSubscriptionsFragmentArgs by navArgs()

    override fun initScreen() {
        // When the arguments carry no account data, or the data has no number, `orEmpty` passes an
        // empty string instead of null.
        viewModel.initScreen(args.tradingAccountData?.number.orEmpty())
    }

    override fun bindObservers() {
        // Observed with `viewLifecycleOwner` so delivery stops when the fragment's view is
        // destroyed; each event's payload goes straight to `initScreenAfterSwitchTradingAccount`.
        viewModel.switchAccountEvent.observe(viewLifecycleOwner, EventObserver {
            tradingViewModel.initScreenAfterSwitchTradingAccount(it)
        })
    }

    override fun ComposeView.setupContent() {
        setContent { StockSubscriptionsScreen() }
    }

    @Composable
    fun StockSubscriptionsScreen() {
        // `collectAsState` turns the flow into Compose state, so every new `uiState` emission
        // recomposes `ScreenContent` under `AppTheme`.
        val uiState by viewModel.uiState.collectAsState()
        AppTheme { ScreenContent(uiState) }
    }

    /**
     * At runtime `StockSubscriptionsScreen` supplies the real state; the preview annotation lets
     * tooling render this function with states from `StockSubscriptionsUiStatePreview` instead.
     */
    @Suppress("LongMethod")
    @DevicePreview
    @Composable
    fun ScreenContent(
        @PreviewParameter(StockSubscriptionsUiStatePreview::class) uiState: StockSubscriptionsUiState
    ) {
        // Picks the body from the content state; any state not listed falls to `else` and draws no
        // body, though the dialog block below still runs.
        when (uiState.contentState) {
            is StockSubscriptionsUiState.ContentState.Loading -> {
                ContentLoading()
            }

            is StockSubscriptionsUiState.ContentState.EmptySubscriptions -> {
                // The account flags are passed through as nullable values, and
                // `ContentEmptySubscriptions` treats null differently from false.
                ContentEmptySubscriptions(
                    uiState.isAccountActive,
                    uiState.isStockTradingAvailable,
                    uiState.isAccountApproved,
                    uiState.isStockCFDFilled,
                    uiState.accountCurrency,
                    uiState.minDepositAmount
                )
            }

            is StockSubscriptionsUiState.ContentState.DifferentTradingAccount -> {
                // Only the loading flag carried inside this content state reaches the body.
                ContentDifferentTradingAccount(uiState.contentState.isLoading)
            }

            is StockSubscriptionsUiState.ContentState.SubscriptionsResult -> {
                ContentSubscriptionsList(
                    uiState.contentState.subscriptions,
                    uiState.isAccountActive,
                    uiState.isStockTradingAvailable,
                    uiState.isAccountApproved,
                    uiState.isStockCFDFilled,
                    uiState.accountCurrency,
                    uiState.minDepositAmount
                )
            }
            else -> Unit
        }

        when {
            // Only the first true branch runs, so at most one dialog shows, in the priority error,
            // enable-trading, not-enough-funds, cancel. For example, if both `isShowErrorDialog`
            // and `isShowNotEnoughFundsDialog` are true, only the error dialog appears; once it
            // clears its flag, the next recomposition shows the funds dialog.
            uiState.isShowErrorDialog -> {
                // Each callback clears the error flag before navigating. Dismissing pops this
                // screen off the back stack, while the secondary button opens the contacts graph
                // with `true` and the toolbar colour as its arguments.
                StockSubscriptionErrorDialog(
                    onDismiss = {
                        viewModel.showHideEnableErrorDialog(false)
                        findNavController().popBackStack()
                    }, onClickSecondaryButton = {
                        viewModel.showHideEnableErrorDialog(false)
                        findNavController().navigate(
                            StockSubscriptionsFragmentDirections.actionStockSubscriptionsFragmentToAlrevoContactsNavGraph(
                                true,
                                R.color.sdk_toolbar_color,
                            )
                        )
                    })
            }

            // Dismissing only clears the flag; this dialog passes no action of its own.
            uiState.isShowEnableStockTradingDialog -> {
                EnableStockTradingDialog(
                    onDismiss = {
                        viewModel.showHideEnableStockTradingDialog(false)
                    })
            }

            // The primary button hides the dialog first and then starts the deposit flow with the
            // possibly null account data from the arguments.
            uiState.isShowNotEnoughFundsDialog -> {
                NotEnoughFundsDialog(
                    onDismiss = { viewModel.showHideNotEnoughFundsDialog(false) },
                    onPrimaryButtonClick = {
                        viewModel.showHideNotEnoughFundsDialog(false)
                        viewModel.onDepositClick(args.tradingAccountData)
                    })
            }

            // This field doubles as flag and payload: a non-null value is the id of the
            // subscription awaiting confirmation, and null means no dialog.
            uiState.isShowCancelSubscriptionDialog != null -> {
                // The id read here is handed to the dialog and returned through its confirm
                // callback. Confirming cancels that subscription and then clears the field, while
                // dismissing only clears it.
                val subscriptionIdForCancel = uiState.isShowCancelSubscriptionDialog
                CancelSubscriptionDialog(
                    subscriptionId = subscriptionIdForCancel,
                    onClickSecondaryButton = { subscriptionId ->
                        viewModel.onCancelSubscriptionClick(subscriptionId)
                        viewModel.showHideCancelSubscriptionDialog(null)
                    },
                    onDismiss = { viewModel.showHideCancelSubscriptionDialog(null) }
                )
            }
        }
    }

    /**
     * A full-screen centred spinner shown while the content state is `Loading`.
     */
    @Composable
    fun ContentLoading() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppColors.contentAccent)
        }
    }

    /**
     * Each flag is compared against an explicit true or false, so null counts as "unknown" and
     * does not trigger the card tied to false. For example, `isStockTradingAvailable = false` with
     * `isAccountApproved = null` shows no identity card. `isStockCFDFilled = null` still shows the
     * questionnaire card, because only an explicit true hides it.
     */
    @Composable
    fun ContentEmptySubscriptions(
        isAccountActive: Boolean?,
        isStockTradingAvailable: Boolean?,
        isAccountApproved: Boolean?,
        isStockCFDFilled: Boolean?,
        accountCurrency: String?,
        minDeposit: Long?
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The image is decorative here, with an empty content description.
            Image(
                painter = painterResource(id = AppDrawables.appDrawables.enableStocks),
                contentDescription = "",
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            Text(
                text = stringResource(R.string.enable_stock_trading_dialog_title),
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .align(Alignment.CenterHorizontally),
                color = AppColors.contentPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.enable_stock_trading_description),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColors.contentPrimary,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )
            Spacer(modifier = Modifier.width(24.dp))
            // Holds the action cards below the header text; the column scrolls when the cards do
            // not fit the remaining height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 16.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Bottom
            ) {
                // The identity card appears only when stock trading is unavailable and the account
                // is not approved, both as explicit false values.
                if (isStockTradingAvailable == false && isAccountApproved == false) {
                    VerifyYourIdentityCard()
                }
                if (isStockCFDFilled != true) {
                    QuestionnaireCard()
                }
                // The deposit card needs an explicitly inactive account plus both a currency and a
                // minimum amount. If either of those two is null the card is skipped, even when
                // the account is inactive.
                if (isAccountActive == false && accountCurrency != null && minDeposit != null) {
                    DepositCard(
                        accountCurrency = accountCurrency,
                        minDeposit = minDeposit,
                    )
                }
            }
        }
    }

    /**
     * While `isLoading` is true, the illustration and text are replaced by a spinner and the
     * switch button is disabled, which blocks repeat switch requests.
     */
    @Composable
    fun ContentDifferentTradingAccount(isLoading: Boolean) {
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = AppColors.contentAccent
                    )
                } else {
                    Image(
                        painter = painterResource(id = AppDrawables.appDrawables.differentTradingAccount),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                    )
                    Text(
                        text = stringResource(R.string.different_trading_account_title),
                        modifier = Modifier
                            .padding(vertical = 16.dp)
                            .align(Alignment.CenterHorizontally),
                        color = AppColors.contentPrimary,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )
                    // The 100dp bottom padding on the description lifts the centred column away
                    // from the button anchored at the bottom of the box.
                    Text(
                        text = stringResource(R.string.different_trading_account_description),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(bottom = 100.dp),
                        color = AppColors.contentPrimary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp
                    )
                }
            }
            // The click uses the account number from the arguments; with no account data in the
            // arguments, the click does nothing.
            PrimaryButton(
                modifier = Modifier
                    .width(156.dp)
                    .align(Alignment.BottomCenter),
                text = stringResource(id = R.string.different_trading_account_login_button),
                onClick = { args.tradingAccountData?.let { viewModel.onSwitchToTradingAccountClick(it.number) }},
                enabled = !isLoading
            )
        }
    }

    /**
     * Lists the subscriptions; the account flags are passed on to the list builder along with the
     * subscriptions.
     */
    @Composable
    fun ContentSubscriptionsList(
        subscriptions: List<StockSubscription>,
        isAccountActive: Boolean?,
        isStockTradingAvailable: Boolean?,
        isAccountApproved: Boolean?,
        isStockCFDFilled: Boolean?,
        accountCurrency: String?,
        minDeposit: Long?
    ) {
        // `painterResource` is a composable call and the `LazyColumn` content lambda is not, so
        // the painter is resolved here and passed into the list builder.
        val painterStockDefaultPlaceholder =
            painterResource(id = R.drawable.ic_stock_subscription)
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(AppColors.background)
                .padding(horizontal = 16.dp)
        ) {
            // `ContentSubscriptionsListContent` returns a function that is applied at once to the
            // `LazyListScope` receiver. The fragment is passed in as well, along with the flags,
            // subscriptions and placeholder painter.
            ContentSubscriptionsListContent(isStockTradingAvailable, isAccountApproved, isStockCFDFilled, isAccountActive, accountCurrency, minDeposit, subscriptions, this@StockSubscriptionsFragment, painterStockDefaultPlaceholder)(this)
        }
    }

    /**
     * A tap on this card goes to `navigateToStocksQuestionnaire`, which chooses the destination at
     * tap time.
     */
    @Composable
    fun QuestionnaireCard() {
        Card(
            shape = RectangleShape,
            colors = CardDefaults.cardColors(
                containerColor = AppColors.layer01,
            ),
            border = BorderStroke(1.dp, AppColors.divider),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp)
                .clickable { navigateToStocksQuestionnaire() }
        ) {
            lambda3()
        }
    }

    /**
     * Tapping sends the account data from the navigation arguments, which may be null, to
     * `onDepositClick`.
     */
    @Composable
    fun DepositCard(accountCurrency: String, minDeposit: Long) {
        Card(shape = RectangleShape,
            colors = CardDefaults.cardColors(
                containerColor = AppColors.layer01,
            ),
            border = BorderStroke(1.dp, AppColors.divider),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp)
                .clickable {
                    viewModel.onDepositClick(args.tradingAccountData)
                }) {
            depositCardContent(minDeposit, accountCurrency)
        }
    }

    /**
     * Tapping launches `DocumentCenterActivity` through an explicit intent rather than through the
     * navigation graph.
     */
    @Composable
    fun VerifyYourIdentityCard() {
        Card(shape = RectangleShape,
            colors = CardDefaults.cardColors(
                containerColor = AppColors.layer01,
            ),
            border = BorderStroke(1.dp, AppColors.divider),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 6.dp)
                .clickable {
                    // The intent is built from the fragment's `context` and carries no extras.
                    val intent = Intent(context, DocumentCenterActivity::class.java)
                    startActivity(intent)
                }) {
            lambda4()
        }
    }

    /**
     * The card supplies the shared border, container colour and rectangular shape; `Content`
     * receives the subscription, placeholder painter and the three callbacks, passed in as
     * `onSubscribeClick`, `onHelpClick`, `onCancelClick`.
     */
    @Suppress("MagicNumber")
    @Composable
    fun StockSubscriptionCard(
        subscription: StockSubscription,
        onSubscribeClick: () -> Unit,
        onCancelClick: () -> Unit,
        onHelpClick: () -> Unit,
        modifier: Modifier = Modifier,
        stockDefaultPlaceHolder: Painter,
    ) {
        Card(
            modifier = modifier,
            shape = RectangleShape,
            colors = CardDefaults.cardColors(
                containerColor = AppColors.layer01,
            ),
            border = BorderStroke(1.dp, AppColors.divider)
        ) {
            Content(modifier, subscription, stockDefaultPlaceHolder, onSubscribeClick, onHelpClick, onCancelClick)
        }
    }

    /**
     * Passes no `buttons` slot, so the dialog's only exit is `onDismiss`, which the caller uses to
     * clear its flag.
     */
    @Composable
    fun EnableStockTradingDialog(onDismiss: () -> Unit = {}) {
        DefaultDialog(
            imgResId = AppDrawables.appDrawables.enableStocks,
            titleResId = R.string.enable_stock_trading_dialog_title,
            messageResId = R.string.stock_subscriptions_questionnare_description,
            onDismiss = onDismiss,
        )
    }

    /**
     * The buttons slot holds one secondary button wired to `onClickSecondaryButton`, which the
     * caller uses to open the contacts graph.
     */
    @Composable
    fun StockSubscriptionErrorDialog(onDismiss: () -> Unit = {}, onClickSecondaryButton: () -> Unit = {}) {
        DefaultDialog(imgResId = AppDrawables.appDrawables.errorImage,
            titleResId = R.string.something_went_wrong,
            messageResId = R.string.stock_subscription_error_dialog_message,
            onDismiss = onDismiss,
            buttons = { stockSubscriptionErrorDialogContent(onClickSecondaryButton) })
    }

    /**
     * The default id of 0 applies only when no id is passed; `ScreenContent` always passes the id
     * held in `uiState`. `CancelSubscriptionDialogButtons` returns a composable that is invoked
     * immediately inside the buttons slot.
     */
    @Composable
    fun CancelSubscriptionDialog(subscriptionId: Long = 0, onClickSecondaryButton: (subscriptionId: Long) -> Unit = {}, onDismiss: () -> Unit = {}) {
        DefaultDialog(imgResId = AppDrawables.appDrawables.cancelSubscription,
            titleResId = R.string.cancel_stock_subscription_title,
            messageResId = R.string.cancel_stock_subscription_message,
            onDismiss = onDismiss,
            buttons = {
                CancelSubscriptionDialogButtons(onClickSecondaryButton, subscriptionId, onDismiss)()
            })
    }

    /**
     * The buttons slot holds one primary button; the caller ties it to closing the dialog and
     * starting a deposit.
     */
    @Composable
    fun NotEnoughFundsDialog(onDismiss: () -> Unit = {}, onPrimaryButtonClick: () -> Unit = {}) {
        DefaultDialog(imgResId = AppDrawables.appDrawables.noFundsImage,
            titleResId = R.string.not_enough_funds_dialog_title,
            messageResId = R.string.not_enough_funds_dialog_subtitle,
            onDismiss = onDismiss,
            buttons = { notEnoughFundsDialogContent(onPrimaryButtonClick) })
    }

    /**
     * Same layout as the questionnaire and identity cards; the text names the minimum deposit that
     * activates the account.
     */
    @Composable
    private fun depositCardContent(minDeposit: Long, accountCurrency: String) {
        // Lays out an icon row, a title and a description from top to bottom, aligned to the
        // start.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // `SpaceBetween` pushes the account-balance icon to the start and the arrow to the
            // end. The smaller end padding (8dp against 16dp) brings the arrow closer to the card
            // edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Icon(imageVector = AccountBalance, contentDescription = null, tint = AppColors.contentTertiary)
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowRight,
                    contentDescription = null,
                    tint = AppColors.contentTertiary
                )
            }
            Text(
                text = stringResource(id = R.string.stock_subscriptions_deposit_title),
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
                color = AppColors.contentPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
            // `minDeposit` and `accountCurrency` are the first and second format arguments of the
            // description string. For example, 100 and "USD" fill the resource's placeholders in
            // that order.
            Text(
                text = stringResource(id = R.string.stock_subscriptions_deposit_description, minDeposit, accountCurrency),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                color = AppColors.contentSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }

    /**
     * A full-width secondary button, 40dp tall with 16dp above it; its tap is passed straight
     * through to the caller's callback.
     */
    @Composable
    private fun stockSubscriptionErrorDialogContent(onClickSecondaryButton: () -> Unit) {
        SecondaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(40.dp),
            text = stringResource(R.string.stock_subscription_support_customer),
            onClick = onClickSecondaryButton
        )
    }

    /**
     * The same size and spacing as the error dialog's button, but drawn as a primary button.
     */
    @Composable
    private fun notEnoughFundsDialogContent(onPrimaryButtonClick: () -> Unit) {
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .height(40.dp),
            text = stringResource(R.string.not_enough_funds_dialog_button),
            onClick = onPrimaryButtonClick
        )
    }

    /**
     * The view model's `isNativeStocksQuestionnaireEnabled` flag chooses between the stocks
     * questionnaire graph and the CFD questionnaire fragment. The flag is read on every tap, so a
     * change takes effect without rebuilding the card.
     */
    private fun navigateToStocksQuestionnaire() {
        if (viewModel.isNativeStocksQuestionnaireEnabled) {
            findNavController().navigateSafe(StockSubscriptionsFragmentDirections.actionStockSubscriptionsFragmentToStocksQuestionnaireNavGraph())
        } else {
            findNavController().navigateSafe(StockSubscriptionsFragmentDirections.actionStockSubscriptionsFragmentToCfdQuestionnareFragment())
        }
    }
}
