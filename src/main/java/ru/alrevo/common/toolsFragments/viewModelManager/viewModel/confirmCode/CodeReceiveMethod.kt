/*
 * Declares three constants, SMS, CALL and EMAIL, with no state or behavior.
 */
package ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode

enum class CodeReceiveMethod {
    SMS, CALL, EMAIL;

}
