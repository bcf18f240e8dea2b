package ru.alrevo.personal_account.components.registration.widget.user_credential.country_city.find_city

/**
 * Told when a city search request starts and when it ends, with or without a result.
 */
interface OnFilteringListener {

    fun onStart()

    fun onComplete()
}
