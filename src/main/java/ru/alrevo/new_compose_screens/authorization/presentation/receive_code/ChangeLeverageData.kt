/*
 * Immutable Serializable value that groups an integer leverage with an account number and a
 * platform type.
 */
package ru.alrevo.new_compose_screens.authorization.presentation.receive_code

import java.io.Serializable

data class ChangeLeverageData(
    val leverage: Int,
    val accNumber: String,
    val platformType: String
) : Serializable
