/*
 * Assigns each of the two method kinds a fixed integer position, 0 or 1.
 */
package ru.alrevo.money_transaction_form.ui.methodSelection.mediator

enum class MethodType(val position: Int) { External(0), Internal(1) }
