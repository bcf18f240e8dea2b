package ru.alrevo.payment.network.manager

/**
 * Тело запроса с UserAgent приложения
 */
data class UserAgent(val user_agent : String)
