package ru.alrevo.common.mvpir

/**
 * View of the account (auth and registration) screens. An empty message together with id -1
 * means there is nothing to show. A view without a loading indicator, keyboard or message area
 * (such as a widget inside a screen) keeps the default bodies, which do nothing.
 */
interface IAuthView : IView {

    fun showLoadingView(show: Boolean) {}

    fun showKeyboard(show: Boolean) {}

    fun showMessage(message: String = "", messageId: Int = -1, type: ViewMessageType = ViewMessageType.TOAST) {}

    fun onError(message: String, messageId: Int = -1, type: ViewMessageType = ViewMessageType.TOAST) {}

    fun onEmptyData() {}

    fun destroyView() {}

    fun getString(stringId: Int): String
}
