/*
 * Holds string constants in the companion object of an otherwise empty interface, so callers read
 * them without any instance. The values mix snake_case, camelCase, header-style and bracketed
 * forms, and several differ in wording from their constant names. Each value must therefore be
 * matched exactly rather than derived from its name.
 */
package ru.alrevo.common.preference

/**
 * Pool of constants used as keys.
 */
interface Key {

    /**
     * Because the companion is named Auth, each constant is reachable as both Key.NAME and
     * Key.Auth.NAME. Each const is a compile-time constant inlined into callers, so changing a
     * value requires recompiling the code that reads it.
     */
    companion object Auth {

        const val ADVERT_ID = "advert_id"
        const val AGREE_TO_CONTACT = "agree_to_contact"
        const val APP_INSTALLATION_ID = "appinstallationid"
        const val AUTH_STATE = "auth_state"
        const val BIRTH_DATE = "birth_date"

        const val CAPTCHA_CHALLENGE = "captcha_challenge"
        const val CAPTCHA_HASH = "captcha_hash"
        const val CAPTCHA_SECCODE = "captcha_seccode"
        const val CAPTCHA_URL = "captcha_url"
        const val CAPTCHA_VALIDATE = "captcha_validate"
        const val CITY = "city"
        const val CITY_ID = "city_id"
        const val CLIENT_HAS_BEEN_AUTH = "clien_has_been_authorized"
        const val CLIENT_TOKEN = "client_token"
        const val CLIENT_TYPE = "client_type"
        const val CLOSE_REG_SUCCESS = "close_reg_success"
        const val CODE = "code"
        const val CODE_REQUIRED = "code_required"
        const val COMPANY = "company"
        /**
         * This value is camelCase, while CONFIRM_CODE_V2 holds the snake_case spelling, so the two
         * constants are different keys.
         */
        const val CONFIRM_CODE = "confirmCode"
        const val COUNTRY = "country"
        const val COUNTRY_CITIZENSHIP = "citizenship"
        const val COUNTRY_OF_RESIDENCE = "country_of_residence"

        const val DOCUMENT = "document"
        const val DEMO_MODE = "demo_mode"
        const val DEMO_STACK = "demo_stack"
        /**
         * The value has a capitalised, hyphenated form, like SIGN_OF_VIRTUAL_DEVICE_HEADER, rather
         * than the snake_case of its neighbours.
         */
        const val DEVICE_ID_HEADER = "D-Header"

        const val EMAIL = "email"

        /**
         * The trailing brackets are part of the stored text, as in SEND_TYPE_REG.
         */
        const val FILES = "files[]"

        const val FIREBASE_TOKEN = "firebase_token"
        const val FIREBASE_TOKEN_SENT = "firebase_token_sent"
        const val FIRST_NAME = "first_name"
        const val FIRST_NAME_ORIGINAL = "first_name_original"
        const val FORM_GEO_RESPONSE = "form_geo_response"

        const val HAS_PINCODE = "has_pincode"

        /**
         * The name says date, but the value is install_time, so lookups must use the value itself.
         */
        const val INSTALL_DATE = "install_time"

        const val IS_CLIENT_AGREED = "isClientAgreed"
        const val IS_NEWSLETTER_ALLOWED = "is_newsletter_allowed"

        const val LAST_NAME = "last_name"
        const val LAST_NAME_ORIGINAL = "last_name_original"
        const val LOGIN = "login"
        const val LOGIN_FROM_RESET_PASS = "login_reset_pass"

        const val MOBILE_PHONE = "mobile_phone"
        const val MOBILE_PHONE_NUMBER = "mobile_phone_number"
        const val MOB_APPLICATION_ID = "mobile_application_id"
        /**
         * The value, imgcaptcha, shares no wording with the constant name.
         */
        const val OLD_CAPTCHA = "imgcaptcha"
        const val OPEN_DEMO = "open_demo"
        const val OPEN_REGISTRATION_TAB = "open_registration_tab"
        const val OPEN_TRADING = "open_trading"

        const val PASSWORD = "password"
        const val PASSWORD_CONFIRM = "password_confirm"
        const val PHONE = "phone"
        const val PHONE_CODE = "phone_code"
        const val PIN_CODE = "pin_code"
        const val PIN_CODE_AFTER_REG = "pin_after_reg"
        const val PIN_CODE_TYPE = "pin_code_type"
        const val PIN_CODE_TYPES = "pin_code_types"

        const val REG_FIELD_BIRTHDATE = "field_birthDate"
        const val REG_FIELD_CITY = "field_city"
        const val REG_FIELD_CLIENT_NAME = "reg_field_client_name"
        const val REG_FIELD_COUNTRY = "field_country"
        const val REG_FIELD_COUNTRY_OF_RESIDENCE = "field_country_of_residence"
        const val REG_FIELD_EMAIL = "field_email"
        const val REG_FIELD_PHONE = "field_phone"

        const val REG_FIELD_FLON = "field_flon"
        const val REG_PARTNER_ID = "partner_id"
        const val REG_PASSWORD = "reg_password"

        /**
         * These three constants hold three distinct spellings: sendType, send_type and
         * send_type[]. Choosing the wrong one yields a different key.
         */
        const val SEND_TYPE_AUTH = "sendType"
        const val SEND_TYPE_AUTH_V2 = "send_type"
        const val SEND_TYPE_REG = "send_type[]"
        const val SECRET_KEY = "todo"
        const val SIGN_OF_VIRTUAL_DEVICE_HEADER = "S-Header"

        const val TIMER = "timer"
        /**
         * The value authToken matches neither this constant's name nor CLIENT_TOKEN's value
         * client_token.
         */
        const val TOKEN = "authToken"
        const val TRANSFER_TYPE = "transferType"

        const val UNIQUENESS_FIELD = "uniqueness_field"
        const val USE_LOCALE = "use_locale"

        const val VENDOR_ID = "vendor_id"
        const val VERSION = "version"

        /**
         * These values are lowercase and hyphenated, unlike the capitalised D-Header and S-Header.
         */
        const val X_APP_INSTALLATION_ID = "x-appinstallationid"
        const val X_SIGNATURE_ID = "x-signature"

        const val APPSFLYER_CONVERSION_SEND = "appsflyer_conversation_send_state"
        const val APPSFLYER_CONVERSION_REQUEST = "appsflyer_conversation_request"
        const val PIN_CODE_CONFIRM = "pin_code_confirm"
        const val PIN_CODE_FINGER = "pin_code_finger"
        const val CONFIRM_CODE_V2 = "confirm_code"
        const val ACCOUNT_NUMBER = "accountNumber"
        const val ACCOUNT = "account"
        const val QUERY = "query"
        const val PAYMENT_METHOD = "paymentMethod"
        const val PAYMENT_TOKEN = "paymentToken"
        const val DEL_CARD_ID = "cardId"
        /**
         * The bracketed nesting is written out in full inside the string. Nothing here assembles
         * it from parts.
         */
        const val TRANSACTION_PAYMENT_TOKEN = "additionalData[transaction_payment_token]"
        const val USER_CREDENTIAL_MODEL = "user_credential_model"
        const val FULL_NAME = "fullName"
        const val SRC_AMOUNT = "srcAmount"
        const val DST_AMOUNT = "dstAmount"
        /**
         * This is the only value that ends in an underscore.
         */
        const val PROXY = "proxy_"
        const val SUCCESS_URL = "successUrl"

        /**
         * The srcAccount constants spell nested fields in bracket form, one level or two deep, as
         * in srcAccount[data][methodId].
         */
        const val SRC_ACC_NUMBER = "srcAccount[number]"
        const val SRC_ACC_TYPE = "srcAccount[type]"
        const val SRC_ACC_CURRENCY_ID = "srcAccount[currencyId]"
        const val SRC_ACC_TYPE_DISPLAY_NAME = "srcAccount[typeDisplayName]"
        const val SRC_ACC_DATA_METHOD_ID = "srcAccount[data][methodId]"

        const val SRC_ACC_DATA_SYSTEM_ACC_NUMBER =
            "srcAccount[data][payment_system_account_number]"

        /**
         * These mirror the srcAccount constants for dstAccount, except that
         * payment_system_account_number has only a source version.
         */
        const val DST_ACC_NUMBER = "dstAccount[number]"
        const val DST_ACC_TYPE = "dstAccount[type]"
        const val DST_ACC_CURRENCY_ID = "dstAccount[currencyId]"
        const val DST_ACC_TYPE_DISPLAY_NAME = "dstAccount[typeDisplayName]"
        const val DST_ACC_DATA_METHOD_ID = "dstAccount[data][methodId]"
    }

}
