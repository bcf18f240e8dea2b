/*
 * Hides the bottom sheet by setting the shared showBottomSheetDialog state to false, recomposing
 * its readers.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.presentation.deals_history.deal_details

import androidx.compose.runtime.MutableState

class MT5InfoBottomSheetDismiss(private val showBottomSheetDialog: MutableState<Boolean>):Function0<Unit> {
    override fun invoke() {
        showBottomSheetDialog.value = false
    }
}
