/*
 * The two kinds of ChangePass flow: PHONE and TRADING_ACC.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.changePass

enum class ChangePassType { PHONE, TRADING_ACC }
