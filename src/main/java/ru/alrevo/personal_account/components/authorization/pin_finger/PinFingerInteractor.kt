/*
 * Wraps the three pin-code calls of IAuthService: login, update and invalidate. It adds the locale
 * values from AppConfig to each request and maps every raw response through handleResponse into a
 * RoutePrediction. If handleResponse throws, flatMap turns the exception into an error on the
 * returned Observable.
 */
package ru.alrevo.personal_account.components.authorization.pin_finger

import io.reactivex.Observable
import ru.alrevo.AppConfig
import ru.alrevo.common.mvpir.IInteractor
import ru.alrevo.personal_account.components.authorization.common.RoutePrediction
import ru.alrevo.personal_account.components.authorization.common.network.IAuthService
import ru.alrevo.personal_account.components.authorization.common.network.handleResponse
import ru.alrevo.personal_account.components.authorization.common.network.response.AuthResponse

class PinFingerInteractor(
  private val authService: IAuthService,
  private val appConfig: AppConfig
) : IInteractor {

  /**
   * clientToken and appInstallationId are forced non-null, so a missing value throws when the
   * request is built, before any Observable exists. The code type is the enum position plus one,
   * so the first PinCodeType constant is sent as 1.
   */
  fun pinCodeLogin(code: String, typePin: PinCodeType): Observable<RoutePrediction<AuthResponse>> {
    return authService.pinCodeLogin(
      clientToken = appConfig.clientToken!!,
      code = code,
      codeType = typePin.ordinal + 1,
      appInstallId = appConfig.appInstallationId!!,
      locale2 = appConfig.localeApp,
      locale = appConfig.localeApp
    ).flatMap { Observable.just(handleResponse(it)) }
  }

  /**
   * The new code and its confirmation are both sent, with the same ordinal-plus-one code type as
   * in login.
   */
  fun pinCodeUpdate(
    code: String,
    confirmCode: String,
    typePin: PinCodeType
  ): Observable<RoutePrediction<AuthResponse>> {
    return authService.pinCodeUpdate(
      code = code,
      confirmCode = confirmCode,
      codeType = typePin.ordinal + 1,
      locale2 = appConfig.localeApp,
      locale = appConfig.localeApp
    ).flatMap { Observable.just(handleResponse(it)) }
  }

  /**
   * The integers are passed as given, in the caller's order, without the ordinal-plus-one shift
   * used in the other two calls.
   */
  fun pinCodeInvalidate(vararg pinCodeTypes: Int): Observable<RoutePrediction<AuthResponse>> {
    return authService.pinCodeInvalidate(
      codeTypes = pinCodeTypes.toTypedArray(),
      locale2 = appConfig.localeApp,
      locale = appConfig.localeApp
    ).flatMap { Observable.just(handleResponse(it)) }
  }
}
