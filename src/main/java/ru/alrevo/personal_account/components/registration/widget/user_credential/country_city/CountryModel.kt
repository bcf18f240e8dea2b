package ru.alrevo.personal_account.components.registration.widget.user_credential.country_city

import ru.alrevo.common.Model

/**
 * The country chosen in registration as stored in preferences; phoneCode is empty until one is
 * chosen.
 */
class CountryModel : Model {
    var phoneCode: String = ""
    var code2l: String = ""

    override fun isEmpty(): Boolean = phoneCode.isEmpty()
}
