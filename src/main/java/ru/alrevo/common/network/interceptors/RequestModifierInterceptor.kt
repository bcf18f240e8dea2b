/*
 * Adds device and app identification headers to every outgoing OkHttp request, then passes the
 * request down the chain. intercept copies the request and appends the installation id (empty text
 * when none was given), the device id and an emulator flag, and it replaces User-Agent. Two
 * helpers can rewrite a request body: one merges a key into a JSON body, and the other turns
 * form-encoded pairs into a JSON object.
 */
package ru.alrevo.common.network.interceptors

import extensions.checkIsEmulator
import extensions.getDeviceId
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import ru.alrevo.common.utils.stringOf

class RequestModifierInterceptor(
    val userAgent: String,
    val appInstallId: String?
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
        // addHeader keeps any earlier values under the same name, while header replaces whatever
        // User-Agent the caller or OkHttp set.
        newRequest.addHeader("x-appinstallationid", appInstallId ?: "")
            .addHeader("D-Header", getDeviceId())
            .addHeader("S-Header", if (checkIsEmulator()) "1" else "0")
            .header("User-Agent", userAgent)

        return chain.proceed(newRequest.build())
    }

    private fun addBodyParamToJson(requestBody: RequestBody, key: String, value: String): RequestBody {
        val content = requestBody.stringOf()
        try {
            val jsonObject = JSONObject(content)
            jsonObject.put(key, value)
            return RequestBody.create(requestBody.contentType(), jsonObject.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // On a JSON parse failure the original body object is returned instead of a rebuilt one.
        return requestBody
    }


    private fun addBodyParamToFormData(requestBody: RequestBody, key: String, value: String): RequestBody {
        val bodyParamsMap = requestBodyToMap(requestBody)
        bodyParamsMap[key] = value
        val json = JSONObject()
        for ((key1, value1) in bodyParamsMap) {
            json.put(key1, value1)
        }

        // The result is JSON text under the original body's content type; for example, a=1&b=2
        // plus key c and value 3 yields a JSON object holding a, b and c as strings.
        return json.toString().toRequestBody(requestBody.contentType())
    }

    fun requestBodyToMap(requestBody: RequestBody): MutableMap<String, String> {
        val bodyParamsMap = mutableMapOf<String, String>()
        val bodyStringParams = requestBody.stringOf()
        val bodyStringArray = bodyStringParams.split("&")
        for (i in bodyStringArray) {
            val paramKeyValue = i.split("=")
            // Pairs are split on & and then on =, with no URL decoding, and a repeated key keeps
            // its last value.
            bodyParamsMap[paramKeyValue[0]] = paramKeyValue[1]
        }
        return bodyParamsMap
    }
}
