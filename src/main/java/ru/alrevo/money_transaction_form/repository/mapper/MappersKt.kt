/*
 * Converts network responses into storage models and turns a TransactionParty into flat string
 * maps with bracketed keys such as srcMethod[type], dstMethod[data][methodId] and fields[0][name]
 * for calculate, create, validate and info requests. Each builder fills a new mutable map and
 * returns it, so calls share no state and can run in any order. The type key usually prefers
 * paymentGroupType over type, and the number key falls back to id when number is null. Which extra
 * keys are written depends on the transaction type and, in some branches, on
 * isFXTM(BuildConfig.FLAVOR). The protection mappers copy nested responses one level at a time,
 * and a null child stays null.
 */
package ru.alrevo.money_transaction_form.repository.mapper

import org.decimal4j.api.Decimal
import ru.alrevo.BuildConfig
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.core.DecimalFactory
import ru.alrevo.core.format
import ru.alrevo.money_transaction_form.network.response.CalculatedDetailsResponse
import ru.alrevo.money_transaction_form.network.response.ProtectionResponse
import ru.alrevo.money_transaction_form.repository.field.entity.Field
import ru.alrevo.money_transaction_form.repository.field.mapper.toNetworkValue
import ru.alrevo.money_transaction_form.repository.method.entity.ExternalMethodGroup
import ru.alrevo.money_transaction_form.repository.transaction.entity.ProtectionInfoModel
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDestination
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionDetails
import ru.alrevo.money_transaction_form.repository.transaction.entity.TransactionParty

// HTTP
fun CalculatedDetailsResponse.toStorageModel() =
    TransactionDetails(
        srcAmount = srcAmount?.let { DecimalFactory.valueOf(it, 2) },
        dstAmount = dstAmount?.let { DecimalFactory.valueOf(it, 2) },
        commission = commission?.firstOrNull()?.commissionDescription,
        convertRateAmount = convertRateAmount?.let { DecimalFactory.valueOf(it, 2) }
    )

/**
 * The caller's type argument goes in the third slot, while the method's own type is passed last
 * and the seventh argument is always null, so the two type values can differ.
 */
fun ExternalMethodGroup.Method.toTransactionParty(type: String, currencyId: Int) = TransactionParty(
    id.toString(),
    name,
    type,
    alias,
    typeDisplayName,
    currencyId,
    null,
    this.type
)

/**
 * Wraps the method in a destination with its id converted to Long; the other properties are copied
 * unchanged.
 */
fun ExternalMethodGroup.Method.toTransactionDestination() = TransactionDestination(
    TransactionDestination.Method(
        id = id.toLong(),
        type = this.type,
        name = this.name,
        iconUrl = this.iconUrl,
        commission = this.commission,
        currencies = this.currencies
    )
)

/**
 * Only id, type and currency are always present; number and amount are added only when non-null,
 * so a party with neither gives three keys.
 */
fun TransactionParty.toSourceNetworkModel(amount: Decimal<*> ? = null): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        this["srcMethod[id]"] = id
        this["srcMethod[type]"] = paymentGroupType ?: type
        this["srcMethod[currency]"] = currencyId.toString()
        number?.let {
            this["srcMethod[number]"] = it
        }
        amount?.let { amount ->
            this["srcMethod[amount]"] = amount.format()
        }
    }
}

/**
 * Shared by all transaction types; the transactionType argument only decides whether the amounts
 * from details and the field values go into the source map.
 */
fun TransactionParty.toSourceCreateNetworkModel(
    amount: Decimal<*>? = null,
    fields: List<Field>? = null,
    details: TransactionDetails? = null,
    transactionType: Transaction
): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        this["srcMethod[type]"] = this@toSourceCreateNetworkModel.paymentGroupType ?: type
        this["srcMethod[currencyId]"] = currencyId.toString()
        // A party with a paymentGroupType is identified by data[methodId] and gets no number key;
        // otherwise number is sent, or id when number is null.
        if (paymentGroupType != null) {
            this["srcMethod[data][methodId]"] = id
        } else {
            this["srcMethod[number]"] = number ?: id
        }
        // An explicit amount wins over details.srcAmount, so the calculated amount is only a
        // fallback.
        this["srcMethod[amount]"] = amount?.format() ?: details?.srcAmount.toString()
        // Withdrawals skip this block because toDestinationCreateNetworkModel puts the same
        // amounts and fields on the destination side for that type.
        if (transactionType != Transaction.WITHDRAWAL) {
            if (details != null) {
                this["srcMethod[data][src_amount]"] = details.srcAmount.toString()
                this["srcMethod[data][dst_amount]"] = details.dstAmount.toString()
            }

            // Keys come from field ids, so two fields with the same id leave only the last value
            // in the map.
            if (fields != null && fields.isNotEmpty()) {
                fields.forEach { field ->
                    this["srcMethod[data][${field.id}]"] = field.toNetworkValue().toString()
                }
            }
        }
    }

}

