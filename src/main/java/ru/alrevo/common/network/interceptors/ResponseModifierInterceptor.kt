/*
 * Passes each request on unchanged and rewrites only the status code of the response, keeping its
 * headers and body so callers can still read the error payload.
 */
package ru.alrevo.common.network.interceptors

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class ResponseModifierInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())

        // Client errors (4xx) are passed on as 200 responses
        if (!response.isSuccessful && response.code in 400..499) {
            response = response.newBuilder()
                .code(200)
                .build()
        }

        return response
    }
}
