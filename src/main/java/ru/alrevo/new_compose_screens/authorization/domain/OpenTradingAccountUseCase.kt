/*
 * Contract for opening a default demo trading account, reporting the outcome as a Boolean.
 */
package ru.alrevo.new_compose_screens.authorization.domain

interface OpenTradingAccountUseCase {

    suspend fun openDefaultDemoAccount(): Boolean
}
