package ru.alrevo.payment.network

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import ru.alrevo.payment.model.network.response.payture.PaytureResponse

/**
 * The card processor's wallet API: its answers are XML, read by the "Xml" Retrofit into
 * PaytureResponse.
 */
interface IPaytureService {

	@FormUrlEncoded
	@POST("vwapi/Add")
	fun addCard(@Field("VWID") vwid: String, @Field("DATA") data: String): Observable<PaytureResponse>
}
