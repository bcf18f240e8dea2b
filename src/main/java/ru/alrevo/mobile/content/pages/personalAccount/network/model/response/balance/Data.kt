/*
 * Gson-mapped payload with a client's id, names, status, decimal balance, integer bonus balance
 * and the isRAFAvailable flag. Every field is nullable, so a missing JSON key leaves that property
 * null.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.balance

import com.google.gson.annotations.SerializedName

data class Data(

	@SerializedName("clientId"      ) var clientId       : String?,
	@SerializedName("firstName"     ) var firstName      : String?,
	@SerializedName("lastName"      ) var lastName       : String?,
	@SerializedName("status"        ) var status         : String?,
	@SerializedName("balance"       ) var balance        : Double?,
	@SerializedName("bonusBalance"  ) var bonusBalance   : Int?,
	@SerializedName("isRAFAvailable") var isRAFAvailable : Boolean?

)
