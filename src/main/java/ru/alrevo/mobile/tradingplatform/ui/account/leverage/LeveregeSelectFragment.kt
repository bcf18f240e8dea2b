package ru.alrevo.mobile.tradingplatform.ui.account.leverage

/**
 * Tag the confirmation fragment is registered under.
 */
const val CONFIRMATION_FRAGMENT_TAG = "confirmation_fragment_tag"
