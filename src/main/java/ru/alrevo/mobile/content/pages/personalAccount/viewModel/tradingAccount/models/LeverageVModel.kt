package ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models

/**
 * Numeric and display values are stored separately; nothing here keeps them in sync.
 */
data class LeverageVModel(
    /**
     * значение плеча, отправляемое в БД
     */
    var forRequest: Int,
    /**
     * значение плеча, отображаемое на экране
     */
    var forView: String,
    /**
     * "true", если это плечо сейчас используется
     */
    var isChecked: Boolean,
)
