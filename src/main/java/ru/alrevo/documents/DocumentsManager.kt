/*
 * Starts document capture for a chosen DocumentType and exposes its progress as an RxJava stream.
 * On subscription, observeDocState shows a blocking progress dialog. It then either fetches an
 * access token and launches the external verification SDK, or opens DocActivity and relays the
 * interactor's document events. SDK state callbacks are bridged into a BehaviorSubject created for
 * each token response, and hideLoading clears the shared dialog field on each exit path. The
 * injected fields must be filled before any flow runs, which the init block does.
 */
package ru.alrevo.documents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.SNSModule
import com.ixrevan.sns.core.data.listener.SNSErrorHandler
import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSSDKState
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import javax.inject.Inject
import ru.alrevo.AppConfig
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.components.safeStartActivity
import ru.alrevo.common.log.Log
import ru.alrevo.documents.activity.DocActivity
import ru.alrevo.documents.data.IDocNetworkManager
import ru.alrevo.documents.domain.IDocumentsInteractor

class DocumentsManager {

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var netManager: IDocNetworkManager

    @Inject
    lateinit var docInteractor: IDocumentsInteractor

    /**
     * Holds the progress dialog currently on screen; showLoading sets it and hideLoading clears
     * it, so it is non-null only between those calls.
     */
    private var dialog: AlertDialog? = null

    init {
        // Fills the lateinit fields; reading any of them before this runs throws
        // UninitializedPropertyAccessException, and both flows and the token handler read them.
        ComponentHolder.docComponent.inject(this)
    }

