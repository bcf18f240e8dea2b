/*
 * Shows a full-screen progress indicator and is callable only within this file.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail

import androidx.compose.runtime.Composable

import compose.widgets.ProgressBarFullScreen

@Composable
private fun OpenAccountDetailProgress() {
    ProgressBarFullScreen()
}
