/*
 * A registration widget that collects a birth date. Tapping the field opens a date picker capped
 * at eighteen years before today, and the chosen date is shown as dd.MM.yyyy. Each change to the
 * text is copied into a BirthDateModel and saved. restore reloads that model from prefRepository
 * into the field. getData converts the shown date to yyyy-MM-dd under "birth_date". An
 * empty-string validator drives the field's right icon, which switches between calendar and
 * attention.
 */
package ru.alrevo.personal_account.components.registration.widget.user_credential.birthdate

import android.app.DatePickerDialog
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import java.util.Calendar
import java.util.Locale
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.SdkVRegBirthDateBinding
import ru.alrevo.common.injection.components.openKeyboard
import ru.alrevo.common.injection.components.weakReference
import ru.alrevo.common.injection.views.markInvalid
import ru.alrevo.common.injection.views.setRightDrawable
import ru.alrevo.common.preference.Key
import ru.alrevo.common.utils.convertDateBetweenPatterns
import ru.alrevo.common.utils.formatTimeMillisToDate
import ru.alrevo.personal_account.components.registration.common.validable_fields.EditTextValidableField
import ru.alrevo.personal_account.components.registration.common.validator.EmptyStringValidator
import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult
import ru.alrevo.personal_account.components.registration.widget.user_credential.AbstractCredentialWidget

class BirthDateWidget(parent: ViewGroup) : AbstractCredentialWidget(parent) {
    private val binding: SdkVRegBirthDateBinding = SdkVRegBirthDateBinding.bind(parent)
    /**
     * A fixed English locale is used both to format the picked date and to parse it back in
     * getData, so the two steps always agree on digits.
     */
    private val locale = Locale("en")
    private val showDateFormat = "dd.MM.yyyy"
    private val saveDateFormat = "yyyy-MM-dd"
    private var datePickerDialog: DatePickerDialog? = null

    override val textFieldPreferenceKey: String = Key.REG_FIELD_BIRTHDATE

    private var birthDate: BirthDateModel = BirthDateModel()

    override fun initComponent() {
        ComponentHolder.accountComponent.inject(this)
    }

    override fun initWidget() {
        // The field starts out showing the calendar icon.
        binding.etBirthDate.markInvalid(true, R.drawable.ic_calendar)
        binding.etBirthDate.setOnClickListener {
            // A new dialog is built on every tap, so its initial date and maxDate are recomputed
            // from the current time.
            datePickerDialog = initDatePicker()
            datePickerDialog?.show()

            // Cancelling the picker clears any date that was already in the field.
            datePickerDialog?.setOnCancelListener {
                binding.etBirthDate.setText("")
            }
        }

       val field = object : EditTextValidableField(
           view = binding.tilBirthDate,
           key = BIRTH_DATE_REQUEST_KEY,
           validator = EmptyStringValidator(parent.context.weakReference())
       ) {
           override fun markValidationResult(result: ValidationResult) {
               // Any result other than Failure counts as valid.
               isFieldValid = result !is ValidationResult.Failure

               binding.etBirthDate.setRightDrawable(
                   if (result is ValidationResult.Failure) R.drawable.ic_attention else R.drawable.ic_calendar
               )
           }
       }

        initEditText(binding.etBirthDate,
            {
                // The model is replaced and saved only when the text differs from the stored date,
                // which skips a save when restore writes back the same value.
                if (birthDate.date != it) {
                    birthDate = birthDate.copy(it).apply {
                        saveModel(this)
                    }
                }
            }, field)

        addValidableFields(field)
    }

    override fun restore() {
        // If nothing is stored, the empty default model is used.
        birthDate = prefRepository.restore(
            textFieldPreferenceKey,
            BirthDateModel::class.java, BirthDateModel()
        )!!

        // An empty stored date leaves the field as it is.
        if (birthDate.date.isNotEmpty()) {
            binding.etBirthDate.setText(birthDate.date)
        }
    }

    override fun getData(): MutableMap<String, Any> {
        // The model holds the displayed form. For example, "05.03.1990" parsed with dd.MM.yyyy
        // comes out as "1990-03-05".
        val showFormattedValue = birthDate.date
        val saveFormattedValue = convertDateBetweenPatterns(
            date = showFormattedValue,
            oldPattern = showDateFormat,
            newPattern = saveDateFormat,
            oldLocale = locale
        )

        widgetValues[BIRTH_DATE_REQUEST_KEY] = saveFormattedValue
        return widgetValues
    }

    private fun initDatePicker(): DatePickerDialog {
        // Adding MIN_AGE_INITIAL (-18) moves the current moment back eighteen years. That instant
        // is both the picker's initial selection and its maxDate, so later dates cannot be picked.
        val calendar: Calendar = Calendar.getInstance().apply {
            add(Calendar.YEAR, MIN_AGE_INITIAL)
        }

        val y = calendar.get(Calendar.YEAR)
        // MONTH is zero-based, which is the form DatePickerDialog expects for its initial month.
        val m = calendar.get(Calendar.MONTH)
        val d = calendar.get(Calendar.DAY_OF_MONTH)

        // The picked year, month and day are written into a Calendar for the current moment, so
        // the time of day carries over. Only the date part survives the dd.MM.yyyy formatting.
        val listener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            val cal = Calendar.getInstance().apply {
                set(Calendar.YEAR, year)
                set(Calendar.MONTH, month)
                set(Calendar.DAY_OF_MONTH, dayOfMonth)
            }.timeInMillis

            // fa, ar and ur locales are formatted with the English locale
            val showDate = cal.formatTimeMillisToDate(
                pattern = showDateFormat,
               locale = if (
                    locale.language == "fa" || locale.language == "ar" || locale.language == "ur"
                ) Locale("en")
               else locale
            )

            binding.etBirthDate.setText(showDate)

            // After a date is picked, focus moves to the phone field when it exists under the same
            // parent. The keyboard opens only when the context is an AppCompatActivity.
            parent.findViewById<AppCompatEditText>(R.id.etPhone)?.requestFocus()
            (context as? AppCompatActivity)?.openKeyboard()
        }

        val dialog = DatePickerDialog(context, R.style.SdkDatePickerDialog, listener, y, m, d)
        dialog.datePicker.maxDate = calendar.timeInMillis
        return dialog
    }

    companion object {
        private const val BIRTH_DATE_REQUEST_KEY = "birth_date"
        /**
         * This value is negative because it is added to the current year to find the latest
         * allowed birth date.
         */
        private const val MIN_AGE_INITIAL = -18
    }
}
