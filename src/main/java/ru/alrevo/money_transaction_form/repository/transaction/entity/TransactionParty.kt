/*
 * Holds one party of a money transaction, with its identifiers, display names, currency and
 * optional amount limits, and renders all fields as a single labelled line of text.
 */
package ru.alrevo.money_transaction_form.repository.transaction.entity

/**
 * Arguments from currency onward default to null and may be omitted, while name, number and
 * paymentGroupType are nullable but still have to be passed.
 */
data class TransactionParty(
    val id: String,
    val name: String?,
    val type: String,
    val alias: String,
    val typeDisplayName: String,
    val currencyId: Int,
    val number: String?,
    val paymentGroupType: String?,
    val currency: String? = null,
    val minAmount: Long? = null,
    val maxAmount: Long? = null,
    val purseTypeId: Int? = null,
    val accountTypeId: Int? = null,
    val displayName: String? = null,
) {
    /**
     * Replaces the data-class toString with its own field order, which differs from the
     * constructor order; a null field prints as the text null, so a missing name gives "name -
     * null".
     */
    override fun toString(): String = StringBuilder().apply {
        append("id - ");
        append(id);
        append(" name - ");
        append(name);
        append(" type - ");
        append(type);
        append(" alias - ");
        append(alias);
        append(" typeDisplayName - ");
        append(typeDisplayName);
        append(" displayName - ");
        append(displayName);
        append(" currencyId - ");
        append(currencyId);
        append(" number - ");
        append(number);
        append(" paymentGroupType - ");
        append(paymentGroupType);
        append(" currency - ");
        append(currency);
        append(" purseTypeId - ");
        append(purseTypeId);
        append("  accountTypeId - ");
        append(accountTypeId);
        append("  minAmount - ");
        append(minAmount);
        append(" maxAmount - ");
        append(maxAmount);
        append(" ");
    }.toString()
}
