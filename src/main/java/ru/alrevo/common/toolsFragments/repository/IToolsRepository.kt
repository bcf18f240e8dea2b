package ru.alrevo.common.toolsFragments.repository

import io.reactivex.Observable
import ru.alrevo.common.toolsFragments.network.model.confirmCode.response.CodeResponse
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.CodeReceiveMethod
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.ConfirmationCodeType
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactsViewModel
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

/**
 * Each change request (password, leverage, phone password) takes an account number, a platform
 * type and a confirmation code. Each returns Observable<CodeResponse>, the same type as getCode.
 * The null defaults of getCode's captcha parameters are declared here. Overriding implementations
 * inherit them and may not declare their own, so callers can omit both captcha arguments.
 */
interface IToolsRepository {

    /**
     * Запрос на получение контактов службы поддержки,
     * должен приходить ContactsViewModel
     *
     */
    fun getContactsViewModel():Observable<ContactsViewModel>

    /** Запрос на получение кода подтверждения через смс или звонок
     *
     * @param [receiveType] способ получения кода
     * @param [fragmentType] тип кода подтверждения
     *
     */
    fun getCode(
        fragmentType: ConfirmationCodeType,
        receiveType: CodeReceiveMethod,
        oldCaptcha: String? = null,
        newCaptcha: GeeTestChallenge? = null
    ): Observable<CodeResponse>

    /**
     * Запрос на изменение пароля
     *
     * @param [pass] новый пароль
     * @param [accNumber] номер лицевого счета
     * @param [platformType] платформа для которой меняется пароль
     * @param [confirmCode] код подтверждения
     * */
    fun passChanged(
        pass:String,
        accNumber:String,
        platformType:String,
        confirmCode:String?
    ):Observable<CodeResponse>

    /**
     * Запрос на изменение кредитного плеча
     *
     * @param [leverage] новое кредитное плечо
     * @param [accNumber] номер лицевого счета
     * @param [platformType] платформа для которой меняется кредитное плечо
     * @param [confirmCode] код подтверждения
     * */

    fun leverageChanged(
        leverage:Int,
        accNumber:String,
        platformType:String,
        confirmCode:String?
    ):Observable<CodeResponse>

    /**
     * Запрос на изменение телефонного пароля
     * */
    fun passPhoneChanged(
        pass:String,
        accNumber:String,
        platformType:String,
        confirmCode:String?
    ):Observable<CodeResponse>
}
