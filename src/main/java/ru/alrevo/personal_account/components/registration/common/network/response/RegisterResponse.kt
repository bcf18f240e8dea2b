/*
 * Registration reply model that extends Response with a timer, client data, params, a validity
 * flag and a list of field names. Its companion builds canned replies per RegError: a filled
 * success reply, or a BaseBadResponse carrying an error code and a Russian user message, so
 * callers get a RegisterResponse either way.
 */
package ru.alrevo.personal_account.components.registration.common.network.response

import ru.alrevo.personal_account.components.authorization.common.network.auth.response.Timer
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData
import ru.alrevo.personal_account.components.authorization.common.network.response.Params
import ru.alrevo.personal_account.components.authorization.common.network.response.Response
import ru.alrevo.personal_account.components.registration.common.network.RegError

open class RegisterResponse : Response() {
    var timer: Timer? = null
    var clientData: ClientData? = null
    var params: Params? = null
    var isValid = false
    /**
     * Empty unless filled; among the canned replies only UNIQUENESS_ERROR sets it, listing the
     * fields that clash.
     */
    var fields: List<String> = ArrayList()

    /**
     * Named companion, so callers may write RegisterResponse.generateResponse or
     * RegisterResponse.Registration.generateResponse.
     */
    companion object Registration {
        // Returns a new object on each call; error branches use BaseBadResponse, which must
        // subclass RegisterResponse for the when expression to type as one.
        fun generateResponse(key: RegError): RegisterResponse =
                when (key) {
                    RegError.SUCCESS ->
                        RegisterResponse().apply {
                            success = true
                            isValid = true
                            // Fixed sample client data, so the success reply always carries the
                            // same values.
                            clientData = ClientData(
                                    "12345678",
                                    "Иванов Иван",
                                    "Иванов Иван",
                                    "test.user@mail.example",
                                    "80000000000"
                            )
                        }
                    RegError.INVALID_CONFIRMATION_CODE ->
                        BaseBadResponse().apply {
                            error = "INVALID_CONFIRMATION_CODE"
                            text = "Неверный код подтверждения"
                        }
                    RegError.CODE_WAS_NOT_SEND ->
                        BaseBadResponse().apply {
                            error = "CODE_WAS_NOT_SEND"
                            text = "Код не был отправлен. Отправьте запрос повторно."
                        }
                    RegError.ALREADY_CLIENT ->
                        BaseBadResponse().apply {
                            // Unlike the other branches, the error code differs from the enum name
                            // by its REG_ prefix.
                            error = "REG_ALREADY_CLIENT"
                            text = "В компании уже зарегистрирован Личный кабинет с таким e-mail. Чтобы авторизоваться в этом Личном кабинете, пожалуйста, введите логин и пароль."
                        }
                    RegError.UNIQUENESS_ERROR ->
                        BaseBadResponse().apply {
                            error = "UNIQUENESS_ERROR"
                            text = "В компании уже зарегистрирован Личный кабинет с данными, которые Вы указали"
                            // Entries use snake_case keys like mobile_phone rather than Kotlin
                            // property names.
                            fields = mutableListOf("mobile_phone", "first_name", "last_name", "birth_date")
                        }
                    RegError.ALREADY_AUTHORIZED ->
                        BaseBadResponse().apply {
                            error = "ALREADY_AUTHORIZED"
                            text = "Неизвестная ошибка"
                        }
                    RegError.CONFIRMATION_CODE_CHECK_LIMIT_EXCEED ->
                        BaseBadResponse().apply {
                            error = "CONFIRMATION_CODE_CHECK_LIMIT_EXCEED"
                            text = "Количество попыток на введение кода подтверждения ограничено. " +
                                    "Отправленный Вам код был аннулирован. Запросите новый."
                        }
                    RegError.PHONE_INVALID ->
                        BaseBadResponse().apply {
                            error = "PHONE_INVALID"
                            text = "Неверный номер телефона. Укажите другой номер."
                        }
                    else -> BaseBadResponse()
                }


    }
}
