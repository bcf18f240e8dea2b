/*
 * Holds the parsed JSON of a response that lists payment groups and the current account, filled by
 * Gson through the key named in each @SerializedName. Every property is nullable, so a key missing
 * from the JSON leaves null and readers must check each value.
 */
package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.SerializedName

data class MethodResponse(
    @SerializedName("paymentGroups")
    val paymentGroups: List<PaymentGroup>?,
    @SerializedName("currentAccountData")
    val currentAccountData: CurrentAccount?
) {
    /**
     * A named group; groupList holds its entries in JSON order.
     */
    data class PaymentGroup(
        @SerializedName("groupName")
        val groupName: String?,
        @SerializedName("groupList")
        val groupList: List<GroupItem>?
    ) {
        /**
         * The JSON key "img_icon" maps to iconUrl, and currencyIds holds full Currency objects
         * rather than bare ids.
         */
        data class GroupItem(
            @SerializedName("id")
            val id: Long?,
            @SerializedName("displayName")
            val displayName: String?,
            @SerializedName("alias")
            val alias: String?,
            @SerializedName("type")
            val type: String?,
            @SerializedName("comment")
            val comment: String?,
            @SerializedName("img_icon")
            val iconUrl: String?,
            @SerializedName("description")
            val description: String?,
            @SerializedName("currencyIds")
            val currencyIds: List<Currency>?
        ) {
            /**
             * Here "img_icon" maps to imageUrl.
             */
            data class Currency(
                @SerializedName("id")
                val id: Long?,
                @SerializedName("alias")
                val alias: String?,
                @SerializedName("img_icon")
                val imageUrl: String?
            )
        }
    }

    /**
     * The id arrives as a String, unlike the Long ids above; balance is also kept as a String,
     * while currencyId is an Int.
     */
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
        val currencyId: Int?
    )
}
