/*
 * Sends the form to the network for validation and turns the raw response text into a
 * FieldValidationResult. The body is read as a string and checked with plain substring tests
 * before any JSON parsing. An empty errors array leads to warnings-only handling, and any other
 * body is parsed as a full validation response.
 */
package ru.alrevo.money_transaction_form.repository.field

import com.google.gson.Gson

import io.reactivex.Single

import org.decimal4j.api.Decimal

import ru.alrevo.money_transaction_form.network.MoneyTransactionNetworkManager
import ru.alrevo.money_transaction_form.network.response.ValidateFieldsResponse
import ru.alrevo.money_transaction_form.network.response.ValidateFieldsWarningsResponse
import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.repository.field.entity.FieldValidationResult
import ru.alrevo.money_transaction_form.repository.field.mapper.toStorageModel
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty

import timber.log.Timber

class FieldValidationRepositoryImpl(
    private val networkManager: MoneyTransactionNetworkManager,
    private val gson: Gson
) : FieldValidationRepository {

    override fun validate(
        source: TransactionParty,
        destination: TransactionParty,
        fields: List<Field>,
        transferType: String,
        srcAmount: Decimal<*>?,
        dstAmount: Decimal<*>?
    ): Single<FieldValidationResult> {
        return networkManager.validateFields(source, destination, fields, transferType, srcAmount, dstAmount)
            .map { response ->
                val bodyString: String = response.string()
                // This is a substring test only. A compact "errors":[] anywhere in the body
                // matches, but the same array written with spaces does not and falls through to
                // the full parse below.
                if (bodyString.contains("\"errors\":[]")) {
                    if (bodyString.contains("\"warnings\":[]")) {
                        return@map FieldValidationResult(listOf(), listOf())
                    } else {
                        // If the warnings parse fails, it is logged and treated as an empty
                        // result, so the check does not fail.
                        return@map try {
                            gson.fromJson(bodyString, ValidateFieldsWarningsResponse::class.java)
                                .toStorageModel()
                        } catch (e: Exception) {
                            Timber.e(e, "Error on mapping to ValidateFieldsWarningsResponse")
                            FieldValidationResult(listOf(), listOf())
                        }
                    }
                }

                try {
                    gson.fromJson(bodyString, ValidateFieldsResponse::class.java)
                        .toStorageModel()
                } catch (e: Exception) {
                    // If the full parse fails, an exception is thrown, so the returned Single
                    // errors with the raw body in its message.
                    throw(IllegalStateException("Error on mapping to ValidateFieldsResponse :: $bodyString, with exception: ${e.localizedMessage}"))
                }
            }
            .single(FieldValidationResult(listOf(), listOf()))
    }

}
