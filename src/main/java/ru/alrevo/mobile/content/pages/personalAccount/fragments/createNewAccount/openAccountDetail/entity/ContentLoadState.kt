/*
 * Models loading of the open-account detail content as one of four states: not started, loading,
 * failed with a cause, or ready with the fragment state.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail.entity

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.openAccount.models.detailFragment.OpenAccountDetailFragmentState

sealed class ContentLoadState {
    object None : ContentLoadState()
    object Loading : ContentLoadState()
    data class Error(val cause: Throwable) : ContentLoadState()
    data class Ready(val content: OpenAccountDetailFragmentState) : ContentLoadState()
}
