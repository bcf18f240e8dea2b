/*
 * Builds the navigation action from instrument selection to instrument details, passing the
 * instrument id and name as string arguments under fixed keys.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select

import android.os.Bundle

import androidx.navigation.NavDirections

import ru.alrevo.mobile.tradingplatform.R

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class InstrumentSelectFragmentDirections private constructor() {
    private data class ActionOpenInstrumentDetails(
    val instrumentId: String,
    val instrumentName: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_openInstrumentDetails

        /**
         * The Bundle is rebuilt on every read, so each access returns a fresh object holding both
         * arguments.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("instrumentId", this.instrumentId)
                result.putString("instrumentName", this.instrumentName)
                return result
            }
    }

    companion object {
        fun actionOpenInstrumentDetails(instrumentId: String, instrumentName: String): NavDirections =
            ActionOpenInstrumentDetails(instrumentId, instrumentName)
    }
}
