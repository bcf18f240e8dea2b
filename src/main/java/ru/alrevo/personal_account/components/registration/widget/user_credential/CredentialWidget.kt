/*
 * Declares what every registration credential widget offers: its data as a string-keyed map,
 * validation, marking and restoring, plus listeners for validity changes and interaction that
 * callers can attach and remove.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential

import ru.alrevo.personal_account.components.registration.widget.DataHolder
import ru.alrevo.personal_account.components.registration.widget.Markable
import ru.alrevo.personal_account.components.registration.widget.Restorable
import ru.alrevo.personal_account.components.registration.widget.Validable

interface CredentialWidget : DataHolder<Map<String, Any>>,
    Validable, Markable, Restorable {

    fun initWidget()

    fun setOnValidStateChangeListener(listener: OnValidStateChangeListener)
    fun removeOnValidStateChangeListener()

    fun setOnInteractionListener(interactionListener: () -> Unit)
    fun removeInteractionListener()

    fun setOnWasInteractedListener(listener: (String) -> Unit)
    fun removeWasInteractedListener()

    /**
     * In AbstractCredentialWidget the first-interaction listener fires only once, until
     * destroyWidget resets the flag.
     */
    fun checkFirstWidgetInteraction(fieldKey: String)

    /**
     * AbstractCredentialWidget checks every field before returning, so all failing fields get
     * marked.
     */
    fun validateAndMarkIfIsInvalid(): Boolean

    fun destroyWidget()
}
