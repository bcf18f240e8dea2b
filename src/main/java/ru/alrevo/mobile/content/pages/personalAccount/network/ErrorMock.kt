/*
 * Simulates failing account-opening calls by overriding two methods of PersonalMockService. The
 * coroutine call returns a negative response object straight away. The Rx call emits an HTTP 500
 * error carrying a JSON error body, six seconds after subscription.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.openAccount.openNewAcc.OpenNewAccResponse

class ErrorMock : PersonalMockService() {
    /**
     * Body of the simulated 500 response, so callers that parse the error body see the
     * duplicate-account code and the module name.
     */
    private val errorCreateNewAcc =
        "{\n    \"error\": {\n        \"code\": \"TRADE_ACCOUNT_DUPLICATE_ERROR\",\n        \"message\": \"Unknown error\"\n    },\n    \"module\": \"GttTradeAccountBundle\"\n}"


    override suspend fun openDefaultDemoAccount(
        accName: String,
        currency: String,
        balance: Double
    ): OpenNewAccResponse {
        return OpenNewAccResponse(false, null)
    }

    override fun openAccountPost(
        accName: String,
        currency: String,
        balance: Double?
    ): Observable<ResponseBody> {
        // delayError = true delays the error by six seconds on RxJava's computation scheduler.
        // With false, the error would skip the delay and arrive at once, because the source emits
        // no items.
        return Observable.error<ResponseBody>(
            HttpException(
                Response.error<Any>(
                    500,
                    ResponseBody.create("application/json".toMediaTypeOrNull(), errorCreateNewAcc)
                )
            )
        ).delay(6, TimeUnit.SECONDS, true)
    }

}
