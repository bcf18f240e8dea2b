package ru.alrevo.personal_account.components

import ru.alrevo.common.mvpir.IAuthView

/**
 * The screen that holds the login and registration tabs; it shows only what every account view
 * shows.
 */
interface IAuthRegView : IAuthView
