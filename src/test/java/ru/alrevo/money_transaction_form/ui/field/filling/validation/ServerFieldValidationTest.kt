/*
 * Checks how a field described by the server is validated once it is converted into the app's
 * models. A FieldListResponse.Field goes through toStorageModel and then toInputFieldUiModel, and
 * a Validator built over the stored fields judges copies of that UI model that carry different
 * values. The second test runs FormFillingViewModel.onClose against a FieldListRepository backed
 * by a plain list, so the list is both what the view model reads and where its writes land.
 */
package ru.alrevo.money_transaction_form.ui.field.filling.validation

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import ru.alrevo.accountComponent.R
import ru.alrevo.money_transaction_form.core.Result
import ru.alrevo.money_transaction_form.network.response.FieldListResponse
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository
import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.repository.field.mapper.toStorageModel
import ru.alrevo.money_transaction_form.ui.field.filling.FormFillingViewModel
import ru.alrevo.money_transaction_form.ui.field.filling.mapper.toInputFieldUiModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServerFieldValidationTest {

    /**
     * Builds the Validator and supplies the expected "must be filled" text, so the test follows
     * the resource rather than a fixed translation.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun anInputFieldOfTheServerRefusesTextOutsideItsPatternWithTheServersMessage() {
        // The cast checks that type "input" becomes Field.Input; any other subclass would throw
        // ClassCastException before the assertions run.
        val field = FieldListResponse.Field(
            name = "holder", type = "input", label = "Card holder", help = null, description = null,
            placeholder = null, position = "1", isRequired = "1", isShowInSummary = "1", toUpperCase = "0",
            valueType = "string", value = null, error = "Latin capitals only", constraint = listOf("^[A-Z ]+$"),
            possibleValues = null, valuesToShowChildren = null, children = null
        ).toStorageModel() as Field.Input
        val validator = Validator(context, listOf(field))
        val props = field.toInputFieldUiModel()

        // "Ivan Petrov" has lower-case letters, so it fails ^[A-Z ]+$, and the failure carries the
        // server's error text.
        assertEquals(Result.Failure("Latin capitals only"), validator.validate(props.copy(value = "Ivan Petrov")))
        assertEquals(Result.Success(props.copy(value = "IVAN PETROV")), validator.validate(props.copy(value = "IVAN PETROV")))
        // A single space does match ^[A-Z ]+$, yet it is refused with the app's required-field
        // message, so blank text is judged as empty before the server's pattern applies.
        assertEquals(
            Result.Failure(context.getString(R.string.additional_field_field_must_be_filled)),
            validator.validate(props.copy(value = " "))
        )
    }

    @Test
    fun optionalFieldsOfTheServerLeftBlankAreSavedWithoutAnErrorWhenTheFormCloses() {
        fun optional(name: String, type: String, constraint: List<String>) = FieldListResponse.Field(
            name = name, type = type, label = name, help = null, description = null, placeholder = null, position = "1",
            isRequired = "0", isShowInSummary = "1", toUpperCase = "0", valueType = "string", value = null, error = null,
            constraint = constraint, possibleValues = null, valuesToShowChildren = null, children = null
        ).toStorageModel()!!
        // An empty value cannot match ^[0-9]+$, because + needs at least one digit; expiry has no
        // constraint at all.
        val stored = mutableListOf(optional("phone", "input", listOf("^[0-9]+$")), optional("expiry", "expire_date", emptyList()))
        // insertOrReplace replaces by id in place, so the list keeps its size and order and
        // stored[0] and stored[1] still hold phone and expiry for the assertion; fieldsSync hands
        // out a copy.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(FieldListRepository::class.java)) { _, method, args ->
            when (method.name) {
                "fieldsSync" -> stored.toList()
                "getByIdSync" -> stored.find { it.id == args[0] }
                "insertOrReplace" -> stored.replaceAll { if (it.id == (args[0] as Field).id) args[0] as Field else it }
                else -> null
            }
        } as FieldListRepository

        FormFillingViewModel(context, repository).onClose()

        // Neither blank optional field gets an error, not even phone, whose pattern an empty value
        // fails.
        assertEquals(listOf(null, null), listOf((stored[0] as Field.Input).validationError, (stored[1] as Field.ExpireDate).validationError))
    }
}
