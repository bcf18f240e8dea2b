package ru.alrevo.money_transaction_form.ui.sum

/**
 * Internal, so this key is visible only within this module.
 */
internal const val ARG_REOPEN_DESTINATION_FROM = "arg_reopen_destination_from"
