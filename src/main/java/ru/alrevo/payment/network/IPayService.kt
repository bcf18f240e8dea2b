/*
 * Declares the Retrofit endpoints of the payment backend: deposit preparation, auth tokens,
 * payment history, card list, card settings and removal, order creation, amount calculation,
 * validation and transfer creation. Every path starts with a {locale} segment filled from the
 * locale argument. Every call returns an RxJava Observable of the raw ResponseBody, so turning
 * bodies into typed results is left to the caller. Each call with @Field parameters is marked
 * @FormUrlEncoded and sends bracketed keys such as srcAccount[data][methodId] as literal form
 * field names.
 */
package ru.alrevo.payment.network

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import ru.alrevo.payment.network.manager.UserAgent

/**
 * createOrder, calculateSrc, calculateDst and validate send the same srcAccount and dstAccount
 * keys. createOrder also sends srcAccount[data][payment_system_account_number], and it and
 * validate both send srcAmount and dstAmount.
 */
interface IPayService {

	// region pay

	@GET("{locale}/payment/api/deposit/")
	fun preparation(@Path("locale") locale: String): Observable<ResponseBody>

	/**
	 * Posts to auth_token with no body; geAuthorizationTokenWithUserAgent below uses the same path
	 * but sends a UserAgent object as the body, serialized by the converter of the Retrofit
	 * instance.
	 */
	@POST("{locale}/private/auth_token/")
	fun geAuthorizationToken(@Path("locale") locale: String): Observable<ResponseBody>

	// endregion pay

	@POST("{locale}/private/auth_token/")
	fun geAuthorizationTokenWithUserAgent(@Path("locale") locale: String, @Body body: UserAgent): Observable<ResponseBody>

	// region dialog_history
	@GET("{locale}/payment/history/list/~json")
	fun getHistoryList(@Path("locale") locale: String, @Query("page") page: Int, @Query("perPage") perPage: Int, @Query("account") account: String): Observable<ResponseBody>
	// endregion dialog_history

	// region add_card
	@GET("{locale}/payment/api/card/list/")
	fun getCardList(@Path("locale") locale: String): Observable<ResponseBody>

	/**
	 * A plain GET like getCardList, with only the locale path segment and no query parameters.
	 */
	@GET("{locale}/payment/api/card/settings/")
	fun getCardSettings(@Path("locale") locale: String): Observable<ResponseBody>

	@FormUrlEncoded
	@POST("{locale}/payment/api/card/remove/")
	fun deleteCard(@Path("locale") locale: String, @Field("cardId") cardId: String): Observable<ResponseBody>

	// endregion add_card

	// region order
	@FormUrlEncoded
	@POST("{locale}/payment/api/deposit/server_fields/get/")
	fun createOrder(@Path("locale") locale: String,
	                @Field("transferType") transferType: String,
	                @Field("paymentToken") paymentToken: String,

	                @Field("srcAccount[type]") srcAccType: String,
	                @Field("srcAccount[currencyId]") srcAccCurrencyId: String,
	                @Field("srcAccount[data][methodId]") srcAccDataMethodId: String,
	                @Field("srcAccount[data][payment_system_account_number]") srcAccSystemNumber: String,

	                @Field("dstAccount[type]") dstAccType: String,
	                @Field("dstAccount[number]") dstAccNumber: String,
	                @Field("dstAccount[currencyId]") dstAccCurrencyId: String,
	                @Field("dstAccount[data][methodId]") dstAccDataMethodId: String,

	                @Field("srcAmount") srcAmount: String,
	                @Field("dstAmount") dstAmount: String
	): Observable<ResponseBody>
	// endregion order

	// region calculation
	@FormUrlEncoded
	@POST("{locale}/payment/api/deposit/calculate/")
	fun calculateSrc(@Path("locale") locale: String,
	                 @Field("transferType") transferType: String,
	                 @Field("paymentToken") paymentToken: String,

	                 @Field("srcAccount[type]") srcAccType: String,
	                 @Field("srcAccount[currencyId]") srcAccCurrencyId: String,
	                 @Field("srcAccount[data][methodId]") srcAccDataMethodId: String,

	                 @Field("dstAccount[type]") dstAccType: String,
	                 @Field("dstAccount[number]") dstAccNumber: String,
	                 @Field("dstAccount[currencyId]") dstAccCurrencyId: String,
	                 @Field("dstAccount[data][methodId]") dstAccDataMethodId: String,

	                 @Field("srcAmount") srcAmount: String
	): Observable<ResponseBody>

	/**
	 * Same endpoint and fields as calculateSrc except the last: this variant sends dstAmount where
	 * calculateSrc sends srcAmount, so each request carries exactly one of the two amounts.
	 */
	@FormUrlEncoded
	@POST("{locale}/payment/api/deposit/calculate/")
	fun calculateDst(@Path("locale") locale: String,
	                 @Field("transferType") transferType: String,
	                 @Field("paymentToken") paymentToken: String,

	                 @Field("srcAccount[type]") srcAccType: String,
	                 @Field("srcAccount[currencyId]") srcAccCurrencyId: String,
	                 @Field("srcAccount[data][methodId]") srcAccDataMethodId: String,

	                 @Field("dstAccount[type]") dstAccType: String,
	                 @Field("dstAccount[number]") dstAccNumber: String,
	                 @Field("dstAccount[currencyId]") dstAccCurrencyId: String,
	                 @Field("dstAccount[data][methodId]") dstAccDataMethodId: String,

	                 @Field("dstAmount") dstAmount: String
	): Observable<ResponseBody>
	// endregion calculation

	@FormUrlEncoded
	@POST("{locale}/payment/api/deposit/validate/")
	fun validate(@Path("locale") locale: String,
	             @Field("transferType") transferType: String,
	             @Field("paymentToken") paymentToken: String,

	             @Field("srcAccount[type]") srcAccType: String,
	             @Field("srcAccount[currencyId]") srcAccCurrencyId: String,
	             @Field("srcAccount[data][methodId]") srcAccDataMethodId: String,

	             @Field("dstAccount[type]") dstAccType: String,
	             @Field("dstAccount[number]") dstAccNumber: String,
	             @Field("dstAccount[currencyId]") dstAccCurrencyId: String,
	             @Field("dstAccount[data][methodId]") dstAccDataMethodId: String,

	             @Field("srcAmount") srcAmount: String,
	             @Field("dstAmount") dstAmount: String
	): Observable<ResponseBody>

	/**
	 * Unlike the deposit calls, this sends paymentMethod instead of transferType and no account
	 * fields. The transaction token goes under the bracketed key
	 * additionalData[transaction_payment_token].
	 */
	@FormUrlEncoded
	@POST("{locale}/payment/api/deposit/transfer/create/")
	fun transferCreate(@Path("locale") locale: String,
					   @Field("paymentMethod") paymentMethod: String,
					   @Field("paymentToken") paymentToken: String,
					   @Field("additionalData[transaction_payment_token]") transactionData: String
	): Observable<ResponseBody>

}