/**
 * transactionType is compared with each entry's transferType string; a string that matches none
 * leaves only currencyId and the optional amount.
 */
fun TransactionParty.toValidateFieldsSourceNetworkModel(amount: Decimal<*> ? = null, transactionType: String): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        this["srcMethod[currencyId]"] = currencyId.toString()
        amount?.let {
            this["srcMethod[amount]"] = it.format()
        }
        when (transactionType) {
            Transaction.WITHDRAWAL.transferType -> {
                this["srcMethod[type]"] = this@toValidateFieldsSourceNetworkModel.type
                this["srcMethod[number]"] = number ?: id
                accountTypeId?.let {
                    this["srcMethod[data][accountTypeId]"] = it.toString()
                }
                // isPurse ignores case, so a type of "Purse" also selects "7".
                this["srcMethod[data][methodId]"] =
                    if (this@toValidateFieldsSourceNetworkModel.type.isPurse()) "7" else "8"
            }
            Transaction.TRANSFER.transferType -> {
                this["srcMethod[type]"] = this@toValidateFieldsSourceNetworkModel.type
                this["srcMethod[number]"] = number ?: id
                this["srcMethod[data][methodId]"] =
                    if (this@toValidateFieldsSourceNetworkModel.type.isPurse()) "7" else "8"
                accountTypeId?.let {
                    this["srcMethod[data][accountTypeId]"] = it.toString()
                }
                purseTypeId?.let {
                    this["srcMethod[data][purseTypeId]"] = it.toString()
                }
            }
            // Deposits send id as methodId and never send a number key, unlike the withdrawal and
            // transfer branches.
            Transaction.DEPOSIT.transferType -> {
                this["srcMethod[type]"] = this@toValidateFieldsSourceNetworkModel.paymentGroupType ?: type
                this["srcMethod[data][methodId]"] = id
            }
        }
    }
}

/**
 * Mirrors the source validation builder, but each transaction type places its keys under dstMethod
 * instead.
 */
fun TransactionParty.toValidateFieldsDestinationNetworkModel(amount: Decimal<*> ? = null, transactionType: String): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        this["dstMethod[currencyId]"] = currencyId.toString()
        amount?.let { amount ->
            this["dstMethod[amount]"] = amount.format()
        }
        if (transactionType == Transaction.WITHDRAWAL.transferType) {
            this["dstMethod[data][methodId]"] = id
            this["dstMethod[type]"] = paymentGroupType ?: type
        } else if (transactionType == Transaction.TRANSFER.transferType) {
            // Transfers use the raw type here even when paymentGroupType is set, unlike the
            // withdrawal branch above.
            this["dstMethod[type]"] = type
            this["dstMethod[number]"] = number ?: id
            accountTypeId?.let {
                this["dstMethod[data][accountTypeId]"] = it.toString()
            }
            purseTypeId?.let {
                this["dstMethod[data][purseTypeId]"] = it.toString()
            }
        } else if (transactionType == Transaction.DEPOSIT.transferType) {
            this["dstMethod[type]"] = type
            this["dstMethod[number]"] = number ?: id
            if (isFXTM(BuildConfig.FLAVOR)) {
                // This overwrites the number set just above, so it has to stay after that line:
                // with isFXTM(BuildConfig.FLAVOR) true the display name, or the id when it is null, is what
                // gets sent.
                this["dstMethod[number]"] = displayName ?: id
                // In this branch both ids are always written, while the transfer branch adds them
                // only when they are non-null.
                this["dstMethod[data][accountTypeId]"] = accountTypeId.toString()
                this["dstMethod[data][purseTypeId]"] = purseTypeId.toString()
            }
        }
    }
}

/**
 * Case-insensitive match, e.g. "PURSE" and "purse" both return true.
 */
