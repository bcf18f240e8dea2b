/*
 * Gson-mapped response wrapper with a success flag and a Data payload; both stay null when their
 * JSON keys are absent.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.balance

import com.google.gson.annotations.SerializedName

data class Balance(

	@SerializedName("success") var success: Boolean?,
	@SerializedName("data"    ) var data    : Data?

)
