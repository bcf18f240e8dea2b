/*
 * Checks the current props of one form field against rules built once from the field definitions.
 * The init block fills three id-keyed tables: whether the field is required, the text shown when
 * its content is wrong, and, for Input fields only, a compiled regex. validate dispatches on the
 * props subtype and returns either Success with the same props or Failure with a message. Missing
 * required values get the empty-field or not-checked text, and format errors get the per-field
 * text. A later definition with a duplicate id overwrites the earlier one's entries.
 */
package ru.alrevo.money_transaction_form.ui.field.filling.validation

import android.content.Context
import ru.alrevo.accountComponent.R
import ru.alrevo.money_transaction_form.core.Result
import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps
import java.util.regex.Pattern

internal class Validator(context: Context, fields: List<Field>) {

    /**
     * Only Input definitions add an entry, so ids of other field kinds look up null here.
     */
    private val idToPatterns: Map<String, Pattern>
    private val idToRequired: Map<String, Boolean>
    /**
     * Every definition adds an entry, falling back to the default incorrect-value text.
     */
    private val idToErrorMessages: Map<String, String>

    private val emptyFieldError = context.getString(R.string.additional_field_field_must_be_filled)
    private val notCheckedError = context.getString(R.string.additional_field_field_must_be_checked)

    init {
        val idToPatterns: MutableMap<String, Pattern> = mutableMapOf()
        val idToRequired: MutableMap<String, Boolean> = mutableMapOf()
        val idToErrorMessages: MutableMap<String, String> = mutableMapOf()

        val defaultErrorMessage = context.getString(R.string.additional_field_field_is_incorrect)

        fields.forEach { field ->
            idToRequired[field.id] = field.isRequired
            when (field) {
                is Field.Amount -> {
                    // Only a null label falls back here, so an empty label is kept as it is,
                    // unlike the Input branch below.
                    idToErrorMessages[field.id] = field.errorLabel ?: defaultErrorMessage
                }
                is Field.Input -> {
                    idToErrorMessages[field.id] =
                        if (field.errorLabel.isNullOrEmpty()) defaultErrorMessage else field.errorLabel

                    // First entry is the regex, second one holds the flag characters
                    idToPatterns[field.id] = createValidationPattern(
                        field.regexPatterns.getOrNull(0).orEmpty(),
                        field.regexPatterns.getOrNull(1).orEmpty()
                    )
                }
                else -> {
                    idToErrorMessages[field.id] = defaultErrorMessage
                }
            }
        }

        this.idToPatterns = idToPatterns
        this.idToRequired = idToRequired
        this.idToErrorMessages = idToErrorMessages
    }

    /**
     * The when is exhaustive over FieldProps. TextField, ExpandableListField and TextArea always
     * pass.
     */
    fun validate(field: FieldProps): Result<FieldProps, String> {
        return when (field) {
            is FieldProps.TextField -> Result.Success(field)
            is FieldProps.Input -> validateInputField(field)
            is FieldProps.CardExpireDate -> validateCardExpireDateField(field)
            is FieldProps.CheckBox -> validateCheckBoxField(field)
            is FieldProps.Date -> validateDateField(field)
            is FieldProps.Amount -> validateAmountField(field)
            is FieldProps.ExpandableListField -> Result.Success(field)
            is FieldProps.ExpandableSearchListField -> validateExpandableSearchField(field)
            is FieldProps.TextArea -> Result.Success(field)
        }
    }

    private fun createValidationPattern(pattern: String, flags: String): Pattern {
        // Each double backslash in the stored text becomes a single one, so a stored \\d{4}
        // compiles as \d{4}.
        val safePattern = if (pattern.isNotEmpty()) pattern.replace("\\\\", "\\") else ""
        // Flags apply only when both strings are non-empty and at least one flag letter is
        // recognised. Otherwise the pattern compiles with no flags.
        if (pattern.isNotEmpty() && flags.isNotEmpty()) {
            val patternFlags = generatePatternFlags(flags)
            if (patternFlags != null) {
                return Pattern.compile(safePattern, patternFlags)
            }
        }

        return Pattern.compile(safePattern)
    }

