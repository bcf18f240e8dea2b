package ru.alrevo.payment.activity.dialog

/**
 * A host told when the payment history sheet it shows is dismissed.
 */
interface FragmentDismissListener {

    fun fragmentDismiss()
}
