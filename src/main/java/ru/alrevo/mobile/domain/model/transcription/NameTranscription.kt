/*
 * Pairs first and last names with Latin forms, all defaulting empty.
 */
package ru.alrevo.mobile.domain.model.transcription

data class NameTranscription(
    val firstName: String = "",
    val lastName: String = "",
    val latinFirstName: String = "",
    val latinLastName: String = ""
)
