/*
 * Lists the action kinds a step can carry, NONE meaning none.
 */
package ru.alrevo.mobile.domain.model.features

enum class VerificationStepAction {
    QUESTIONNAIRE,
    DOCUMENTS,
    NONE
}
