/*
 * Three display states for the switch account button.
 */
package ru.alrevo.mobile.tradingplatform.ui.account.entity

enum class SwitchAccountButtonState { Hidden, Normal, Loading }
