package ru.alrevo.personal_account.components.registration.common.network

/**
 * The outcomes of a registration request that RegisterResponse.generateResponse answers with.
 */
enum class RegError {
    SUCCESS,
    INVALID_CONFIRMATION_CODE,
    CODE_WAS_NOT_SEND,
    ALREADY_CLIENT,
    UNIQUENESS_ERROR,
    ALREADY_AUTHORIZED,
    CONFIRMATION_CODE_CHECK_LIMIT_EXCEED,
    PHONE_INVALID
}
