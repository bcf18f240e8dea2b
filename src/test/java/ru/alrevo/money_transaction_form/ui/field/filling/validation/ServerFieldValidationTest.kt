package ru.alrevo.money_transaction_form.ui.field.filling.validation

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.alrevo.accountComponent.R
import ru.alrevo.money_transaction_form.core.Result
import ru.alrevo.money_transaction_form.network.response.FieldListResponse
import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.repository.field.mapper.toStorageModel
import ru.alrevo.money_transaction_form.ui.field.filling.mapper.toInputFieldUiModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServerFieldValidationTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun anInputFieldOfTheServerRefusesTextOutsideItsPatternWithTheServersMessage() {
        val field = FieldListResponse.Field(
            name = "holder", type = "input", label = "Card holder", help = null, description = null,
            placeholder = null, position = "1", isRequired = "1", isShowInSummary = "1", toUpperCase = "0",
            valueType = "string", value = null, error = "Latin capitals only", constraint = listOf("^[A-Z ]+$"),
            possibleValues = null, valuesToShowChildren = null, children = null
        ).toStorageModel() as Field.Input
        val validator = Validator(context, listOf(field))
        val props = field.toInputFieldUiModel()

        assertEquals(Result.Failure("Latin capitals only"), validator.validate(props.copy(value = "Ivan Petrov")))
        assertEquals(Result.Success(props.copy(value = "IVAN PETROV")), validator.validate(props.copy(value = "IVAN PETROV")))
        assertEquals(
            Result.Failure(context.getString(R.string.additional_field_field_must_be_filled)),
            validator.validate(props.copy(value = " "))
        )
    }
}
