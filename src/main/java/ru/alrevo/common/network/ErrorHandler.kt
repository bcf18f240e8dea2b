/*
 * Turns raw Retrofit response bodies into typed objects and sends every recognised server error to
 * one shared stream of ErrorCode values. Callers wrap a request with checkAuthAndMap. It reads the
 * body, checks it against the ErrorKey substrings in a fixed order, and then does one of three
 * things: emits the parsed object, emits nothing while publishing an ErrorCode, or re-runs the
 * upstream after the user logs in again. HTTP and IO failures become ErrorCode events in
 * httpErrorHandle and are still passed downstream as errors. Each ErrorCode instance is reused and
 * its description is overwritten just before each publish, so a listener reading it sees the text
 * set for the latest event of that code.
 */
package ru.alrevo.common.network

import android.content.Context

import com.google.gson.GsonBuilder

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.io.IOException

import kotlin.jvm.javaObjectType
import kotlin.reflect.KClass

import okhttp3.ResponseBody

import retrofit2.HttpException

import ru.alrevo.accountComponent.R
import ru.alrevo.common.extensions.fromJsonOrNull
import ru.alrevo.money_transaction_form.network.response.FieldListResponse
import ru.alrevo.payment.model.network.CalcValidationError
import ru.alrevo.payment.model.network.ErrorCode
import ru.alrevo.payment.model.network.ProfileError
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.state_observer.AuthState
import ru.alrevo.personal_account.components.registration.common.network.response.OpenNewAccResponse

class ErrorHandler constructor(private val appContext: Context, private val accManager: AccountManager) {
    /**
     * Markers are searched for as plain substrings of the body. A key without a closing quote
     * matches any error code that starts with that text, so INVESTMENT covers every code beginning
     * with INVESTMENT, while PAMM_STOP_TIME and DEFAULT_PUBLIC_ERROR match only their exact value.
     */
    object ErrorKey {
        const val ACCESS_DENIED = "access_denied"
        const val SESSION_EXPIRED = "session_expired"
        const val PAYMENT_ERROR = "PAYMENT_ERROR"
        const val SECOND_STEP = "\"error\":\"second_step\""
        const val PAMM_ERROR = "\"error\":\"PAMM.NOT_FOUND"
        const val PAMM_NOT_FOUND = "\"error\":\"PAMM.DEPOSIT_TO"
        const val PAMM_STOP_TIME = "\"error\":\"PAMM.STOP_TIME_PASSED\""
        const val PRODUCT_IS_NOT_TEST = "TEST_NOT_IDENTICAL"
        const val PROHIBITED = "\"error\":\"PAMM.INPUT_ON_FUND_PROHIBITED"
        const val ALREADY_HAVE_WAITING = "\"error\":\"PAMM.ALREADY_HAVE_WAITING_FUND_REQUEST_INPUT"
        const val INVESTMENT = "\"error\":\"INVESTMENT"
        const val DEFAULT_PUBLIC_ERROR = "\"error\":\"DEFAULT_PUBLIC_ERROR\""
        const val INSUFFICIENT_FREE_FUNDS ="\"error\":\"PAMM.INSUFFICIENT_FREE_FUNDS"
        const val SHOW_QUESTIONNAIRE="SHOW_QUESTIONNAIRE"
    }

    /**
     * Serialized because events arrive from IO threads inside the request chains and from the
     * auth-state subscription in init. A PublishSubject keeps no history, so a listener sees only
     * errors published after it subscribes.
     */
    private val errorSubject: Subject<ErrorCode> = PublishSubject.create<ErrorCode>().toSerialized()
    private val gson = GsonBuilder().create()
    private var authObservable: Observable<AuthState>

    init {
        // Built once and shared. Subscribing marks the state UNAUTHORIZED and opens the login
        // screen, then emits each later AUTHORIZED state. share() lets several requests that fail
        // with a session error at the same time wait on one login prompt while any of them is
        // subscribed.
        authObservable = Observable
                .fromCallable {
                    accManager.authSubject.onNext(AuthState.UNAUTHORIZED)
                    accManager.show(appContext)
                }
                .flatMap {
                    accManager.getAuthObserver()
                            .filter {
                                it == AuthState.AUTHORIZED
                            }
                }
                .share()

        // Lives as long as the account manager's subject. Every CANCELED auth state becomes an
        // AUTH_CANCELLED event for error listeners, and retry() resubscribes if this chain ever
        // errors.
        accManager.authSubject
                .filter {
                    it == AuthState.CANCELED
                }
                .map {
                    ErrorCode.AUTH_CANCELLED
                }
                .map {
                    errorSubject.onNext(it)
                }
                .retry()
                .subscribe()
    }

