/*
 * Holds the state of a paged form-filling screen where each page shows one field. Field
 * definitions come from FieldListRepository sorted by position, and are turned into a draft list
 * of FieldProps that the screen observes through fields. Input handlers edit only the draft entry
 * on the current page. Picking a value in a list or ticking a checkbox can also add or remove
 * child fields, using the id set returned by updateChildren. onClose validates every draft entry,
 * writes each one back through the repository, updates child visibility and then emits
 * navigateBack.
 */
package ru.alrevo.money_transaction_form.ui.field.filling

import android.content.Context
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import ru.alrevo.accountComponent.R
import ru.alrevo.money_transaction_form.core.Result
import ru.alrevo.money_transaction_form.repository.field.FieldListRepository
import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.ui.field.date.CARD_EXPIRE_DATE_FORMAT
import ru.alrevo.money_transaction_form.ui.field.date.DATE_FORMAT
import ru.alrevo.money_transaction_form.ui.field.date.DATE_FORMAT_EN
import ru.alrevo.money_transaction_form.ui.field.filling.mapper.toStorageModel
import ru.alrevo.money_transaction_form.ui.field.filling.mapper.toUiModel
import ru.alrevo.money_transaction_form.ui.field.filling.validation.Validator
import ru.alrevo.money_transaction_form.ui.field.view.FillProgressView
import ru.alrevo.money_transaction_form.ui.field.view.entity.FieldProps

