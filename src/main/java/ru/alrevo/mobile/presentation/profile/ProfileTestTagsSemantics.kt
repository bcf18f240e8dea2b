/*
 * Semantics block that lets UI test tools see Compose test tags as resource ids.
 */
package ru.alrevo.mobile.presentation.profile

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

object ProfileTestTagsSemantics : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Applies to this node and its descendants.
        semantics.testTagsAsResourceId = true
    }
}