    /**
     * ORs the bits of each recognised letter and skips unknown ones. For example, "im" gives
     * CASE_INSENSITIVE (2) or MULTILINE (8) = 10, and repeated letters change nothing.
     */
    private fun generatePatternFlags(patternFlags: String): Int? {
        val flags: MutableList<Int> = mutableListOf()
        for (i in patternFlags.indices) {
            PatternFlags.getFlagByCharValue(patternFlags[i])?.intValue?.let {
                flags.add(it)
            }
        }

        return if (flags.isEmpty()) null else flags.reduce { acc, i -> acc or i }
    }

    private fun validateAmountField(field: FieldProps.Amount): Result<FieldProps, String> {
        // isNullOrBlank means a value of only spaces counts as missing for a required field.
        if (idToRequired[field.id] == true && field.value.isNullOrBlank()) {
            return Result.Failure(emptyFieldError)
        }

        return Result.Success(field)
    }

    private fun validateExpandableSearchField(field: FieldProps.ExpandableSearchListField): Result<FieldProps, String> {
        // A null selection fails whether or not the field is marked required.
        if (field.selectedValue == null) return Result.Failure(emptyFieldError)
        return Result.Success(field)
    }

    private fun validateCardExpireDateField(field: FieldProps.CardExpireDate): Result<FieldProps, String> {
        // The !! expects the id to have been among the constructor's fields, since each of those
        // has a message.
        val errorMessage = idToErrorMessages[field.id]!!
        val value = field.value
        // A null value on an optional field passes, because every later check is guarded by value
        // != null.
        if (value == null && idToRequired[field.id] == true) {
            return Result.Failure(emptyFieldError)
        }

        val isIncorrectLength = value != null && value.length != 4
        if (isIncorrectLength) return Result.Failure(errorMessage)

        // The first two characters must parse to a non-zero number, so "0025" fails and "1225"
        // passes.
        val isIncorrectContent = value != null && value.substring(0, 2).toInt() == 0
        if (isIncorrectContent) return Result.Failure(errorMessage)

        return Result.Success(field)
    }

    private fun validateCheckBoxField(field: FieldProps.CheckBox): Result<FieldProps, String> {
        if (idToRequired[field.id] == true && !field.value) {
            return Result.Failure(notCheckedError)
        }

        return Result.Success(field)
    }

    private fun validateDateField(field: FieldProps.Date): Result<FieldProps, String> {
        val errorMessage = idToErrorMessages[field.id]!!
        val value = field.value
        if (value == null && idToRequired[field.id] == true) {
            return Result.Failure(emptyFieldError)
        }

        // The value is read as 2+2+4 characters, and each part must be non-zero. For example,
        // "00012024" fails on the day and "01012024" passes.
        val isIncorrectLength = value != null && value.length != 8
        if (isIncorrectLength) return Result.Failure(errorMessage)

        val isIncorrectDayContent = value != null && value.substring(0, 2).toInt() == 0
        if (isIncorrectDayContent) return Result.Failure(errorMessage)

        val isIncorrectMonthContent = value != null && value.substring(2, 4).toInt() == 0
        if (isIncorrectMonthContent) return Result.Failure(errorMessage)

        val isIncorrectYearContent = value != null && value.substring(4, 8).toInt() == 0
        if (isIncorrectYearContent) return Result.Failure(errorMessage)

        return Result.Success(field)
    }

    private fun validateInputField(field: FieldProps.Input): Result<FieldProps, String> {
        // orEmpty keeps the type non-null; init gives every defined id a message.
        val errorMessage = idToErrorMessages[field.id].orEmpty()

        // The required check runs before the pattern check, so a blank required value reports the
        // empty-field text.
        if (idToRequired[field.id] == true && field.value.isNullOrBlank()) {
            return Result.Failure(emptyFieldError)
        }

        // Fields without a compiled pattern, meaning those not defined as Input, skip format
        // checking.
        if (idToPatterns[field.id] == null) {
            return Result.Success(field)
        }

        // An optional field left null or empty passes without the pattern check.
        if (field.value.isNullOrEmpty()) {
            return Result.Success(field)
        }

        // An empty pattern string means no format rule, so any value passes.
        val pattern = requireNotNull(idToPatterns[field.id]?.pattern())
        // matches() requires the whole value to match, so a pattern \d{3} rejects "1234".
        if (pattern.isNotEmpty() && idToPatterns[field.id]?.matcher(requireNotNull(field.value))
                ?.matches() != true
        ) {
            return Result.Failure(errorMessage)
        }

        return Result.Success(field)
    }
}