private fun String.isPurse() = this.equals("purse", true)

/**
 * The id is sent twice, as data[methodId] and as the number fallback when number is null.
 */
fun TransactionParty.toSourceCalculateNetworkModel(amount: Decimal<*>? = null): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        this["srcMethod[type]"] = this@toSourceCalculateNetworkModel.paymentGroupType ?: type
        this["srcMethod[currency]"] = currencyId.toString()
        this["srcMethod[data][methodId]"] = id
        this["srcMethod[number]"] = number ?: id
        amount?.let { amount ->
            this["srcMethod[amount]"] = amount.format()
        }
    }
}

/**
 * For withdrawals the field values are written twice: keyed by field id under dstMethod[data] and
 * as an indexed fields list.
 */
fun TransactionParty.toDestinationCreateNetworkModel(
    amount: Decimal<*>? = null,
    fields: List<Field>? = null,
    details: TransactionDetails? = null,
    transactionType: Transaction
): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        this["dstMethod[type]"] = this@toDestinationCreateNetworkModel.paymentGroupType ?: type
        this["dstMethod[currencyId]"] = currencyId.toString()
        if (paymentGroupType != null) {
            this["dstMethod[data][methodId]"] = id
        } else {
            this["dstMethod[number]"] = number ?: id
        }

        amount?.let { amount ->
            this["dstMethod[amount]"] = amount.format()
        }

        // Only withdrawals copy the amounts from details here; deposits outside the isFXTM flavor
        // and transfers get only the base keys.
        if (transactionType == Transaction.WITHDRAWAL) {
            if (details != null) {
                this["dstMethod[data][src_amount]"] = details.srcAmount.toString()
                this["dstMethod[data][dst_amount]"] = details.dstAmount.toString()
            }

            if (fields != null && fields.isNotEmpty()) {
                fields.forEach { field ->
                    this["dstMethod[data][${field.id}]"] = field.toNetworkValue().toString()
                }

                // Indexes follow list order, e.g. fields [a, b] give fields[0][name]=a and
                // fields[1][name]=b, and a null type or valueType becomes an empty string.
                fields.forEachIndexed { index, field ->
                    val value = field.toNetworkValue().toString()
                    this["fields[$index][name]"] = field.id
                    this["fields[$index][type]"] = field.type.orEmpty()
                    this["fields[$index][value]"] = value
                    this["fields[$index][value_type]"] = field.valueType.orEmpty()
                }
            }
        } else if (transactionType == Transaction.DEPOSIT && isFXTM(BuildConfig.FLAVOR)) {
            this["dstMethod[data][methodId]"] = id
            this["dstMethod[data][accountTypeId]"] = accountTypeId.toString()
            fields?.forEachIndexed { index, field ->
                val value = field.toNetworkValue().toString()
                this["fields[$index][name]"] = field.id
                this["fields[$index][type]"] = field.type.orEmpty()
                this["fields[$index][value]"] = value
                this["fields[$index][value_type]"] = field.valueType.orEmpty()
            }
        }
    }
}

/**
 * Unlike the create builder, number and methodId are always both written here whether or not
 * paymentGroupType is set.
 */
fun TransactionParty.toDestinationCalculateNetworkModel(
    amount: Decimal<*>? = null
): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        this["dstMethod[type]"] = this@toDestinationCalculateNetworkModel.paymentGroupType ?: type
        this["dstMethod[currency]"] = currencyId.toString()
        amount?.let { amount ->
            this["dstMethod[amount]"] = amount.format()
        }
        this["dstMethod[number]"] = number ?: id
        this["dstMethod[data][methodId]"] = id
        this["dstMethod[data][accountTypeId]"] = accountTypeId.toString()
    }
}

/**
 * Single-entry maps for request parameters; the two Int variants below produce Map<String, Int>.
 */
fun String.toTransferIdRequestFormat() = mapOf<String, String>("transferId" to this)
fun String.toTransferAliasRequestFormat() = mapOf<String, String>("alias" to this)
fun String.toTransferTypeRequestFormat() = mapOf("transferType" to this)
fun String.toSessionRequestFormat() = mapOf<String, String>("session" to this)
fun String.toTypeRequestFormat() = mapOf("type" to this)
fun Int.toTransitRequestFormat() = mapOf("isTransit" to this)
fun Int.toCurrencyRequestFormat() = mapOf("currency" to this)

