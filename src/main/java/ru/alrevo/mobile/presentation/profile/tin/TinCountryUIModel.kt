/*
 * One country's id, name, code and validation pattern, as shown on screen.
 */
package ru.alrevo.mobile.presentation.profile.tin

data class TinCountryUIModel(
    val id: Int,
    val name: String,
    val code: String,
    val regExp: String
)
