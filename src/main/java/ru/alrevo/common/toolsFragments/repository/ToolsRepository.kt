/*
 * Fetches contact details and sends confirmation-code, leverage-change and password-change
 * requests through IToolsService. Every request passes its response through
 * checker.checkAuthAndMap, runs on the io scheduler and is delivered on the Android main thread.
 * Contacts are cached in viewModelManager: getContactsViewModel reads the manager's stream first,
 * and the network is called only while that stream reports no data. The fetched list is filtered
 * and saved back into the manager, so the subscriber sees contacts only through that stream.
 */
package ru.alrevo.common.toolsFragments.repository

import extensions.isFXTM
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.alrevo.AppConfig
import ru.alrevo.BuildConfig
import ru.alrevo.common.network.ErrorHandler
import ru.alrevo.common.toolsFragments.network.IToolsService
import ru.alrevo.common.toolsFragments.network.model.confirmCode.response.CodeResponse
import ru.alrevo.common.toolsFragments.network.model.contacts.response.ContactResponse
import ru.alrevo.common.toolsFragments.viewModelManager.IToolsViewModelManager
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.CodeReceiveMethod
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.confirmCode.ConfirmationCodeType
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactsType
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactsViewModel
import ru.alrevo.common.utils.toSha1
import ru.alrevo.personal_account.components.geetest.models.GeeTestChallenge

class ToolsRepository(
    private val checker: ErrorHandler,
    private val toolsService: IToolsService,
    private val appConfig: AppConfig,
    internal val viewModelManager: IToolsViewModelManager
) : IToolsRepository {

    /**
     * The returned Observable does not complete by itself. Each emission of the manager's stream
     * either emits cached data or starts a fetch.
     */
    override fun getContactsViewModel(): Observable<ContactsViewModel> {
        return viewModelManager.contactsViewModelObservable()
            .flatMap {
                // The network branch ends in Observable.never, so it emits nothing itself. The
                // contacts reach the subscriber only if contactsViewModelObservable emits again
                // after saveContacts.
                when {
                    // A null from getData while hasData is true throws inside flatMap, which
                    // RxJava turns into an onError for the subscriber.
                    it.hasData -> Observable.just(
                        it.getData() ?: throw IllegalStateException(
                            "contactsViewModelObservable()::data not initialized but property hasData is TRUE"
                        )
                    )
                    else -> toolsService
                        .contacts(
                            appConfig.operatorCountryCode,
                            appConfig.phoneCountryCode,
                            appConfig.localeApp
                        )
                        .compose(checker.checkAuthAndMap(ContactResponse::class))
                        .map { contactsResponse ->
                            if (AppConfig.isSmoochChatEnabled) {
                                // With chat enabled, social networks are dropped entirely.
                                contactsResponse.socialNetworks = emptyList()
                                // keep only the contact types shown alongside the chat
                                contactsResponse.contacts = contactsResponse.contacts.filter {
                                    // Types are matched against lowercase enum names, so a server
                                    // type must equal "help_center" exactly, not "HELP_CENTER".
                                    // For example, [phone, email, help_center] keeps phone and
                                    // help_center. WhatsApp is kept only when the flavor passes
                                    // isFXTM.
                                    it.type == ContactsType.HELP_CENTER.name.lowercase() ||
                                            it.type == ContactsType.RAISE_REQUEST.name.lowercase() || it.type == ContactsType.TELEGRAM.name.lowercase() || it.type == ContactsType.PHONE.name.lowercase() || (BuildConfig.FLAVOR.isFXTM() && it.type == ContactsType.WHATSAPP.name.lowercase())
                                }
                            } else {
                                // Without chat, the reverse holds: every type except help_center
                                // and raise_request is kept, so [phone, help_center] becomes
                                // [phone].
                                contactsResponse.contacts = contactsResponse.contacts.filterNot {
                                    it.type == ContactsType.HELP_CENTER.name.lowercase() ||
                                            it.type == ContactsType.RAISE_REQUEST.name.lowercase()
                                }

                            }
                            // The mapped value is whatever saveContacts returns. It is discarded
                            // by the following flatMap.
                            viewModelManager.saveContacts(contactsResponse)
                        }
                        .flatMap { Observable.never<ContactsViewModel>() }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The captcha fields are optional. A null newCaptcha sends null for all four GeeTest values,
     * and oldCaptcha is passed through unchanged.
     */
    override fun getCode(
        fragmentType: ConfirmationCodeType,
        receiveType: CodeReceiveMethod,
        oldCaptcha: String?,
        newCaptcha: GeeTestChallenge?
    ): Observable<CodeResponse> =
        toolsService.receiveCode(
            toSha1(appConfig.appInstallationId + "todo"),
            appConfig.localeApp,
            fragmentType.desc,
            receiveType.name.lowercase(),
            oldCaptcha,
            newCaptcha?.captchaChallenge,
            newCaptcha?.captchaSeccode,
            newCaptcha?.captchaValidate,
            newCaptcha?.captchaHash
        )
            .compose(checker.checkAuthAndMap(CodeResponse::class))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * confirmCode may be null. The request is sent as given, and the CodeResponse is mapped by the
     * same checker as the other calls.
     */
    override fun leverageChanged(
        leverage: Int,
        accNumber: String,
        platformType: String,
        confirmCode: String?
    ): Observable<CodeResponse> =
        toolsService.changeLeverage(
            appConfig.localeApp, platformType, accNumber,
            leverage,
            confirmCode
        )
            .compose(checker.checkAuthAndMap(CodeResponse::class))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Follows the same sequence as leverageChanged, but sends the new password to changePass.
     */
    override fun passChanged(
        pass: String,
        accNumber: String,
        platformType: String,
        confirmCode: String?
    ): Observable<CodeResponse> =
        toolsService.changePass(
            appConfig.localeApp,
            platformType,
            accNumber,
            pass,
            confirmCode
        )
            .compose(checker.checkAuthAndMap(CodeResponse::class))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Identical in shape to passChanged, but the request goes to changePhonePass.
     */
    override fun passPhoneChanged(
        pass: String, accNumber: String,
        platformType: String, confirmCode: String?
    ): Observable<CodeResponse> =
        toolsService.changePhonePass(
            appConfig.localeApp,
            platformType, accNumber, pass, confirmCode
        )
            .compose(checker.checkAuthAndMap(CodeResponse::class))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())


    /**
     * Lists the same types kept by the chat-enabled filter in getContactsViewModel, except PHONE.
     * WHATSAPP is added only for the isFXTM flavor.
     */
    private fun newLiveChatContactTypes(): List<ContactsType> {
        val list = mutableListOf<ContactsType>()
        list.add(ContactsType.HELP_CENTER)
        list.add(ContactsType.RAISE_REQUEST)
        list.add(ContactsType.TELEGRAM)
        if(BuildConfig.FLAVOR.isFXTM()) {
            list.add(ContactsType.WHATSAPP)

        }
        return list
    }

    /**
     * Returns every ContactsType except the two help-desk types, matching the filter used when
     * chat is disabled.
     */
    private fun defaultContactTypes(): List<ContactsType> {
        return ContactsType.values()
            .filterNot { it == ContactsType.HELP_CENTER || it == ContactsType.RAISE_REQUEST }
    }
}