/**
 * Exact, case-sensitive match against the constant names; unlike valueOf, an unknown string
 * returns null instead of throwing.
 */
fun String.toTransactionDstDirection(): TransactionDestination.Direction? {
    TransactionDestination.Direction.values().forEach { direction ->
        if (this == direction.name) return direction
    }
    return null
}

fun TransactionParty.toValidateSourceModel(isDepositFlow: Boolean): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        this["srcMethod[type]"] = this@toValidateSourceModel.paymentGroupType ?: type
        // Here methodId prefers number over id, unlike the other builders, which send id as
        // methodId.
        this["srcMethod[data][methodId]"] = number ?: id
        this["srcMethod[currencyId]"] = currencyId.toString()
        this["srcMethod[number]"] = number ?: id
        // Outside the deposit flow, a non-null number is also copied into a dstMethod key, so the
        // returned source map can contain a destination entry.
        if (this@toValidateSourceModel.number != null && !isDepositFlow) {
            this["dstMethod[number]"] = this@toValidateSourceModel.number
        }
    }
}

/**
 * Sends only type, currency and number, with id standing in when number is null.
 */
fun TransactionParty.toValidateDestinationModel(): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        this["dstMethod[type]"] = this@toValidateDestinationModel.paymentGroupType ?: type
        this["dstMethod[currencyId]"] = currencyId.toString()
        this["dstMethod[number]"] = number ?: id
    }
}

/**
 * Info requests send method_id with number preferred over id, and the currency goes under currency
 * rather than currencyId.
 */
fun TransactionParty.toInfoSourceModel(): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        this["srcMethod[type]"] = paymentGroupType ?: type
        this["srcMethod[method_id]"] = number ?: id
        this["srcMethod[currency]"] = currencyId.toString()
    }
}

/**
 * Unlike the source info builder, method_id is always the id here, even when number is set.
 */
fun TransactionParty.toInfoDestinationModel(): Map<String, String> {
    return mutableMapOf<String, String>().apply {
        this["dstMethod[type]"] = paymentGroupType ?: type
        this["dstMethod[method_id]"] = id
        this["dstMethod[currency]"] = currencyId.toString()
    }
}

//Protection
fun ProtectionResponse.mapToProtectionModel() = ProtectionInfoModel(
    infoPath = infoPath,
    checksum = checksum,
    code = code?.mapToCodeModel(),
    dstMethod = dstMethod,
    sessionID = sessionID,
    transferID = transferID
)

/**
 * Nested validation and delivery responses are mapped only when present, otherwise the model keeps
 * null.
 */
fun ProtectionResponse.CodeResponse.mapToCodeModel() = ProtectionInfoModel.CodeModel(
    codeAvailable = codeAvailable,
    codeExpiresIn = codeExpiresIn,
    availableOptions = availableOptions,
    codeLifetime = codeLifetime,
    codeValidation = codeValidation?.mapToCodeValidationModel(),
    deliveryPath = deliveryPath,
    deliveryProtection = deliveryProtection?.mapToCodeValidationModel()
)

/**
 * Several receivers share the name mapToCodeValidationModel; Kotlin picks the overload from the
 * receiver's static type, and each overload returns a different model class.
 */
fun ProtectionResponse.CodeValidationResponse.mapToCodeValidationModel() =
    ProtectionInfoModel.CodeValidationModel(
        codeAlphabet = codeAlphabet,
        length = length
    )

/**
 * Maps the timer and captcha children recursively through the same-named overloads below.
 */
fun ProtectionResponse.DeliveryProtectionResponse.mapToCodeValidationModel() =
    ProtectionInfoModel.DeliveryProtectionModel(
        infoPath = infoPath,
        checksum = checksum,
        timer = timer?.mapToCodeValidationModel(),
        captcha = captcha?.mapToCodeValidationModel()
    )

/**
 * Copies both timing values unchanged.
 */
fun ProtectionResponse.TimerResponse.mapToCodeValidationModel() =
    ProtectionInfoModel.TimerModel(
        remainingTime = remainingTime,
        blockTime = blockTime
    )

/**
 * Keeps only the delivery path.
 */
fun ProtectionResponse.CaptchaResponse.mapToCodeValidationModel() =
    ProtectionInfoModel.CaptchaModel(deliveryPath = deliveryPath)
