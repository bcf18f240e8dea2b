/*
 * Immutable Serializable value that groups a password string with an account number and a platform
 * type.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

import java.io.Serializable

data class ChangeTradingPasswordData(
    val password: String,
    val accNumber: String,
    val platformType: String
) : Serializable