    /**
     * Entry point for callers. Work runs on the IO scheduler and the body goes through
     * mapToObject. Any error, including an IllegalStateException thrown there, goes to
     * httpErrorHandle, which publishes an ErrorCode only for HTTP and IO failures and then
     * re-emits the same error.
     */
    fun <T : Any> checkAuthAndMap(clazz: KClass<T>): ObservableTransformer<ResponseBody, T> {
        return ObservableTransformer { upstream ->

            upstream
                    .subscribeOn(Schedulers.io())
                    .compose(mapToObject(clazz))
                    .onErrorResumeNext(Function { throwable ->
                        httpErrorHandle<T>(throwable)
                    })
        }
    }

    /**
     * Lets other code report a failure on the same stream. A null throwable, or one with no
     * message, falls back to the generic server error text.
     */
    fun pushUnknownErrorEvent(e: Throwable?) {
        val message = e?.message
                ?: appContext.getString(R.string.alrevo_sdk_server_error_descr)

        ErrorCode.UNKNOWN_ERROR.description = message
        errorSubject.onNext(ErrorCode.UNKNOWN_ERROR)
    }

    /**
     * hide() returns a view that cannot be cast back to the subject, so only this class can
     * publish.
     */
    fun getErrorObservable(): Observable<ErrorCode> = errorSubject.hide()

