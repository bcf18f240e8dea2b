package ru.alrevo.personal_account.common.router

import ru.alrevo.common.mvpir.IRouter

/**
 * Router of the account (authorization and registration) steps; the presenters of the steps route
 * through it.
 */
interface IPersonalAccountRouter : IRouter