class FormFillingViewModel @Inject constructor(
    private val context: Context,
    private val repository: FieldListRepository
) : ViewModel() {

    /**
     * Index of the page being shown. It starts at 0, is set by onViewCreated and is moved one step
     * at a time by the previous and complete handlers.
     */
    private val currentPageRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(0)

    private val showDatePickerRelay: PublishRelay<Unit> = PublishRelay.create()
    private val navigateBackRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * The in-memory draft, one FieldProps per visible page, in page order. Handlers never change
     * the emitted list: they copy it, replace one entry and accept the new list.
     */
    private val currentDraftRelay: BehaviorRelay<List<FieldProps>> = BehaviorRelay.createDefault(sortedByPositionSync.map { it.toUiModel() })

    private val validator = Validator(context, sortedByPositionSync)

    /**
     * Number of pages, used only by onCompeteClicked. It stays 0 until onViewCreated runs, and in
     * that state onCompeteClicked matches neither branch and does nothing.
     */
    private var fieldSize: Int = 0

    private val sortedByPositionSync: List<Field>
        get() = repository.fieldsSync().sortedBy { field: Field -> field.position }

    private val sortedByPositionSource: Observable<List<Field>>
        get() = repository.fields().map { fields: List<Field> -> fields.sortedBy { it.position } }

    val fields: Observable<List<FieldProps>>
        get() = currentDraftRelay

    /**
     * Sets the page count and jumps to the page whose id matches fieldId, using the same position
     * order as the draft.
     */
    fun onViewCreated(fieldId: String) {
        val currentFields = sortedByPositionSync
        fieldSize = currentFields.size
        currentPageRelay.accept(currentFields.indexOfFirst { it.id == fieldId })
    }

    fun onPreviousClicked() {
        val currentPage = currentPageRelay.value!!
        if (currentPage > 0) {
            currentPageRelay.accept(currentPage - 1)
        }
    }

    /**
     * Uses the page read before any change, so each call takes at most one branch. With fieldSize
     * 3, page 1 moves to page 2, and page 2 calls onClose.
     */
    fun onCompeteClicked() {
        val currentPage = currentPageRelay.value!!
        if (currentPage < fieldSize - 1) {
            currentPageRelay.accept(currentPage + 1)
        }
        if (currentPage == fieldSize - 1) {
            onClose()
        }
    }

    // Сохраняет все поля черновика вместе с результатами валидации
    fun onClose() {
        currentDraftRelay.value?.forEach { field: FieldProps ->
            when (val result = validator.validate(field)) {
                is Result.Success -> storeDraft(field)
                is Result.Failure -> storeDraft(field, result.value)
            }
        }

        storeDraftChildren()

        navigateBackRelay.accept(Unit)
    }

    /**
     * Pairs draft entries with stored fields by list index, and zip stops at the shorter list.
     * Only pairs where both sides are checkboxes or both are single-choice lists are compared, and
     * updateChildren is called only when the value differs.
     */
    private fun storeDraftChildren() {
        val currentDraft = currentDraftRelay.value!!
        val dbFields = repository.fieldsSync().map { entity -> entity.toUiModel() }
        currentDraft.zip(dbFields).forEach { (draftField, dbField) ->
            if (draftField is FieldProps.CheckBox && dbField is FieldProps.CheckBox) {
                if (draftField.value != dbField.value) {
                    repository.updateChildren(draftField.value, draftField.id)
                }
            } else if (draftField is FieldProps.ExpandableListField && dbField is FieldProps.ExpandableListField) {
                if (draftField.selectedValue?.value != dbField.selectedValue?.value) {
                    // Children are visible only when the selected value equals
                    // valueToShowChildren. A null selection therefore hides them, unless
                    // valueToShowChildren is null as well.
                    repository.updateChildren(draftField.valueToShowChildren == draftField.selectedValue?.value, draftField.id)
                }
            }
        }
    }

    /**
     * Ends without writing if the field is no longer stored. Each branch casts the draft to the
     * props type that matches the stored type, so a draft of a different kind throws
     * ClassCastException.
     */
    private fun storeDraft(draftField: FieldProps, validationError: String? = null) {
        val currentField = repository.getByIdSync(draftField.id) ?: return

        val updatedField = when (currentField) {
            is Field.Amount -> {
                currentField.copy(value = (draftField as FieldProps.Amount).value,
                    validationError = validationError)
            }
            is Field.CheckBox -> {
                currentField.copy(value = (draftField as FieldProps.CheckBox).value,
                    validationError = validationError)
            }
            is Field.Date -> {
                updatedCardField(currentField, draftField as FieldProps.Date, validationError)
            }
            is Field.ExpireDate -> {
                updatedCardExpireDateField(currentField, draftField as FieldProps.CardExpireDate, validationError)
            }
            is Field.Input -> {
                currentField.copy(value = (draftField as FieldProps.Input).value,
                    validationError = validationError)
            }
            is Field.Selector -> {
                currentField.copy(selectedValue = (draftField as FieldProps.ExpandableListField).selectedValue?.toStorageModel())
            }
            is Field.SelectorSearch -> {
                currentField.copy(selectedValue = (draftField as FieldProps.ExpandableSearchListField).selectedValue?.toStorageModel(),
                    validationError = validationError)
            }
            is Field.TextArea -> {
                currentField.copy(value = (draftField as FieldProps.TextArea).value)
            }
            is Field.Text -> {
                currentField.copy(value = (draftField as FieldProps.TextField).value)
            }
        }

        repository.insertOrReplace(updatedField)
    }

    private fun updatedCardExpireDateField(
        currentField: Field.ExpireDate,
        draftField: FieldProps.CardExpireDate,
        validationError: String? = null
    ): Field.ExpireDate {
        // A null draft value is treated as empty text; an optional field left empty stores no date.
        val currentDate = draftField.value.orEmpty()

        // Parses only when validation passed and text is present, so the substrings below rely on
        // the validator having checked the text length. Four digits "1234" become "12/34" before
        // parsing.
        if (validationError.isNullOrEmpty() && currentDate.isNotEmpty()) {
            val one = currentDate.substring(0, 2)
            val two = currentDate.substring(2, 4)
            val date = "$one/$two"

            // Success stores the parsed Date and clears both the raw text and the error.
            val newDate = (CARD_EXPIRE_DATE_FORMAT.get() as SimpleDateFormat).parse(date)

            return currentField.copy(value = newDate,
                valueWithoutFormat = null,
                validationError = null)
        } else {
            // On failure or empty input, the raw digits and the error are kept so the user's text
            // survives.
            return currentField.copy(value = null,
                valueWithoutFormat = currentDate,
                validationError = validationError)
        }
    }

    private fun updatedCardField(
        currentField: Field.Date,
        draftField: FieldProps.Date,
        validationError: String? = null
    ): Field.Date {
        val currentDate = draftField.value.orEmpty()
        // Same split as the card expiry, with an eight-character layout: "12345678" becomes
        // "12/34/5678" before parsing with DATE_FORMAT.
        if (validationError.isNullOrEmpty() && currentDate.isNotEmpty()) {
            val one = currentDate.substring(0, 2)
            val two = currentDate.substring(2, 4)
            val three = currentDate.substring(4, 8)
            val date = "$one/$two/$three"

            val newDate = (DATE_FORMAT.get() as SimpleDateFormat).parse(date)

            return currentField.copy(value = newDate,
                valueWithoutFormat = null,
                validationError = null)
        } else {
            return currentField.copy(value = null,
                valueWithoutFormat = currentDate,
                validationError = validationError)
        }
    }

    /**
     * Builds a "page N of M" label from the stored field count and the page index plus one. For
     * example, page 0 with 5 fields passes "1" and "5" to the string resource.
     */
    fun getCounter(): Observable<String> {
        return Observable.combineLatest(sortedByPositionSource, currentPageRelay,
            BiFunction { currentFields: List<Field>, page: Int -> currentFields to page })
            .map { (currentFields, page) ->
                context.getString(R.string.additional_field_out_of, (page + 1).toString(), currentFields.size.toString())
            }
    }

    /**
     * A BehaviorRelay replays its latest value to each new subscriber, and skip(1) drops that
     * replay, so subscribers see only later page changes.
     */
    val currentPage: Observable<Int>
        get() = currentPageRelay.skip(1)

    /**
     * The first page change after subscribing, such as the jump made by onViewCreated.
     */
    val initialPage: Observable<Int>
        get() = currentPage.take(1)

    fun getShowDatePicker(): Observable<Unit> = showDatePickerRelay

    /**
     * Updates only the current page, and only if its id matches props, so events from pages that
     * are not shown are dropped. An unchanged value returns early so no duplicate list is emitted.
     * Field types not listed here are ignored.
     */
    fun onTextValueChanged(props: FieldProps, value: String?) {
        val currentDraft = currentDraftRelay.value!!.toMutableList()
        val index = currentPageRelay.value!!
        val currentField = currentDraft[index]

        if (currentField.id != props.id) return

        val updatedField = when (currentField) {
            is FieldProps.Amount -> {
                if (currentField.value == value) return
                // Typing clears the error left by an earlier validation. The TextArea branch below
                // does not reset an error.
                currentField.copy(value = value, error = null)
            }
            is FieldProps.CardExpireDate -> {
                if (currentField.value == value) return
                currentField.copy(value = value, error = null)
            }
            is FieldProps.Date -> {
                if (currentField.value == value) return
                currentField.copy(value = value, error = null)
            }
            is FieldProps.Input -> {
                if (currentField.value == value) return
                currentField.copy(value = value, error = null)
            }
            is FieldProps.TextArea -> {
                if (currentField.value == value) return
                currentField.copy(value = value)
            }
            else -> return
        }

        currentDraft[index] = updatedField
        currentDraftRelay.accept(currentDraft)
    }

    /**
     * Selecting an item can change which fields exist. Children are inserted right after the
     * current page, in their own order, and ids already in the draft are skipped. The list is then
     * narrowed to the ids that updateChildren returns, which drops hidden children. The page count
     * is updated to match.
     */
    fun onItemSelected(props: FieldProps, value: FieldProps.ExpandableListField.Item) {
        val currentDraft: MutableList<FieldProps> = currentDraftRelay.value!!.toMutableList()
        var pageIndex = currentPageRelay.value!!
        val currentField: FieldProps = currentDraft[pageIndex]

        if (currentField.id != props.id) return

        currentDraft[pageIndex] = when (currentField) {
            is FieldProps.ExpandableListField -> {
                currentField.copy(selectedValue = value)
            }
            else -> {
                currentField
            }
        }

        // Hide or show selected children
        if (props is FieldProps.ExpandableListField) {
            val showChildren = props.valueToShowChildren == value.value
            // Used below through contains on field ids, as the set of fields that remain visible
            // after the change.
            val filteredFields = repository.updateChildren(showChildren, props.id)

            props.children?.forEach {
                if (showChildren) {
                    if (currentDraft.firstOrNull { field -> field.id == it.id } == null) {
                        currentDraft.add(++pageIndex, it)
                    }
                }
            }

            fieldSize = filteredFields.size

            currentDraftRelay.accept(currentDraft.filter { filteredFields.contains(it.id) })
        } else {
            currentDraftRelay.accept(currentDraft)
        }
    }

    /**
     * Same flow as the list variant, except that children show when the chosen item's id is in
     * valueToShowChildren. A null list or a null item hides them.
     */
    fun onItemSelected(props: FieldProps, value: FieldProps.ExpandableSearchListField.Item?) {
        val currentDraft = currentDraftRelay.value!!.toMutableList()
        var pageIndex = currentPageRelay.value!!
        val currentField: FieldProps = currentDraft[pageIndex]

        if (currentField.id != props.id) return

        currentDraft[pageIndex] = when (currentField) {
            is FieldProps.ExpandableSearchListField -> {
                currentField.copy(selectedValue = value, error = null)
            }
            else -> {
                currentField
            }
        }

        // Hide or show selected children
        if (props is FieldProps.ExpandableSearchListField) {
            val showChildren = props.valueToShowChildren?.contains(value?.id) ?: false
            val filteredFields = repository.updateChildren(showChildren, props.id)

            props.children?.forEach {
                if (showChildren) {
                    if (currentDraft.firstOrNull { field -> field.id == it.id } == null) {
                        currentDraft.add(++pageIndex, it)
                    }
                }
            }

            fieldSize = filteredFields.size

            currentDraftRelay.accept(currentDraft.filter { filteredFields.contains(it.id) })
        } else {
            currentDraftRelay.accept(currentDraft)
        }
    }

    /**
     * value is the state before the click, so the stored state becomes !value. Unchecked (false)
     * turns checked (true), adds the children after this page and shows them. Unlike the list
     * handlers, children are added without checking for ids already in the draft.
     */
    fun onCheckBoxFieldClicked(props: FieldProps, value: Boolean) {
        val currentDraft = currentDraftRelay.value!!.toMutableList()
        var pageIndex = currentPageRelay.value!!
        val currentField: FieldProps = currentDraft[pageIndex]

        if (currentField.id != props.id) return

        currentDraft[pageIndex] = when (currentField) {
            is FieldProps.CheckBox -> {
                currentField.copy(value = !value, error = null)
            }
            else -> {
                currentField
            }
        }

        // Hide or show selected children
        val filteredFields = repository.updateChildren(!value, props.id)

        if (props is FieldProps.CheckBox) {
            props.children?.forEach {
                if (!value) {
                    currentDraft.add(++pageIndex, it)
                }
            }
        }

        fieldSize = filteredFields.size

        currentDraftRelay.accept(currentDraft.filter { filteredFields.contains(it.id) })
    }

    fun onDateSelectionClicked() {
        showDatePickerRelay.accept(Unit)
    }

    /**
     * Calendar.MONTH counts from zero, so month is passed through as the picker gives it. The rest
     * of the time of day comes from the current moment.
     */
    fun onDatePicked(year: Int, month: Int, day: Int) {
        val currentDraft = currentDraftRelay.value!!.toMutableList()
        val pageIndex = currentPageRelay.value!!
        var field = currentDraft[pageIndex]

        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)

        val dateValue = calendar.time
        if (field is FieldProps.Date) {

            // Slashes are stripped so the stored text matches the digits-only form that typing
            // produces and updatedCardField splits again.
            val stringValue = (DATE_FORMAT_EN.get() as SimpleDateFormat).format(dateValue)?.replace("/", "")
            field = field.copy(value = stringValue, error = null)
        }

        // A page that is not a date field is put back unchanged, but the list is still emitted.
        currentDraft[pageIndex] = field

        currentDraftRelay.accept(currentDraft)
    }

    /**
     * One segment per draft entry, filled up to and including the current page. Four fields on
     * page 1 give Filled, Filled, Empty, Empty.
     */
    val fillingProgress: Observable<FillProgressView.Props>
        get() = Observable.combineLatest(currentDraftRelay, currentPageRelay,
            BiFunction { currentFields: List<FieldProps>, page: Int ->
                currentFields to page
            }).map { (currentFields, pageIndex) ->

            FillProgressView.Props(
                segments = currentFields.mapIndexed { index, _ ->
                    if (index <= pageIndex) FillProgressView.Segment.Filled else FillProgressView.Segment.Empty
                }
            )
        }

    val navigateBack: Observable<Unit>
        get() = navigateBackRelay


    /**
     * Matches the guard in onPreviousClicked, so the button is shown only when going back can
     * change the page.
     */
    val showPreviousFieldButton: Observable<Boolean>
        get() = currentPageRelay.map { it > 0 }
}
