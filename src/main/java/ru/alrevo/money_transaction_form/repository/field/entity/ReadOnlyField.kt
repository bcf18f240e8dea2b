/*
 * Describes a non-editable form field with its value, ordering position, and flags for being
 * required and shown in the summary.
 */
package ru.alrevo.money_transaction_form.repository.field.entity

data class ReadOnlyField(
        val id: String,
        val name: String?,
        val description: String?,
        val position: Int,
        val isRequired: Boolean,
        val isShowInSummary: Boolean,
        val value: String?
)
