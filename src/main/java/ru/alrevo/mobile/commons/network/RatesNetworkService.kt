/*
 * Declares the Retrofit endpoints for rate data. The informer arrives wrapped in Response, while
 * trading accounts come back as an unparsed raw body.
 */
package ru.alrevo.mobile.commons.network

import io.reactivex.Observable

import okhttp3.ResponseBody

import retrofit2.http.GET

import ru.alrevo.mobile.commons.model.rates.Informer

interface RatesNetworkService {

    @GET("informer/rates/last/groups/")
    fun getInformer(): Observable<Response<Informer>>

    @GET("accounts/trading/")
    fun getMtAccounts(): Observable<ResponseBody>

}