    /**
     * string() reads and consumes each body, so the text is kept in responseBody and all later
     * checks use that copy. The when branches are tested top to bottom and the first match wins.
     * For example, a body containing both access_denied and PAYMENT_ERROR is handled as an auth
     * error.
     */
    private fun <T : Any> mapToObject(clazz: KClass<T>): ObservableTransformer<ResponseBody, T> =
            ObservableTransformer { sourceObservable ->
                sourceObservable
                        .flatMap { body ->
                            val responseBody: String = body.string()

                            // Checked after reading so the exception message carries the body. A
                            // non-JSON body never reaches the error matching or Gson, and its
                            // exception only reaches the caller's onError.
                            if (!checkResponseIsJson(body))
                                throw IllegalStateException("Object is not json response :: $responseBody")

                            when {

                                // After each AUTHORIZED state, the original upstream is subscribed
                                // again through checkAuthAndMap. The new response is checked by
                                // the same rules, including another login prompt if the session
                                // error repeats.
                                responseBody.contains(ErrorKey.ACCESS_DENIED) ||
                                        responseBody.contains(ErrorKey.SESSION_EXPIRED) -> { // доп логика, если ошибка авторизации

                                    authObservable
                                            .flatMap {
                                                sourceObservable
                                            }
                                            .compose(checkAuthAndMap(clazz))
                                }

                                // Error branches publish an ErrorCode and return Observable.never.
                                // The caller gets neither a value nor a terminal event and must
                                // learn of the failure from getErrorObservable.
                                responseBody.contains(ErrorKey.PAYMENT_ERROR) ->{
                                    // доп. логика если ошибка верификации полей
                                    try {
                                        val paymentError = gson.fromJson(responseBody,
                                                CalcValidationError::class.java)

                                        val errorCode = ErrorCode.FIELDS_VALIDATE_ERROR
                                        // Only the first field message is shown. An empty list or
                                        // a missing part of the structure throws here and falls to
                                        // otherErrorHandle, which gives the generic text.
                                        errorCode.description = paymentError.errorData.messages.fieldsDesc[0]
                                        errorSubject.onNext(errorCode)
                                    } catch (e: Exception) {
                                        otherErrorHandle()
                                    }

                                    Observable.never<T>()
                                }
                                responseBody.contains(ErrorKey.INVESTMENT) ->{
                                    try {
                                        // This branch and the next three share one rule: the
                                        // description is the server's text when it is non-empty,
                                        // otherwise its error string. A body Gson cannot read as
                                        // ProfileError goes to otherErrorHandle instead.
                                        val profileErr = gson.fromJson(responseBody, ProfileError::class.java)

                                        val errorCode = ErrorCode.INVESTMENT_ERROR
                                        if (profileErr.text.isNotEmpty()) {
                                            errorCode.description = profileErr.text
                                            errorSubject.onNext(errorCode)
                                        } else {
                                            errorCode.description = profileErr.error
                                            errorSubject.onNext(errorCode)

                                        }
                                    } catch (e: Exception) {
                                        otherErrorHandle()
                                    }

                                    Observable.never<T>()
                                }
                                // The key ends with a closing quote, so only the exact
                                // STOP_TIME_PASSED code lands here. Other PAMM codes in a
                                // successful body go to INSUFFICIENT_FREE_FUNDS below or to the
                                // final parsing branch.
                                responseBody.contains(ErrorKey.PAMM_STOP_TIME) ->{
                                    try {
                                        val profileErr = gson.fromJson(responseBody, ProfileError::class.java)

                                        val errorCode = ErrorCode.STOP_TIME_PASSED
                                        if (profileErr.text.isNotEmpty()) {
                                            errorCode.description = profileErr.text
                                            errorSubject.onNext(errorCode)
                                        } else {
                                            errorCode.description = profileErr.error
                                            errorSubject.onNext(errorCode)

                                        }
                                    } catch (e: Exception) {
                                        otherErrorHandle()
                                    }

                                    Observable.never<T>()
                                }
                                // PRODUCT_IS_NOT_TEST is matched anywhere in the body, not only as
                                // the error value.
                                responseBody.contains(ErrorKey.PRODUCT_IS_NOT_TEST) ->{
                                    try {
                                        val profileErr = gson.fromJson(responseBody, ProfileError::class.java)

                                        val errorCode = ErrorCode.PRODUCT_IS_NOT_TEST
                                        if (profileErr.text.isNotEmpty()) {
                                            errorCode.description = profileErr.text
                                            errorSubject.onNext(errorCode)
                                        } else {
                                            errorCode.description = profileErr.error
                                            errorSubject.onNext(errorCode)

                                        }
                                    } catch (e: Exception) {
                                        otherErrorHandle()
                                    }

                                    Observable.never<T>()
                                }
                                responseBody.contains(ErrorKey.INSUFFICIENT_FREE_FUNDS) ->{
                                    try {
                                        val profileErr = gson.fromJson(responseBody, ProfileError::class.java)

                                        val errorCode = ErrorCode.INSUFFICIENT_FREE_FUNDS
                                        if (profileErr.text.isNotEmpty()) {
                                            errorCode.description = profileErr.text
                                            errorSubject.onNext(errorCode)
                                        } else {
                                            errorCode.description = profileErr.error
                                            errorSubject.onNext(errorCode)

                                        }
                                    } catch (e: Exception) {
                                        otherErrorHandle()
                                    }

                                    Observable.never<T>()
                                }
                                // Nothing is published when the screen opens; the second-step
                                // input is shown and the request stays pending without emitting.
                                responseBody.contains(ErrorKey.SECOND_STEP) -> {
                                    // показать ввод OTP
                                    try {
                                        accManager.show(appContext, EnterPoint.AUTH_SECOND_STEP)
                                    } catch (e: Exception) {
                                        otherErrorHandle()
                                    }

                                    Observable.never<T>()
                                }
                                responseBody.contains(ErrorKey.SHOW_QUESTIONNAIRE) ->{
                                    try {
                                        val propError = gson.fromJson(responseBody, ProfileError::class.java)
                                        val errorCode =  ErrorCode.SHOW_QUESTIONNAIRE
                                        // Same description choice as above, written as an
                                        // expression: the error string is used only when the text
                                        // is empty.
                                        errorCode.description = if (propError.text.isEmpty()) propError.error else propError.text
                                        errorSubject.onNext(errorCode)
                                    }catch (e: Exception){
                                        otherErrorHandle()
                                    }

                                    Observable.never<T>()
                                }

                                // DEFAULT_PUBLIC_ERROR is handled only for two target types,
                                // compared by simple class name. For any other type the body falls
                                // through to the final branch and is parsed as T.
                                responseBody.contains(ErrorKey.DEFAULT_PUBLIC_ERROR)
                                        && clazz.simpleName == OpenNewAccResponse::class.simpleName -> {
                                    try {
                                        val propError = gson.fromJson(responseBody, ProfileError::class.java)
                                        val errorCode =  ErrorCode.DEFAULT_PUBLIC_ERROR
                                        errorCode.description = if (propError.text.isEmpty()) propError.error else propError.text
                                        errorSubject.onNext(errorCode)
                                    }catch (e: Exception){
                                        otherErrorHandle()
                                    }

                                    Observable.never<T>()
                                }
                                responseBody.contains(ErrorKey.DEFAULT_PUBLIC_ERROR)
                                        && clazz.simpleName == FieldListResponse::class.simpleName -> {
                                    // Unlike the other error branches, this one fails the stream.
                                    // The exception reaches httpErrorHandle, which only re-emits
                                    // it, so the caller's onError receives the server text or the
                                    // generic message and nothing is published.
                                    var propError : ProfileError? = gson.fromJsonOrNull(responseBody, ProfileError::class)
                                    val errorStr : String = propError?.text ?: appContext.getString(R.string.alrevo_sdk_server_error_descr)
                                    throw IllegalStateException(errorStr)
                                }

                                else -> {
                                    try {
                                        // javaObjectType passes the boxed Java class for a
                                        // primitive KClass and the plain class otherwise. Any
                                        // parse failure is replaced by the generic message, so the
                                        // Gson exception itself is not passed on.
                                        Observable.just(gson.fromJson(responseBody, clazz.javaObjectType))
                                    } catch (e: Exception){
                                        throw IllegalStateException(appContext.getString(R.string.alrevo_sdk_server_error_descr))
                                    }
                                }
                            }
                        }
            }

