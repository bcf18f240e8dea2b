/*
 * Wraps a PullRefreshState as a reusable Modifier transform; the file-wide opt-in is needed
 * because the material pullrefresh API is experimental.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.ui.Modifier

/**
 * Function object that appends pullRefresh with the held state to whatever modifier chain it
 * receives.
 */
@Suppress("FunctionName", "FunctionNaming", "FunctionSignature")
internal class PullRefreshModifier(
        private val pullRefreshState: PullRefreshState
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.pullRefresh(pullRefreshState)
    }
}
