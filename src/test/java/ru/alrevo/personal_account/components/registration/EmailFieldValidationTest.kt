/*
 * Wraps a Material text field in an EditTextValidableField with the email validator, then takes it
 * from unvalidated, through failing input, to passing input. At each step it checks the returned
 * result, isValid and the error text the layout shows. Each validateAndRemark call both returns
 * the outcome and updates the layout's error.
 */
package ru.alrevo.personal_account.components.registration

import android.view.ContextThemeWrapper
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.alrevo.accountComponent.R
import ru.alrevo.personal_account.components.registration.common.validable_fields.EditTextValidableField
import ru.alrevo.personal_account.components.registration.common.validator.result.ValidationResult
import ru.alrevo.personal_account.components.registration.widget.user_credential.email.EmailValidator
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailFieldValidationTest {

    /**
     * Material text widgets need a MaterialComponents theme to be created, so the application
     * context is wrapped in one.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun aBadEmailMarksTheFieldInvalidUntilAGoodOneIsEntered() {
        val layout = TextInputLayout(context).apply { addView(TextInputEditText(this.context)) }
        val field = EditTextValidableField(layout, "email", EmailValidator(WeakReference(context)))

        // A field nobody validated yet is not valid.
        assertFalse(field.isValid())

        // Failure is compared by equality, so each bad input must give this same message id.
        val failure = ValidationResult.Failure(R.string.auth_field_is_incorrect)
        layout.editText!!.setText("user@example")
        assertEquals(failure, field.validateAndRemark())
        // Spaces around an address are not trimmed away.
        layout.editText!!.setText(" user@example.com")
        assertEquals(failure, field.validateAndRemark())
        assertFalse(field.isValid())
        // The failure's string id shows up, resolved to its text, as the layout's error.
        assertEquals(context.getString(R.string.auth_field_is_incorrect), layout.error.toString())

        layout.editText!!.setText("user@example.com")
        assertTrue(field.validateAndRemark() is ValidationResult.Success)
        assertTrue(field.isValid())
        // A passing value clears the error that the earlier failure set.
        assertNull(layout.error)
    }
}
