package ru.alrevo.personal_account.components.registration.common.network.dto

/**
 * The geo-IP answer's data: the client's country and city, each null when the server finds none.
 */
class Data {
    var country: Country? = null
    var city: City? = null
}
