/*
 * Groups a confirmation code type, its payload and a callback taking a Boolean; the callback is a
 * required constructor argument with no default.
 */
package ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models

import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.ConfirmationCodeType
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.IConfirmationCodeData

data class InnerConfirmationCodeData(
    val type: ConfirmationCodeType,
    val listener: ((Boolean) -> Unit),
    val data: IConfirmationCodeData,
)
