/*
 * Holds every value entered during registration as one immutable record, marked Serializable so it
 * can be passed as a single object.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.login_registration

import java.io.Serializable

data class RegistrationData(
    val timerSec: Int? = null,
    val firstName: String,
    val lastName: String,
    val firstNameOriginal: String,
    val lastNameOriginal: String,
    val phone: String,
    val email: String,
    val password: String,
    val countryCode: String,
    val city: String,
    val isAgreedToContact: Boolean,
    val registrationIsAcceptPolicy: Boolean,
    val registrationIsAgreeToReceiveNews: Boolean,
) : Serializable
