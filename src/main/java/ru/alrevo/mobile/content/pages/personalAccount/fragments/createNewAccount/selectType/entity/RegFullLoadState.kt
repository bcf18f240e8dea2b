/*
 * States for one loading step: loading, failed with no cause, or ready with a
 * questionnaire-required flag and account name.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.selectType.entity

internal sealed class RegFullLoadState {
    object Loading : RegFullLoadState()
    object Error : RegFullLoadState()
    data class Ready(
        val isQuestionnaireRequired: Boolean,
        val accountName: String
    ) : RegFullLoadState()
}
