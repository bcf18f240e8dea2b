/*
 * Configures a bottom dialog button by labelling it with the platform's standard OK text.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.createNewAccount.openAccountDetail

import ru.alrevo.uicomponents.BottomDialogBuilder

internal class OpenAccountDetailFragmentErrorDialogButton(private val fragment: OpenAccountDetailFragment) :
    (BottomDialogBuilder.DialogButtonProps) -> Unit {
    override fun invoke(button: BottomDialogBuilder.DialogButtonProps) {
        // getString needs the fragment attached to a context when this runs.
        button.buttonText = fragment.getString(android.R.string.ok)
    }
}
