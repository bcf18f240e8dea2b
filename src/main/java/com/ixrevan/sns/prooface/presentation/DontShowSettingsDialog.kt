/*
 * Suspends while calling setDontShowSettingsDialog on the view model's oQnQUZuALGEGyrnjaBrur
 * member.
 */
package com.ixrevan.sns.prooface.presentation

internal suspend fun dontShowSettingsDialog(viewModel: daTIPjEMV3cUdXDD2085Avlb) {
    viewModel.oQnQUZuALGEGyrnjaBrur.setDontShowSettingsDialog()
}
