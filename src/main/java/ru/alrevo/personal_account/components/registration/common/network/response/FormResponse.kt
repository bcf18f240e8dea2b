/*
 * Gson model of the registration form payload, covering country lists, allowed code send types, a
 * confirmation timer, currencies and prefilled personal fields. Fields without SerializedName must
 * match the JSON key verbatim, e.g. discountName or api_error_code.
 */
package ru.alrevo.personal_account.components.registration.common.network.response

import com.google.gson.annotations.SerializedName

import ru.alrevo.personal_account.components.registration.common.network.dto.Country

class
FormResponse {
    @SerializedName("citizenship")
    var countriesCitizenship: List<Country>? = null
    // Typed Any? so Gson keeps whatever JSON shape arrives; an object becomes a map and a number a
    // Double.
    var city: Any? = null
    @SerializedName("allowed_send_types")
    var allowedSendTypes: List<String>? = null
    @SerializedName("confirmation_timer")
    var confirmationTimer: Int? = null
    @SerializedName("city_id")
    var cityId: Any? = null
    var countries: List<Country>? = null
    @SerializedName("countries_of_residence")
    var countriesOfResidence: List<Country>? = null
    var currencies: List<String>? = null
    var discountName: Any? = null
    var geoIpCountry: Any? = null
    @SerializedName("is_planned_investment_choice_enabled")
    var isPlannedInvestmentChoiceEnabled: Boolean? = null
    var state: Any? = null
    @SerializedName("target_site_mode")
    var targetSiteMode: Any? = null
    @SerializedName("first_name")
    var firstName: String = ""
    @SerializedName("last_name")
    var lastName: String = ""
    @SerializedName("mobile_phone")
    var mobilePhone: String = ""
    @SerializedName("entry_point")
    var entryPoint: String = ""
    @SerializedName("success_url")
    var successUrl: String = ""
    var email: String = ""
    var signup: String = ""
    var forename: String = ""
    // Stays true when the key is absent, since Gson can call the implicit no-arg constructor that
    // sets the defaults.
    var success = true
    var api_error_code: String = ""
}
