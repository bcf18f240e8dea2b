/*
 * Gson maps one trading account's JSON object onto this class, matching each property by its
 * SerializedName key rather than by the Kotlin name.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.trading

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null;
 * typeDisplayName and registrationDate read the keys accountTypeDisplayName and regDate.
 * leveragesList may also hold null entries. All properties are var, so callers can change a parsed
 * account in place.
 */
data class TradingAcc(
    @SerializedName("number")
    var number: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("accountTypeDisplayName")
    var typeDisplayName: String?,
    @SerializedName("platformType")
    var platformType: String?,
    @SerializedName("isTradingInAppEnable")
    var isTradingInAppEnable: Boolean?,
    @SerializedName("platformDisplayName")
    var platformDisplayName: String?,
    @SerializedName("equity")
    var equity: Double?,
    @SerializedName("balance")
    var balance: Double?,
    @SerializedName("currency")
    var currency: String?,
    @SerializedName("isShownAtMainPage")
    var isShownAtMainPage: Boolean?,
    @SerializedName("leverage")
    var leverage: Int?,
    @SerializedName("leveragesList")
    var leveragesList: List<Int?>?,
    @SerializedName("isDemo")
    var isDemo: Boolean?,
    @SerializedName("regDate")
    var registrationDate: RegistrationDate?,
    @SerializedName("serverDisplayName")
    var serverDisplayName: String?,
    @SerializedName("isActive")
    var isActive: Boolean?,
    @SerializedName("minDeposit")
    var minDeposit: Double?,
    @SerializedName("password")
    var password: String?
)
