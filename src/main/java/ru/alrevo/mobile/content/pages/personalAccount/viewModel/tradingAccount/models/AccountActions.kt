package ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models

/**
 * Actions that can be offered for a trading account, documented per constant.
 */
enum class AccountActions {
    /**
     * Изменение плеча
     */
    LEVERAGE,

    /**
     *  отправка пароля на номер телефона
     */
    PHONE_PASS,

    /**
     * отображение на экране пароля для входа в МТ
     */
    ACCOUNT_PASS,

    /**
     * отображение торгового сервера
     */
    TRADE_SERVER,

    /**
     * 	копирование пароля от ТС в буфер обмена
     */
    COPY_PASS,
}
