/*
 * Holds the registration form's inputs as strings ready to submit. attachField routes each form
 * key into a property, and the setters turn booleans and the code channel into the string flags
 * the form uses. The mobilePhone getter cleans the raw phone, and isEmpty reports whether any
 * required value is still missing.
 */
package ru.alrevo.personal_account.components.registration.common

import ru.alrevo.BuildConfig
import ru.alrevo.common.Model
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.common.utils.stringOf
import ru.alrevo.personal_account.components.registration.reg_code.RegCodeThrough
import ru.alrevo.personal_account.components.registration.widget.user_credential.partner_id.PartnerIdModel

class UserCredentialModel : Model {
    var firstName: String = ""
    var lastName: String = ""
    var orFirstName: String = ""
    var orLastName: String = ""
    var birthDate: String = ""
    var country: String = ""
    var countryCitizenship: String = ""
    var countryOfResidence: String = ""
    var city: String = ""

    /**
     * Stored as entered minus spaces (see attachField). The cleaned mobilePhone is the value to
     * submit.
     */
    var mobilePhoneRaw: String = ""

    // Always derived from the raw input: digits only, plus '+' for FXTM
    var mobilePhone: String = ""
        get() = if (isFXTM(BuildConfig.FLAVOR)) {
            // For example, raw "+7(912)345-67-89" gives "+79123456789" in this branch and
            // "79123456789" in the other.
            mobilePhoneRaw.replace("[^+0-9]".toRegex(), "")
        } else {
            mobilePhoneRaw.replace("[^0-9]".toRegex(), "")
        }

    var email: String = ""
    var password: String = ""
    /**
     * Stays "sms" until setSendCodeThrough, or a "send_type[]" value of type RegCodeThrough,
     * overwrites it.
     */
    var sendThrough: String = "sms"
    var isClientAgreed: String = ""
    var isNewsLetterAllowed: String = ""
    var isAgreeToContact: String = "false"
    /**
     * Stays "0" unless attachField receives a non-empty "city_id" value.
     */
    var cityId: String = "0"
    var partnerId: String = ""

    /**
     * Stores the name in lowercase, the same case as the "sms" default.
     */
    fun setSendCodeThrough(trough: RegCodeThrough) {
        sendThrough = trough.name.lowercase()
    }

    fun setNewsLetterAllowed(allowed: Boolean) {
        isNewsLetterAllowed = if (allowed) "on" else "off"
    }

    fun setClientAgreed(agreed: Boolean) {
        isClientAgreed = if (agreed) "on" else "of"
    }

    /**
     * This flag takes "true"/"false" and starts at "false" rather than empty.
     */
    fun setClientAgreedToContact(agreed: Boolean) {
        isAgreeToContact = if (agreed) "true" else "false"
    }

    /**
     * Returns true if any listed value is empty. isClientAgreed and isNewsLetterAllowed start
     * empty, so the model counts as empty until both have been set. Password, partnerId and
     * sendThrough are not checked.
     */
    override fun isEmpty(): Boolean {
        return firstName.isEmpty() ||
                lastName.isEmpty() ||
                orFirstName.isEmpty() ||
                orLastName.isEmpty() ||
                birthDate.isEmpty() ||
                country.isEmpty() ||
                countryCitizenship.isEmpty() ||
                countryOfResidence.isEmpty() ||
                city.isEmpty() ||
                mobilePhone.isEmpty() ||
                email.isEmpty() ||
                isClientAgreed.isEmpty() ||
                isNewsLetterAllowed.isEmpty() ||
                cityId.isEmpty()
    }

    /**
     * Keys not listed are ignored. The typed keys keep their previous value when the value has
     * another type.
     */
    fun attachField(key: String, value: Any) {
        when (key) {
            "mobile_phone" -> {
                // Only spaces are removed here; the mobilePhone getter strips the remaining
                // characters.
                mobilePhoneRaw = value.stringOf().replace(" ", "")
            }

            "country_of_residence" -> {
                countryOfResidence = value.stringOf()
            }

            "reg_password" -> {
                password = value.stringOf()
            }

            "first_name_original" -> {
                orFirstName = value.stringOf()
            }

            "last_name_original" -> {
                orLastName = value.stringOf()
            }

            "first_name" -> {
                firstName = value.stringOf()
            }

            "send_type[]" -> {
                if (value is RegCodeThrough) setSendCodeThrough(value)
            }

            "city" -> {
                city = value.stringOf()
            }

            "email" -> {
                email = value.stringOf()
            }

            "partner_id" -> {
                (value as? PartnerIdModel)?.let {
                    // A hidden partner-id widget leaves partnerId unchanged, empty by default.
                    if (it.isVisible) {
                        partnerId = it.partnerId
                    }
                }
            }

            "is_newsletter_allowed" -> {
                if (value is Boolean) setNewsLetterAllowed(value)
            }

            "city_id" -> {
                // An empty city id keeps the current value instead of clearing it.
                if (value.stringOf().isNotEmpty()) {
                    cityId = value.stringOf()
                }
            }

            "country" -> {
                country = value.stringOf()
            }

            "birth_date" -> {
                birthDate = value.stringOf()
            }

            "isClientAgreed" -> {
                if (value is Boolean) setClientAgreed(value)
            }

            "last_name" -> {
                lastName = value.stringOf()
            }

            "citizenship" -> {
                countryCitizenship = value.stringOf()
            }
        }
    }
}
