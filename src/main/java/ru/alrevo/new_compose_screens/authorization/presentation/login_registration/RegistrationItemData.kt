/*
 * Pairs one registration item type with its string or boolean value and completion state.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

data class RegistrationItemData(
    val type: RegistrationItemType,
    val valueString: String = "",
    val valueBoolean: Boolean = false,
    val state: RegistrationItemCompletionState
)
