package ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode

/**
 * State of a code confirmation; SUCCESS carries the confirmed code.
 */
enum class ConfirmCodeState {
    IN_PROGRESS,
    SUCCESS;

    private var code: String = ""

    fun setCode(code: String) {
        this.code = code
    }

    fun getCode(): String = code
}
