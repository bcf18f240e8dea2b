package ru.alrevo.personal_account.components.registration.widget.user_credential.country_city

/**
 * The country chosen in registration as stored in preferences; phoneCode is empty until one is
 * chosen.
 */
class CountryModel {
    var phoneCode: String = ""
}
