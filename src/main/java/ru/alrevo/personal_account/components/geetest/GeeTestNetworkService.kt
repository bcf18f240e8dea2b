/*
 * Retrofit endpoint that POSTs to a locale-prefixed captcha path and returns the backend's new
 * captcha data.
 */
package ru.alrevo.personal_account.components.geetest

import retrofit2.Call
import retrofit2.http.POST
import retrofit2.http.Path
import ru.alrevo.personal_account.components.geetest.models.NewCaptchaResponse

interface GeeTestNetworkService {
    @POST("{use_locale}/captcha/")
    fun getNewCaptcha(@Path("use_locale") use_locale: String): Call<NewCaptchaResponse>
}
