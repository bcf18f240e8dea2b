package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.instrument_list

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels

import base.BaseComposeFragment

import compose.AppColors
import ru.alrevo.mobile.tradingplatform.R

class InstrumentListFragment : BaseComposeFragment() {

    companion object {
        private const val MINIMIZED_TAB_THRESHOLD = 0.6f
        /**
         * Compared with >=, so progress of exactly 0.5 already gives a fade of 0.
         */
        private const val TITLES_VISIBILITY_THRESHOLD = 0.5f
    }

    /**
     * Scoped to this fragment, so the view model outlives recompositions and configuration
     * changes.
     */
    private val viewModel: InstrumentListViewModel by viewModels()

    @Composable
    @Suppress("LongMethod")
    override fun ScreenContent() {
        val state = viewModel.filteredInstrumentsState.collectAsState().value
        val toastSignal = viewModel.toast.observeAsState(true)
        // Rebuilt for each new state, because the progress is read from a plain value that
        // derivedStateOf cannot track on its own.
        val titlesFade = remember(state) {
            derivedStateOf {
                when (availability) {
                    // Below the threshold takeIf yields null and the elvis turns it into 1f:
                    // progress 0.3 gives 1f, while 0.5 or 0.7 give 0f.
                    Availability.Enabled -> 0f.takeIf { state.nestedScrollProgress >= TITLES_VISIBILITY_THRESHOLD }
                    Availability.Disabled -> 0f
                } ?: 1f
            }
        }

        // Saved through rememberSaveable, so the value outlives configuration changes.
        val shouldShowComingSoonToast = rememberSaveable { mutableStateOf(true) }
        // Keyed only on the instrument type, so a change in the stocks status or pre-market flag
        // under the same type keeps the earlier result until the type changes.
        val shouldShowUnlockStockCard = remember(state.currentInstrumentsType) {
            state.currentInstrumentsType == InstrumentsType.STOCKS &&
                state.featureCcStocksStatus == CcStocksStatus.NOT_UNLOCKED &&
                state.enabledStockSections.preMarketEnabled
        }

        // Reruns each time the signal value changes; a false value does nothing.
        LaunchedEffect(toastSignal.value) {
            if (!toastSignal.value) return@LaunchedEffect
            toastSignal.value = false
            toastUtils.displayError(requireContext(), getString(R.string.instrument_in_development))
        }

        InstrumentsScreenContent(
            state = state,
            instrumentQuotesFading = instrumentQuotesFading(state),
            nestedScrollProgress = state.nestedScrollProgress,
            titlesFade = titlesFade.value,
            currencyPairTitle = getString(R.string.tab_currency_pairs),
            cryptoTitle = getString(R.string.tab_crypto),
            commoditiesTitle = getString(R.string.crypto_commodities_tab_title),
            indicesTitle = getString(R.string.tab_indices),
            stocksTitle = getString(R.string.label_stock),
            bondsTitle = getString(R.string.label_bonds),
            cfdsTitle = getString(R.string.draggable_cfds),
            minimizeThreshold = MINIMIZED_TAB_THRESHOLD,
            onQuery = viewModel::onQueryChanged,
            onDisplayTypeClick = viewModel::onDisplayTypeClick,
            onSelectTypeClick = viewModel::onSelectTypeClick,
            shouldShowComingSoonToast = shouldShowComingSoonToast.value,
            shouldShowUnlockStockCard = shouldShowUnlockStockCard,
            imageLoader = viewModel.imageLoader,
            onInstrumentClick = viewModel::onInstrumentClick,
            onToggleFavorite = viewModel::onToggleFavorite,
            onIdPressed = viewModel::onIdPressed,
            onUnlockCcStocksClick = viewModel::onUnlockCcStocksClick
        )
    }

    @Composable
    fun UnlockStockTradingCard(
        modifier: Modifier = Modifier,
        onClick: () -> Unit = {}
    ) {
        // Padding comes before clickable, so the 16dp side and 8dp bottom margins lie outside the
        // click target.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp)
                .clickable { onClick() }
        ) {
            // matchParentSize sizes the background to the Box without adding to its measured size,
            // so the Column alone sets the card height; FillBounds stretches the image to that
            // size.
            Image(
                painter = painterResource(R.drawable.bg_unlock_stock_trading),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.matchParentSize()
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // SpaceBetween puts the lock icon at the start and the arrow at the end.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Icon(
                        modifier = Modifier,
                        painter = painterResource(R.drawable.ic_lock_open),
                        contentDescription = null,
                        tint = AppColors.contentTertiary
                    )
                    Icon(
                        modifier = Modifier,
                        painter = painterResource(R.drawable.ic_arrow_right_24),
                        contentDescription = null,
                        tint = AppColors.contentTertiary
                    )
                }

                Text(
                    text = stringResource(R.string.unlock_stock_trading_title),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        color = AppColors.contentPrimary,
                    )
                )
                // linearGradient with no offsets runs from the top-left to the bottom-right of the
                // text bounds.
                Text(
                    text = stringResource(R.string.unlock_stock_trading_description),
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        brush = Brush.linearGradient(
                            colors = listOf(
                                AppColors.contentPrimary,
                                AppColors.contentQuaternary
                            )
                        )
                    ),
                )
            }
        }
    }
}
