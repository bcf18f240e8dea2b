/*
 * Fetches the field list for a transfer from the network into in-memory relays, then edits that
 * list in place: replacing a field, clearing validation errors, and inserting or removing a
 * checkbox's child fields. Three BehaviorRelays hold the visible fields, the hidden fields and the
 * warnings. Each relay starts as an empty list and hands its latest list to new subscribers at
 * once. Every edit builds a new list and emits it through the relay, so observers of fields() see
 * each change. fetch calls the network only when skipCache is set or the stored field list is
 * empty.
 */
package ru.alrevo.money_transaction_form.repository.field

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkManager
import ru.alrevo.money_transaction_form.network.response.FieldListResponse
import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.repository.field.entity.HiddenField
import ru.alrevo.money_transaction_form.repository.field.mapper.toHiddenFieldStorageModel
import ru.alrevo.money_transaction_form.repository.field.mapper.toStorageModel
import ru.alrevo.money_transaction_form.repository.field.mapper.toTextField
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction

class FieldListRepositoryImpl(
    private val networkManager: MoneyTransactionNetworkManager
) : FieldListRepository {

    /**
     * Written by fetch, clearAll and the edit methods below.
     */
    private val fieldsRelay: BehaviorRelay<List<Field>> = BehaviorRelay.createDefault(listOf())
    /**
     * Filled only by fetch; clearAll does not reset it.
     */
    private val hiddenFieldsRelay: BehaviorRelay<List<HiddenField>> = BehaviorRelay.createDefault(listOf())
    private val warningsRelay: BehaviorRelay<List<String>> = BehaviorRelay.createDefault(listOf())

    override fun fetch(transaction: Transaction, type: String, isTransit: Int, currency: Int, skipCache: Boolean): Observable<List<Field>> {
        return Observable.fromCallable {
            // True means the network is asked. Example: with skipCache false and three stored
            // fields this is false, so the stored list is returned and no request is made.
            skipCache || (fieldsRelay.value?.size ?: 0) == 0
        }
            .flatMap {
                if (it) {
                    networkManager.fieldList(transaction.transferType, type, isTransit, currency)
                        .flatMap { response ->
                            val fields = response.fields?.values?.filter(::isSrcOrDstAmountField).orEmpty()
                            // Hidden-typed fields are also stored in the visible list; which of
                            // them survive the mapNotNull below depends on toStorageModel.
                            val hiddenFields = fields.filter { field ->
                                field.type == "hidden"
                            }

                            // Fields for which toStorageModel gives null are dropped.
                            fieldsRelay.accept(fields.mapNotNull { it.toStorageModel() })
                            hiddenFieldsRelay.accept(hiddenFields.map { it.toHiddenFieldStorageModel() })

                            // Returns the relay, not the mapped list. Subscribers first get the
                            // newly stored list and then every later edit, and the stream does not
                            // complete by itself.
                            fields()
                        }
                } else {
                    fields()
                }
            }
    }

    // True for every field except the source and destination amounts
    private fun isSrcOrDstAmountField(field: FieldListResponse.Field) =
        field.name != "src_amount" && field.name != "dst_amount"

    override fun fields(): Observable<List<Field>> =
        fieldsRelay

    override fun fieldsSync(): List<Field> =
        fieldsRelay.value.orEmpty()

    override fun hiddenFields(): Observable<List<HiddenField>> =
        hiddenFieldsRelay

    /**
     * Visible fields come first, then the hidden fields converted to text fields, each part in
     * relay order.
     */
    override fun allFieldsSync(): List<Field> =
        mutableListOf<Field>().apply { addAll(fieldsRelay.value.orEmpty()) }
            .apply { addAll(hiddenFieldsRelay.value?.map { it.toTextField() }.orEmpty()) }

    override fun insertOrReplace(value: Field) {
        // A copy of the list held by the relay is changed and emitted. If no field has value.id,
        // the copy is emitted unchanged.
        val list = fieldsRelay.value.orEmpty().toMutableList()
        list.find { it.id == value.id }
            ?.also { field ->
                val index = list.indexOf(field)
                // The field is replaced at its index, so it keeps its position in the form.
                list[index] = value
            }
        fieldsRelay.accept(list)
    }

    override fun getByIdSync(id: String): Field? =
        fieldsRelay.value?.find { it.id == id }

    override fun clearAll() {
        // Hidden fields are left as they are.
        fieldsRelay.accept(listOf())
        warningsRelay.accept(listOf())
    }

    override fun setWarnings(warnings: List<String>) {
        warningsRelay.accept(warnings.orEmpty())
    }

    override fun warnings(): Observable<List<String>> =
        warningsRelay

    override fun clearValidationErrors() {
        fieldsRelay.value?.also { list ->
            // Drop the validation error from every field type that carries one
            val newList = list.map { field ->
                when (field) {
                    is Field.Input -> field.copy(validationError = null)
                    is Field.Amount -> field.copy(validationError = null)
                    is Field.CheckBox -> field.copy(validationError = null)
                    is Field.Date -> field.copy(validationError = null)
                    is Field.ExpireDate -> field.copy(validationError = null)
                    is Field.SelectorSearch -> field.copy(validationError = null)
                    else -> field
                }
            }
            // Other Field types pass through unchanged, and the list is emitted again even when no
            // field held an error.
            fieldsRelay.accept(newList)
        }
    }
    
    /**
     * Returns the ids of the field list after the change, in order. True inserts the field's
     * children; false removes its descendants at every depth.
     */
    override fun updateChildren(valueCheckBox: Boolean, fieldId: String): List<String> {
        return when (valueCheckBox) {
            true -> {
                addChildrenByFieldId(fieldId)
            }
            else -> {
                removeChildrenByFieldId(fieldId)
            }
        }
    }
    
    private fun addChildrenByFieldId(fieldId: String): List<String> {
        val list = fieldsRelay.value.orEmpty().toMutableList()
        // If fieldId is not in the list, the current ids are returned and nothing is emitted.
        val field = list.firstOrNull { item ->
                item.id == fieldId
            } ?: return list.map { it.id }
    
        var parentIndex = list.indexOf(field)
    
        // Only direct children are inserted, and only when their id is absent. Each goes right
        // after the parent or after the child inserted before it. Example: for [A, B], where A has
        // children c1 and c2 and c1 is already present, c1 is skipped and c2 goes to index 1,
        // giving [A, c2, B].
        field.getChildFields()?.forEach { child ->
            val exist = list.any { it.id == child.id }
            if (!exist) {
                parentIndex++
                list.add(parentIndex, child)
            }
        }
        fieldsRelay.accept(list)
        return list.map { it.id }
    }
    
    private fun removeChildrenByFieldId(fieldId: String): List<String> {
        val list = fieldsRelay.value.orEmpty().toMutableList()
    
        val field = list.firstOrNull { item ->
        item.id == fieldId
        } ?: return list.map { it.id }
    
        // Passing false keeps the parent's own id out of the set, so the parent stays and only its
        // descendants are removed.
        val allChildrenIds = collectChildren(field, false)
    
        val newList = list.filterNot { allChildrenIds.contains(it.id) }
        fieldsRelay.accept(newList)
        return newList.map { it.id }
    }
    
    /**
     * Recursively gathers the ids of children, grandchildren and so on; field's own id is added
     * only when isChild is true. Example: for A with child c1, which has child g1,
     * collectChildren(A, false) gives {c1, g1}.
     */
    private fun collectChildren(field: Field, isChild: Boolean): Set<String> {
    
        val result = mutableSetOf<String>()
        if (isChild) {
            result += field.id
        }
    
        field.getChildFields()?.forEach { child ->
            result += collectChildren(child, true)
        }
        return result
    }
    
}
