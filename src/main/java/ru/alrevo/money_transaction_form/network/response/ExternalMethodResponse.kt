/*
 * Describes the JSON body of one response as nested Gson-mapped classes: a list of payment groups
 * whose items each carry their own currencies, plus the current account and a title-and-text hint.
 * Every property names its JSON key with @SerializedName, so a Kotlin name can differ from its
 * key, and nullable properties whose keys are absent stay null.
 */
package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.SerializedName

data class ExternalMethodResponse(
    @SerializedName("paymentGroups")
    val paymentGroups: List<PaymentGroup>?,
    @SerializedName("currentAccountData")
    val currentAccountData: CurrentAccount?,
    @SerializedName("info")
    val info: HintInfo?,
) {
    data class PaymentGroup(
        @SerializedName("groupName")
        val groupName: String?,
        @SerializedName("groupList")
        val groupList: List<GroupItem>?,
    ) {
        data class GroupItem(
            @SerializedName("id")
            val id: Long?,
            @SerializedName("displayName")
            val displayName: String?,
            @SerializedName("alias")
            val alias: String?,
            @SerializedName("type")
            val type: String?,
            @SerializedName("isPopular")
            val isPopular: Boolean?,
            @SerializedName("useNativeForm")
            val useNativeForm: Boolean?,
            @SerializedName("comment")
            val comment: String?,
            @SerializedName(value = "img_icon", alternate = ["imgIcon"])
            val iconUrl: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("currencyIds")
            val currencyIds: List<Currency>?,
            @SerializedName("webViewURLPath")
            val webViewURLPath: String?,
            @SerializedName("commissionTitle")
            val commissionTitle: String?,
        ) {
            data class Currency(
                @SerializedName("id")
                val id: Long?,
                @SerializedName("alias")
                val alias: String?,
                @SerializedName("img_icon")
                val imageUrl: String?,
                @SerializedName("minAmount")
                val minAmount: Long?,
                @SerializedName("maxAmount")
                val maxAmount: Long?,
            )
        }
    }

    data class CurrentAccount(
        @SerializedName("id")
        val id: String?,
        @SerializedName("displayName")
        val displayName: String?,
        @SerializedName("alias")
        val alias: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("typeDisplayName")
        val typeDisplayName: String?,
        @SerializedName("balance")
        val balance: String?,
        @SerializedName("currencyId")
        val currencyId: Int?,
        @SerializedName("currencyCode")
        val currencyCode: String,
        @SerializedName("accountTypeId")
        val accountTypeId: Int?,
        @SerializedName("purseTypeId")
        val purseTypeId: Int?,
    )

    data class HintInfo(
        @SerializedName("title")
        val title: String?,
        @SerializedName("text")
        val description: String?,
    )
}
