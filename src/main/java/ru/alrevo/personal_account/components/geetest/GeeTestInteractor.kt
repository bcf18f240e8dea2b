/*
 * Drives the GeeTest SDK dialog and reports its outcome to a single result listener. initCaptcha
 * builds the SDK utils and config. When the user presses the captcha button, onButtonClick fetches
 * first-stage data from the backend, stores it on the config bean and lets the SDK continue with
 * getGeetest. onDialogResult turns the SDK result into a GeeTestChallenge on success; parse
 * errors, rejected server responses and network failures go to onGeeTestCaptchaFailure, and
 * closing the dialog goes to onCaptchaClosed. Calls run in this order: initCaptcha,
 * setGeeTestCaptchaResultListener, startCaptchaFlow, and finally destroyCaptchaFlow.
 */
package ru.alrevo.personal_account.components.geetest

import android.content.Context
import com.geetest.sdk.GT3ConfigBean
import com.geetest.sdk.GT3ErrorBean
import com.geetest.sdk.GT3GeetestUtils
import com.geetest.sdk.GT3Listener
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.alrevo.AppConfig
import ru.alrevo.common.injection.isTrue
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge
import ru.alrevo.personal_account.components.geetest.models.NewCaptchaModel
import ru.alrevo.personal_account.components.geetest.models.NewCaptchaResponse
import timber.log.Timber

