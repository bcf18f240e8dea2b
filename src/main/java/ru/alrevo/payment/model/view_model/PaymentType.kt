/*
 * Enumerates payment options, each carrying a type name string, resource ids for its disabled and
 * checked icons, and a label string resource.
 */
package ru.alrevo.payment.model.view_model

import ru.alrevo.accountComponent.R

enum class PaymentType(val typeName: String, val iconDisabled: Int, val iconChecked: Int, val displayName: Int) {
    /**
     * Uses the same drawable for both states, so selection does not change this icon.
     */
    OTHER("Other", R.drawable.combined_shape, R.drawable.combined_shape, R.string.payment_module_payment_method_selection_other_methods_button_title),
    CARD("ecommpay_gate", R.drawable.credit_card_material, R.drawable.credit_card_material_green, R.string.payment_module_payment_method_selection_bank_card_title)
}
