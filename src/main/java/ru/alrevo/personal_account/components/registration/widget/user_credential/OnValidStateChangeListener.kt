package ru.alrevo.personal_account.components.registration.widget.user_credential

/**
 * Told when a credential widget turns valid or invalid.
 */
interface OnValidStateChangeListener {

    fun onValidStateChanged(isValid: Boolean)
}
