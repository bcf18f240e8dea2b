/*
 * Props count as filled once an account or a payment method is present.
 */
package ru.alrevo.money_transaction_form.ui.sum.view

fun DestinationSelectorView.Props.isFilled() = account != null || method != null
