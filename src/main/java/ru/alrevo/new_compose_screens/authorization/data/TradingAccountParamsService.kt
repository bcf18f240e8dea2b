/*
 * Declares the Retrofit endpoints for changing a trading account's leverage or trading password,
 * requesting a confirmation code, and listing trading accounts. The path placeholder here is
 * {locale}, and no use_locale field is repeated. Both edit calls take confirmCode as an optional
 * field that Retrofit drops when it is null, so the same method can be called with or without a
 * code.
 */
package ru.alrevo.new_compose_screens.authorization.data

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.alrevo.money_transaction_form.network.response.TradingAccountsResponse
import ru.alrevo.new_compose_screens.authorization.data.models.GetCodeResponse

/**
 * Взаимодействие с API изменения параметров торгового счета
 */
interface TradingAccountParamsService {

    @FormUrlEncoded
    @POST("{locale}/accounts/trading/code/")
    suspend fun requestConfirmationCode(
        @Header("x-signature") signatureId: String,
        @Path("locale") locale: String,
        @Field("typeTemplate") typeTemplate: String,
        @Field("sendType") sendType: String,
        @Field("captcha_challenge") captchaChallenge: String? = null,
        @Field("captcha_seccode") captchaSeccode: String? = null,
        @Field("captcha_validate") captchaValidate: String? = null,
        @Field("captcha_hash") captchaHash: String? = null
    ): GetCodeResponse

    /**
     * leverage is an Int written as decimal text, e.g. 100 is posted as "100".
     */
    @FormUrlEncoded
    @POST("{locale}/accounts/trading/edit/leverage/")
    suspend fun changeLeverage(
        @Path("locale") locale: String,
        @Field("platformType") platformType: String,
        @Field("accountNumber") accountNumber: String,
        @Field("leverage") leverage: Int,
        @Field("confirmCode") confirmCode: String? = null
    ): GetCodeResponse

    @FormUrlEncoded
    @POST("{locale}/accounts/trading/edit/password/")
    suspend fun changeTradingPassword(
        @Path("locale") locale: String,
        @Field("platformType") platformType: String,
        @Field("accountNumber") accountNumber: String,
        @Field("password") password: String,
        @Field("confirmCode") confirmCode: String? = null
    ): GetCodeResponse

    /**
     * Each filter is a nullable Int, and Retrofit omits null query values. Passing null for all
     * four requests the unfiltered list, while isDemo = 1 appends isDemo=1 to the query.
     */
    @GET("{locale}/accounts/trading/")
    suspend fun getAllTradingAccounts(
        @Path("locale") locale: String,
        @Query("isShownAtMainPage") isShownAtMainPage: Int?,
        @Query("page") page: Int?,
        @Query("perPage") perPage: Int?,
        @Query("isDemo") isDemo: Int?
    ): TradingAccountsResponse
}