    /**
     * Empty list, so the SDK is built without any extra modules.
     */
    private val modules: List<SNSModule> = listOf()
    private val tokenExpirationHandler = object : TokenExpirationHandler {
        // Called by the SDK when its token expires; it blocks the calling thread until the first
        // token response arrives and returns an empty string when data or token is null, while
        // blockingFirst rethrows an error from the request.
        override fun onTokenExpired(): String = netManager.sumSubToken().blockingFirst().data?.token ?: ""
    }
        /**
         * Обеспечивает создание подписки, которая слушает события документов и происходящего на
         * создаваемом экране. Также определяет цель перехода, получая параметр типа документа.
         * Для паспорта и подтверждения адреса подключается сторонний SumSub, а для карты -
         * активити приложения.
         * */
    fun observeDocState(context: Activity, type: DocumentType): Observable<DocumentsState> {
        // Deferring makes the dialog appear at each subscription rather than when this method is
        // called, so every resubscription shows a fresh dialog.
        return Observable.defer {
            showLoading(context)
            // The when is an expression over the enum, so a new DocumentType does not compile
            // until it gets a branch here; each PICK variant takes the same route as its base
            // type.
            when (type) {
                DocumentType.PASSPORT -> sumSubFlow(context, type)
                DocumentType.PASSPORT_PICK -> sumSubFlow(context, type)
                DocumentType.PROOF_OF_RESIDENCE -> sumSubFlow(context, type)
                DocumentType.PROOF_OF_RESIDENCE_PICK -> sumSubFlow(context, type)
                // subscribeOn moves the deferred dialog dismissal and the activity start onto the
                // main thread.
                DocumentType.CARD -> docPhoto(context, type)
                    .subscribeOn(AndroidSchedulers.mainThread())
                DocumentType.CARD_PICK -> docPhoto(context, type)
                    .subscribeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    /** Инициация загрузки выбранного файла во вью обработки документов */
    private fun docPhoto(context: Activity, type: DocumentType): Observable<DocumentsState> {
        // Dismisses the dialog before starting DocActivity, then hands over the interactor's
        // stream, which carries the results from that screen.
        return Observable.defer {
            hideLoading()
            showDocPhoto(context, type)
            docInteractor.documentsObservable()
        }
    }

    /**
     * Сообщает состояние проверки документа и механизмы его завершения, проверяя выполнение заданий
     * из стороннего сервиса SumSub.
     * */
    private fun sumSubFlow(context: Activity, type: DocumentType): Observable<DocumentsState> =
        netManager.sumSubToken()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnTerminate { hideLoading() }
            .doOnDispose { hideLoading() }
            .flatMap {
                // A new subject for each token response; the SDK callbacks push into it and
                // nothing here completes it, so the stream stays open until the subscriber
                // disposes.
                val stateListener: BehaviorSubject<DocumentsState> = BehaviorSubject.create()
                // When the token response reports failure, the flow falls back to the in-app
                // DocActivity screen for the same type.
                if (it.success) {
                    // Dismissed before launch so the dialog does not stay over the SDK screen; the
                    // later terminate and dispose hooks then find dialog null and do nothing.
                    hideLoading()
                    SNSMobileSDK.Builder(context)
                        .withAccessToken(it.data?.token, tokenExpirationHandler)
                        .withErrorHandler(getOnSDKErrorHandler(context))
                        .withStateChangedHandler(getOnStateChangeHandler(stateListener))
                        .withModules(modules)
                        .withLocale(Locale.getDefault())
                        .build()
                        .launch()
                    return@flatMap stateListener
                } else docPhoto(context, type)
            }


    /** Обеспечивает подписку на прогресс текущей проверки разными статусны */
    private fun getOnStateChangeHandler(stateListener: BehaviorSubject<DocumentsState>): SNSStateChangedHandler =
        object : SNSStateChangedHandler {
            override fun onStateChanged(previousState: SNSSDKState, currentState: SNSSDKState) {
                Log.d(
                    this,
                    "The SDK state was changed: $previousState -> $currentState"
                )

                // Only Pending, Approved and ActionCompleted emit a value, and all of them emit
                // PassportIsDone whatever document type was requested; failures, rejections and
                // the other states are only logged and neither error nor complete the stream.
                when (currentState) {
                    is SNSSDKState.Ready -> {
                        Log.d(this, "SDK is ready")
                    }

                    is SNSSDKState.Failed -> {
                        when (currentState) {
                            is SNSSDKState.Failed.Unauthorized -> {
                                // an invalid token
                                Log.d(
                                    this,
                                    currentState.exception,
                                    "Invalid token or a token can't be refreshed by the SDK. Please, check your token expiration handler"
                                )
                            }
                            is SNSSDKState.Failed.Unknown -> {
                                Log.d(this, currentState.exception, "Unknown error")
                            }
                            is SNSSDKState.Failed.InitialLoadingFailed -> {
                                Log.d(this, currentState.exception, "Unknown error")
                            }
                        }
                    }

                    is SNSSDKState.Initial -> {
                        Log.d(this, "No verification steps are passed yet")
                    }

                    is SNSSDKState.Incomplete -> {
                        Log.d(this, "Some but not all verification steps are passed over")
                    }

                    is SNSSDKState.Pending -> {
                        // A BehaviorSubject keeps this latest value, so a subscriber that arrives
                        // later still receives it.
                        stateListener.onNext(DocumentsState.PassportIsDone)
                    }

                    is SNSSDKState.FinallyRejected -> {
                        Log.d(this, "Applicant has been finally rejected")
                    }

                    is SNSSDKState.TemporarilyDeclined -> {
                        Log.d(this, "Applicant has been declined temporarily")
                    }

                    is SNSSDKState.Approved -> {
                        stateListener.onNext(DocumentsState.PassportIsDone)
                    }

                    is SNSSDKState.ActionCompleted -> {
                        stateListener.onNext(DocumentsState.PassportIsDone)
                    }
                }
            }
        }


    /** Назначает обработчик ошибок при загрузке документов в подключенный SDK */
    private fun getOnSDKErrorHandler(context: Context): SNSErrorHandler =
        object : SNSErrorHandler {
            override fun onError(exception: SNSException) {
                // SDK exceptions are only logged and never reach the subject, so subscribers see
                // no error from them.
                Log.d(this, exception, "The SDK throws an exception")
            }
        }

    /** Переключение на окно обработки документов (Паспорт и карта). */
    private fun showDocPhoto(context: Context, type: DocumentType) {
        Intent(context, DocActivity::class.java)
            .apply {
                putExtras(DocActivity.getDocBundle(type))
                // Assigning flags replaces any earlier ones; NEW_TASK lets the start work from a
                // Context that is not an Activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.safeStartActivity(this)
            }
    }

    /** Отображение круга прогресса на текущем окне. */
    private fun showLoading(context: Context) {
        // Overwrites the stored reference, so hideLoading dismisses only the dialog shown most
        // recently.
        dialog = MaterialAlertDialogBuilder(context)
            .setView(
                LayoutInflater.from(context)
                    .inflate(R.layout.fg_dlg_loading_progress, null)
            ).create()
            .apply { setCanceledOnTouchOutside(false); show() }
    }

    /** Скрывает ранее отрисованный прогрессбар по завершению загрузок. */
    private fun hideLoading() {
        // The null check plus the reset to null make repeated calls, such as doOnTerminate
        // followed by doOnDispose, do nothing.
        dialog?.dismiss()
        dialog = null
    }

    /** Состояния процесса загрузки документов. */

    sealed class DocumentsState {
        object PermissionNeeded: DocumentsState()
        object PassportIsDone: DocumentsState()
        object CardIsDone: DocumentsState()

        object ProofIfResidenceIsDone: DocumentsState()
    }

    /**
     * PICK variants are routed like their base types in observeDocState; the difference reaches
     * DocActivity only through its bundle.
     */
    enum class DocumentType {
        PASSPORT,
        CARD,
        PASSPORT_PICK,
        CARD_PICK,

        PROOF_OF_RESIDENCE,
        PROOF_OF_RESIDENCE_PICK,

    }
}
