package ru.alrevo.personal_account.components.registration.common.network.response

/**
 * A registration response that failed: success stays false, error and text say why.
 */
class BaseBadResponse : RegisterResponse()
