package ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode

/**
 * What a confirmation code is requested for; [desc] is the template name the server takes as
 * typeTemplate / typeOperation.
 */
enum class ConfirmationCodeType(val desc: String) {
    CHANGE_LEVERAGE("change_leverage"),
    CHANGE_PHONE_PASS("change_phone_pass"),
    CHANGE_ACCOUNT_PASS("change_account_pass")
}
