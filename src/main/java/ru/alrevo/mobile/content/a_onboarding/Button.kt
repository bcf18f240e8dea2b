/*
 * Describes an onboarding button with its label, action, analytics event and optional description.
 */
package ru.alrevo.mobile.content.a_onboarding

data class Button(
    val title: String,
    val action: String,
    val event: String,
    val description: String? = "",
)
