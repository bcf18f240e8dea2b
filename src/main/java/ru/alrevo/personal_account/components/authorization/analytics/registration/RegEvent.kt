/*
 * Registration analytics strings in one object: KEY is the event category, the app_* strings are
 * event names, and the rest are parameter names or parameter values attached to those events.
 */
package ru.alrevo.personal_account.components.authorization.analytics.registration

object RegEvent {
    const val KEY = "Registration"
    const val SCREEN = "Screen"
    const val USER_IS_REGISTERED = "app_reg_my"
    const val REGISTRATION_CONTINUE_CLICKED = "app_onb_form_filled_continue_clicked"
    const val DATA_VALIDATION_CONTINUE_CLICKED = "app_onb_validation_data_continue_clicked"
    /**
     * This is a parameter value rather than an event name.
     */
    const val DATA_VALIDATION_PASSED = "passed"
    const val REG_SUCCESS_VIEWED = "app_regmy_complete_landing_viewed"
    const val REG_SUCCESS_BUTTON_CLICKED = "app_regmy_complete_landing_btn_clicked"
    /**
     * This is the parameter name, and the three PARAM_BUTTON_* strings below are its values,
     * naming which button on the completion screen was pressed.
     */
    const val REG_SUCCESS_BUTTON_CLICKED_KEY = "control_name"
    const val PARAM_BUTTON_START_TRADING = "start_live"
    const val PARAM_BUTTON_EXPLORE_DEMO = "start_demo"
    const val PARAM_BUTTON_CLOSE = "exit"
    const val APP_REGISTER_CLICKED = "app_reg_my_register_now_clicked"
    const val START_TRADING_CLICKED = "app_onb_start_tracking_cliked"
    const val CLIENT_ID = "client_id"
    const val CODE_IS_SENT = "app_onb_confirmation_code"

    const val REGISTRATION_FORM_WIDGET_WAS_INTERACTED = "app_reg_form_interaction"
    const val REGISTRATION_FORM_INTERACTION = "reg_form_interaction"
    const val REGISTRATION_FORM_FIELD_VALIDATED = "app_reg_form_field_validated"
    /**
     * CUSTOMER_AGREEMENT_ACCEPTED and PARAM_CUSTOMER_AGREEMENT_ACCEPTED hold the same string, so
     * either name produces the same key in an event.
     */
    const val CUSTOMER_AGREEMENT_ACCEPTED = "customer_agreement_accepted"
    const val PARAM_CUSTOMER_AGREEMENT_ACCEPTED = "customer_agreement_accepted"
    const val RESULT = "result"
    /**
     * The has_* strings are parameter names, each naming one registration field.
     */
    const val HAS_NAME = "has_name"
    const val HAS_LAST_NAME = "has_last_name"
    const val PARAM_HAS_DATE_OF_BIRTH = "has_date_of_birth"
    const val PARAM_HAS_GENDER = "has_gender"
    const val HAS_CITIZENSHIP = "has_citizenship"
    const val PARAM_HAS_ADDRESS = "has_address"
    const val HAS_CITY_RESIDENCE = "has_city_residence"
    const val HAS_EMAIL = "has_email"
    const val HAS_PHONE_NUMBER = "has_phone_number"
    const val PARAM_HAS_LEVEL_OF_SENIORITY = "has_level_of_seniority"
    const val PARAM_HAS_FIELD_OF_WORK = "has_field_of_work"
    const val PARAM_HAS_SOURCE_OF_FUND = "has_source_of_fund"
    const val PARAM_HAS_TIN = "has_tin"
    /**
     * This holds the same string as EmailSubscribe.KEY, so both refer to one parameter.
     */
    const val MAILING_CONSENT_CHECKBOX = "mailing_consent_checkbox"
    const val PARAM_REG_WIDGET_COUNTRY = "country"
    const val PARAM_REG_WIDGET_PHONE_NUMBER = "phone_number"
    const val PARAM_REG_WIDGET_NAME = "name"
    const val PARAM_REG_WIDGET_SURNAME = "surname"
    const val PARAM_REG_WIDGET_EMAIL = "email"
    const val PARAM_REG_WIDGET_PASSWORD = "password"
    const val PARAM_REG_WIDGET_CONTEST = "contest"
    const val FIELD = "field"
    const val OPEN_DOC = "app_onb_pdf_read_clicked"
    const val DELIVERY_CHANNEL = "delivery_channel"

    /**
     * The REGFULL_* strings are event names whose values start with app_reg_full.
     */
    const val REGFULL_SUBMITTED = "app_reg_full"
    const val REGFULL_DONE_CLICKED = "app_reg_full_submitted"
    const val REGFULL_CONTINUE_CLICKED = "app_reg_full_form_continue_clicked"

    const val REGISTRATION_COMPLETED = "app_onb_registration_completed"
    const val REG_RAGE_CLICKS = "rage_clicks"
}
