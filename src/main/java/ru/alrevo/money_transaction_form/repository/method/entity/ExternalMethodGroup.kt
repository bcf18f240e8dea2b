package ru.alrevo.money_transaction_form.repository.method.entity

/**
 * Represents a group of external methods
 */
data class ExternalMethodGroup(
    val id: String,
    val name: String,
    val methods: List<Method>
) {

    /**
     * External method
     */
    data class Method(
        val id: Long,
        val name: String,
        val type: String,
        val isPopular: Boolean,
        val useNativeForm: Boolean,
        val alias: String,
        val typeDisplayName: String,
        val iconUrl: String?,
        val commission: String?,
        val currencies: List<CurrencyCodeAndAlias>,
        val webViewURLPath: String,
        val commissionTitle: String?
    )
}
