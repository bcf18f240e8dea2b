/*
 * Stores the partner id text and its input's visibility; only the text decides emptiness.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.partner_id

import ru.alrevo.common.Model

data class PartnerIdModel(
    val partnerId: String = "",
    val isVisible: Boolean = false
) : Model {
    override fun isEmpty(): Boolean = partnerId.isEmpty()
}
