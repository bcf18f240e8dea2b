/*
 * Holds the string constants for payment-methods analytics: a category, a parameter key for the
 * method type, and four event names.
 */
package ru.alrevo.new_compose_screens.payment_methods.analytics

object PaymentMethodsEvent {

    const val CATEGORY = "PaymentMethods"
    const val PAYMENT_METHOD_TYPE = "payment_method_type"

    // EVENTS
    const val PAYMENT_METHODS_BUTTON_CLICKED = "app_payment_methods_button_clicked"
    const val ADD_PAYMENT_METHOD_BUTTON_CLICKED = "app_add_payment_method_button_clicked"
    const val UPLOAD_BUTTON_CLICKED = "app_upload_button_clicked"
    const val GET_SUPPORT_BUTTON_CLICKED = "app_get_support_button_clicked"
}