class GeeTestInteractor(
    val captchaService: GeeTestNetworkService,
    private val appConfig: AppConfig
) {

    /**
     * Null before initCaptcha and after destroyCaptchaFlow; every use goes through ?., so calls in
     * those states do nothing.
     */
    private var gt3GeeTestUtils: GT3GeetestUtils? = null
    /**
     * Only one listener at a time; it is cleared by detachView or destroyCaptchaFlow, and SDK
     * callbacks after that reach no one.
     */
    private var resultListener: GeeTestCaptchaResultListener? = null

    /**
     * Must run before startCaptchaFlow, because that call only reaches the utils instance created
     * here.
     */
    fun initCaptcha(context: Context) {
        gt3GeeTestUtils = GT3GeetestUtils(context)

        // Configs
        val gt3ConfigBean = GT3ConfigBean().apply {
            this.pattern = 1
            isCanceledOnTouchOutside = false
            // The same app locale is also sent as the path segment in getNewCaptcha.
            lang = appConfig.localeApp
            timeout = 10000
            webviewTimeout = 10000

            listener = object : GT3Listener() {

                override fun onDialogReady(duration: String) {
                    Timber.i("GT3BaseListener-->onDialogReady-->$duration")
                }

                override fun onReceiveCaptchaCode(code: Int) {
                    Timber.i("GT3BaseListener-->onReceiveCaptchaCode-->$code")
                }

                override fun onDialogResult(result: String) {
                    Timber.i("GT3BaseListener-->onDialogResult-->$result")
                    // A result is accepted only if it parses as JSON holding all three geetest_
                    // keys; a string without geetest_validate, for example, gives null and shows
                    // the failed dialog.
                    val apiChallenge = createApi2CaptchaChallenge(result)
                    if (apiChallenge != null) {
                        gt3GeeTestUtils?.showSuccessDialog()
                        resultListener?.onGeeTestCaptchaCompleted(apiChallenge)
                    } else {
                        gt3GeeTestUtils?.showFailedDialog()
                        resultListener?.onGeeTestCaptchaFailure(result)
                    }
                }

                override fun onStatistics(result: String) {
                    Timber.i("GT3BaseListener-->onStatistics-->$result")
                }

                override fun onClosed(num: Int) {
                    Timber.i("GT3BaseListener-->onClosed-->$num")
                    // Every close is reported whatever num holds, and CaptchaHandler turns it into
                    // a null result.
                    resultListener?.onCaptchaClosed()
                }

                override fun onSuccess(result: String) {
                    Timber.i("GT3BaseListener-->onSuccess-->$result")
                }

                override fun onFailed(errorBean: GT3ErrorBean) {
                    Timber.i("GT3BaseListener-->onFailed-->$errorBean")
                }

                override fun onButtonClick() {
                    Timber.i("GT3BaseListener-->onButtonClick-->")
                    // First stage: ask the backend for new captcha data in the app locale; the SDK
                    // continues only once getGeetest is called below.
                    captchaService.getNewCaptcha(appConfig.localeApp)
                        .enqueue(object : Callback<NewCaptchaResponse> {
                            override fun onResponse(call: Call<NewCaptchaResponse>, response: Response<NewCaptchaResponse>) {
                                // Both rejecting branches pass the server's text, which may be
                                // null, to the listener as the error.
                                if (response.body()?.success.isTrue()) {
                                    val api1Json = createApi1Json(response)

                                    if (newCaptchaIsValid(response.body()?.captcha) && api1JsonIsValid(api1Json)) {
                                        // setApi1Json resolves to the enclosing GT3ConfigBean from
                                        // apply, so the JSON lands on the config that was passed
                                        // to init, and getGeetest then continues the SDK flow with
                                        // it.
                                        setApi1Json(api1Json)
                                        gt3GeeTestUtils?.getGeetest()
                                    } else {
                                        dismissGeeTestDialog(response.body()?.text)
                                    }
                                }
                                else {
                                    dismissGeeTestDialog(response.body()?.text)
                                }
                            }

                            // A network error ends the flow the same way as a rejected response,
                            // with the exception message as the error.
                            override fun onFailure(call: Call<NewCaptchaResponse>, t: Throwable) {
                                dismissGeeTestDialog(t.localizedMessage)
                            }
                        })
                }
            }
        }

        // Init gt3 dialog
        gt3GeeTestUtils?.init(gt3ConfigBean)
    }

    /**
     * Ends the flow as a failure: closes the SDK dialog and then hands error, possibly null, to
     * the listener.
     */
    private fun dismissGeeTestDialog(error: String?) {
        gt3GeeTestUtils?.getGeetest()
        gt3GeeTestUtils?.dismissGeetestDialog()
        resultListener?.onGeeTestCaptchaFailure(error)
    }

    fun isNewCaptchaAvailable(): Boolean {
        return true
    }

    private fun api1JsonIsValid(api1Json: JSONObject?): Boolean {
        return api1Json != null
    }

    private fun newCaptchaIsValid(captcha: NewCaptchaModel?): Boolean {
        return captcha != null
    }

    /**
     * getString throws when a key is missing, so any absent field lands in the catch and yields
     * null.
     */
    private fun createApi2CaptchaChallenge(result: String): GeeTestChallenge? {
        return try {
            val jsonObject = JSONObject(result)
            val challenge = jsonObject.getString("geetest_challenge")
            val seccode = jsonObject.getString("geetest_seccode")
            val validate = jsonObject.getString("geetest_validate")
            GeeTestChallenge(challenge, seccode, validate)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Returns null when there is no body, when toJsonString returns null, or when the text is not
     * a JSON object.
     */
    private fun createApi1Json(response: Response<NewCaptchaResponse>): JSONObject? {
        return response.body()?.toJsonString()?.let {
            try {
                JSONObject(it)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    fun startCaptchaFlow() {
        gt3GeeTestUtils?.startCustomFlow()
    }

    fun setGeeTestCaptchaResultListener(listener: GeeTestCaptchaResultListener) {
        resultListener = listener
    }

    /**
     * Drops only the listener and keeps the SDK instance, unlike destroyCaptchaFlow.
     */
    fun detachView() {
        resultListener = null
    }

    /**
     * After this call, initCaptcha must run again before another flow can start.
     */
    fun destroyCaptchaFlow() {
        gt3GeeTestUtils?.destory()
        gt3GeeTestUtils = null
        resultListener = null
    }

    interface GeeTestCaptchaResultListener {
        fun onGeeTestCaptchaCompleted(captchaChallenge: GeeTestChallenge)

        fun onGeeTestCaptchaFailure(error: String? = null)
        /**
         * The default does nothing, so implementers that don't override it ignore dialog closes.
         */
        fun onCaptchaClosed() {}
    }
}
