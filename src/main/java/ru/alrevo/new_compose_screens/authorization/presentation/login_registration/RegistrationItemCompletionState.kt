/*
 * Marks each registration item as not done, done, or failed.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

enum class RegistrationItemCompletionState {
    NOT_COMPLETED,
    COMPLETED,
    ERROR
}
