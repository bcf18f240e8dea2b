/*
 * States for loading account type content: loading, failed with its cause, or ready with separate
 * real and demo lists.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.entity

internal sealed class ContentLoadState {
    object Loading : ContentLoadState()
    data class Error(val cause: Throwable) : ContentLoadState()
    data class Ready(
        val accListReal: AccountTypeListData,
        val accListDemo: AccountTypeListData
    ) : ContentLoadState()
}
