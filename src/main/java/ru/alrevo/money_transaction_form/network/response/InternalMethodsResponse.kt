/*
 * Models a JSON response that lists accounts in two groups, purse and trade, plus optional details
 * of the current account. Gson fills each property from the JSON key named in its @SerializedName
 * annotation.
 */
package ru.alrevo.money_transaction_form.network.response

import com.google.gson.annotations.SerializedName

/**
 * accountList has a non-null type, while currentAccountData is nullable, so callers must handle a
 * response with no current account.
 */
data class InternalMethodsResponse(

	@SerializedName("accountList")
	val accountList: AccountList,

	@SerializedName("currentAccountData")
	val currentAccountData: CurrentAccount?
) {
	/**
	 * Either list may be null, which is a different state from an empty list.
	 */
	data class AccountList(

        @SerializedName("purse")
		val purse: List<InternalMethod>?,

        @SerializedName("trade")
		val trade: List<InternalMethod>?
	)

	/**
	 * The balance stays the text string received from the JSON and is not parsed into a number.
	 * currencyId and currencyCode both describe the currency.
	 */
	data class InternalMethod(

        @SerializedName("id")
		val id: String,

        @SerializedName("displayName")
		val displayName: String,

        @SerializedName("alias")
		val alias: String,

        @SerializedName("typeDisplayName")
		val typeDisplayName: String,

        @SerializedName("balance")
		val balance: String,

        @SerializedName("currencyId")
		val currencyId: Int,

        @SerializedName("type")
		val type: String?,

        @SerializedName("img_url")
		val img_url: String?,

        @SerializedName("currencyCode")
		val currencyCode: String,

        @SerializedName("accountTypeId")
		val accountTypeId: Int?,

        @SerializedName("purseTypeId")
		val purseTypeId: Int?
	)

	/**
	 * Has the same keys as InternalMethod except img_url. Every property except currencyCode is
	 * nullable.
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
		val currencyId: Int?,

		@SerializedName("currencyCode")
		val currencyCode: String,

		@SerializedName("accountTypeId")
		val accountTypeId: Int?,

		@SerializedName("purseTypeId")
		val purseTypeId: Int?
	)
}