    /**
     * Only HttpException and IOException produce an event, and the finally block publishes exactly
     * one ErrorCode for them. The original throwable is re-emitted in every case, so subscribers
     * still get onError.
     */
    private fun <T> httpErrorHandle(throwable: Throwable) : Observable<T> =
            when (throwable) {
                is HttpException, is IOException -> {
                    var httpError = ErrorCode.UNKNOWN_ERROR
                    try {
                        // An IOException fails this cast. The catch then sets UNKNOWN_ERROR with
                        // the generic text, so network failures publish that code.
                        val httpEx = throwable as HttpException

                        // string() consumes the error body. A response with no error body takes
                        // the else branch below and publishes UNKNOWN_ERROR.
                        val errorBody = httpEx.response()?.errorBody()?.string()
                        if (null != errorBody) {
                            when {
                                // Same description rule as in mapToObject: the server text if
                                // non-empty, else the error string. If Gson fails on the body, the
                                // catch replaces the chosen code with UNKNOWN_ERROR and the
                                // generic text.
                                errorBody.contains(ErrorKey.PAMM_ERROR) -> {
                                    httpError = ErrorCode.PRODUCT_ERROR
                                    val profileErr = gson.fromJson(errorBody, ProfileError::class.java)

                                    if (profileErr.text.isNotEmpty()) {
                                        httpError.description = profileErr.text
                                    } else {
                                        httpError.description = profileErr.error
                                    }
                                }
                                errorBody.contains(ErrorKey.PAMM_NOT_FOUND) -> {
                                    httpError = ErrorCode.PRODUCT_NOT_FOUND
                                    val profileErr = gson.fromJson(errorBody, ProfileError::class.java)

                                    if (profileErr.text.isNotEmpty()) {
                                        httpError.description = profileErr.text
                                    } else {
                                        httpError.description = profileErr.error
                                    }
                                }
                                errorBody.contains(ErrorKey.PROHIBITED) -> {
                                    httpError = ErrorCode.PROHIBITED
                                    val profileErr = gson.fromJson(errorBody, ProfileError::class.java)

                                    if (profileErr.text.isNotEmpty()) {
                                        httpError.description = profileErr.text
                                    } else {
                                        httpError.description = profileErr.error
                                    }
                                }
                                errorBody.contains(ErrorKey.ALREADY_HAVE_WAITING) -> {
                                    httpError = ErrorCode.ALREADY_HAVE_WAITING
                                    val profileErr = gson.fromJson(errorBody, ProfileError::class.java)

                                    if (profileErr.text.isNotEmpty()) {
                                        httpError.description = profileErr.text
                                    } else {
                                        httpError.description = profileErr.error
                                    }
                                }
                                else -> {
                                    httpError = ErrorCode.UNKNOWN_ERROR
                                    httpError.description =
                                            appContext.getString(R.string.alrevo_sdk_server_error_descr)
                                }
                            }
                        } else {
                            httpError = ErrorCode.UNKNOWN_ERROR
                            httpError.description =
                                    appContext.getString(R.string.alrevo_sdk_server_error_descr)

                        }
                    } catch (e: Exception) {
                        httpError = ErrorCode.UNKNOWN_ERROR
                        httpError.description =
                                appContext.getString(R.string.alrevo_sdk_server_error_descr)
                    } finally {
                        // Runs after the try or the catch, so the code published is whichever one
                        // was assigned last.
                        errorSubject.onNext(httpError)
                    }
                    Observable.error<T>(throwable)
                }
                else -> {
                    Observable.error<T>(throwable)
                }
            }

    /**
     * Used when a recognised error body cannot be parsed or the second-step screen cannot be
     * shown, so the user still gets a generic message.
     */
    private fun otherErrorHandle(){
        ErrorCode.UNKNOWN_ERROR.description = appContext.getString(R.string.alrevo_sdk_server_error_descr)
        errorSubject.onNext(ErrorCode.UNKNOWN_ERROR)
    }

    /**
     * Reads the body's content type. A missing header gives empty strings and returns false.
     * Matching uses contains, so "application/json; charset=utf-8" passes, and so does a subtype
     * such as "problem+json".
     */
    private fun checkResponseIsJson(body: ResponseBody): Boolean {
        val mainType = body.contentType()?.type ?: ""
        val subType = body.contentType()?.subtype ?: ""
        return mainType.contains("application") && subType.contains("json")
    }
}
