/*
 * Supplies sample SignalsMainUiState values to Compose previews through PreviewParameterProvider,
 * which renders one preview per element of values. The five samples cover a filled state with two
 * report groups, an empty report list, an error, a refresh in progress and an initial load. All
 * samples are fixed literals, and fields left out take the defaults declared by
 * SignalsMainUiState.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.data.SignalsResponse

/**
 * The preview tooling creates this provider itself, so it needs its no-argument constructor.
 */
class SignalsMainPreview : PreviewParameterProvider<SignalsMainUiState> {
    /**
     * The sequence order sets the order of the preview variants. In the first sample, Group 1
     * holds two identical BUY signals and Group 2 two identical SELL signals, so one preview shows
     * both directions. In every signal, expiryDate exceeds publishDate by 88,747, placing expiry
     * after publication. The last three samples set isRefreshing, isLoading and hasError so that
     * exactly one is true, and they leave reports to its default. The first two samples set only
     * isRefreshing and reports.
     */
    override val values: Sequence<SignalsMainUiState> = sequenceOf(
        SignalsMainUiState(
            isRefreshing = false,
            reports = listOf(
                SignalsResponse.Report(
                    groupName = "Group 1",
                    signals = listOf(
                        SignalsResponse.Signal(
                            takeProfit = 1.2345,
                            stopLoss = 1.4567,
                            direction = SignalsResponse.Direction.BUY,
                            confidence = 40,
                            price = "1.3456",
                            symbol = "EURUSD",
                            publishDate = 1710912053,
                            expiryDate = 1711000800,
                            description = "description",
                            entry = 1.23681
                        ),
                        SignalsResponse.Signal(
                            takeProfit = 1.2345,
                            stopLoss = 1.4567,
                            direction = SignalsResponse.Direction.BUY,
                            confidence = 40,
                            price = "1.3456",
                            symbol = "EURUSD",
                            publishDate = 1710912053,
                            expiryDate = 1711000800,
                            description = "description",
                            entry = 1.23681
                        ),
                    )
                ),
                SignalsResponse.Report(
                    groupName = "Group 2",
                    signals = listOf(
                        SignalsResponse.Signal(
                            takeProfit = 1.2345,
                            stopLoss = 1.4567,
                            direction = SignalsResponse.Direction.SELL,
                            confidence = 40,
                            price = "1.3456",
                            symbol = "EURUSD",
                            publishDate = 1710912053,
                            expiryDate = 1711000800,
                            description = "description",
                            entry = 1.23681
                        ),
                        SignalsResponse.Signal(
                            takeProfit = 1.2345,
                            stopLoss = 1.4567,
                            direction = SignalsResponse.Direction.SELL,
                            confidence = 40,
                            price = "1.3456",
                            symbol = "EURUSD",
                            publishDate = 1710912053,
                            expiryDate = 1711000800,
                            description = "description",
                            entry = 1.23681
                        ),
                    )
                )
            )
        ),
        SignalsMainUiState(
            isRefreshing = false,
            reports = listOf()
        ),
        SignalsMainUiState(
            isRefreshing = false,
            isLoading = false,
            hasError = true,
        ),
        SignalsMainUiState(
            isRefreshing = true,
            isLoading = false,
            hasError = false,
        ),
        SignalsMainUiState(
            isRefreshing = false,
            isLoading = true,
            hasError = false,
        )
    )
}
