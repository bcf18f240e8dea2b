/*
 * Runs the invoice download flow as a state machine. Its current state lives in a BehaviorRelay
 * that starts at Waiting and is exposed read-only as invoiceDownloadState. Callers drive it only
 * through handleEvent, which routes each InvoiceEvent to a handler, emits the result when it
 * changed and turns any thrown error into Error. The intended path is Open, then the internally
 * raised Authorized, then SendDownloadRequest, DownloadCompleted and UriReceived, moving Waiting →
 * Authorizing → ReadyForDownload → Downloading → Downloaded. Most handlers log an event that
 * arrives in the wrong state and keep the state unchanged.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import android.app.DownloadManager
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import ru.alrevo.AlrevoSdk
import ru.alrevo.AppConfig
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.common.network.WebViewUrlHelper
import ru.alrevo.money_transaction_form.repository.transaction.CurrentTransactionRepository
import timber.log.Timber

class BankTransferDetailsViewModel @Inject constructor(
    private val alrevoSdk: AlrevoSdk,
    private val appConfig: AppConfig,
    private val transactionRepository: CurrentTransactionRepository,
) : ViewModel() {
    /**
     * Seeded with Waiting, so subscribers get a current state at once and handleEvent has a
     * previous state to start from.
     */
    private val invoiceDownloadStateRelay = BehaviorRelay.createDefault<InvoiceDownloadState>(
        InvoiceDownloadState.Waiting
    )
    val invoiceDownloadState: Observable<InvoiceDownloadState> = invoiceDownloadStateRelay

    /**
     * Holds the pending auth-token request that Open starts; it is disposed before a new request
     * and in onCleared.
     */
    private var tokenDisposable: Disposable? = null

    fun getTransactionId(): Observable<String> = transactionRepository.transferId()

    /**
     * Emits a single fixed list of five options, in the order Email, Telegram, Viber, Whatsapp,
     * Messenger.
     */
    fun getMessengers(): Observable<List<MessengerItemView.Props>> {
        val messengers = listOf(
            MessengerItemView.Props(MessengerType.Email),
            MessengerItemView.Props(MessengerType.Telegram),
            MessengerItemView.Props(MessengerType.Viber),
            MessengerItemView.Props(MessengerType.Whatsapp),
            MessengerItemView.Props(MessengerType.Messenger)
        )
        return Observable.just(messengers)
    }

    fun handleEvent(event: InvoiceEvent) {
        val previousState = invoiceDownloadStateRelay.value ?: return
        try {
            val newState = transition(previousState, event)
            // Equal states are not re-emitted, so observers only see changes; handleOpen works
            // around this for a repeated Open in Downloaded.
            if (previousState != newState) {
                invoiceDownloadStateRelay.accept(newState)
            }
            logTransition(previousState, newState, event)
        } catch (throwable: Throwable) {
            // An exception from any handler, such as DownloadManager.enqueue, replaces the current
            // state with Error carrying that throwable.
            invoiceDownloadStateRelay.accept(InvoiceDownloadState.Error(throwable))
            Timber.e(throwable)
        }
    }

    /**
     * This when has no else branch, so it must cover every InvoiceEvent type; adding an event
     * without a handler stops the build.
     */
    private fun transition(
        state: InvoiceDownloadState,
        event: InvoiceEvent
    ): InvoiceDownloadState = when (event) {
        is InvoiceEvent.Open -> handleOpen(
            state = state,
            event = event
        )
        is InvoiceEvent.Authorized -> handleAuthorizeIdle(
            state = state,
            event = event
        )
        is InvoiceEvent.AuthorizationFailed -> handleAuthorizationFailed(
            state = state,
            event = event
        )
        is InvoiceEvent.SendDownloadRequest -> handleSendRequest(
            state = state,
            event = event
        )
        is InvoiceEvent.DownloadCompleted -> handleCompleted(
            state = state,
            event = event
        )
        is InvoiceEvent.UriReceived -> handleUriReceived(
            state = state,
            event = event
        )
    }

    private fun handleOpen(
        state: InvoiceDownloadState,
        event: InvoiceEvent.Open
    ): InvoiceDownloadState {
        return when (state) {
            is InvoiceDownloadState.Waiting -> {
                // Any earlier token request is cancelled first, so only the newest Open can raise
                // Authorized.
                tokenDisposable.safeDispose()

                tokenDisposable = transactionRepository.getAuthToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ token ->
                        val filename = "invoice_${System.currentTimeMillis()}.pdf"
                        // Sends the token and installation id to the locale-specific token_login
                        // page and passes the invoice path as successUrl.
                        val url = "${WebViewUrlHelper.getUrlByLocale(
                            appConfig.localeApp,
                        )}/token_login/?authToken=$token&appinstallationid=${appConfig.appInstallationId}&successUrl=${event.invoicePath}"
                        // The callback runs later on the main thread, after handleOpen has
                        // returned Authorizing, so Authorized turns that state into
                        // ReadyForDownload.
                        handleEvent(
                            event = InvoiceEvent.Authorized(
                                signedUrl = url,
                                filename = filename
                            )
                        )
                    }, { throwable ->
                        handleEvent(event = InvoiceEvent.AuthorizationFailed(throwable))
                        Timber.e(throwable)
                    })

                // Returned at once while the token request is still in flight; the requested open
                // type is carried into the later states.
                InvoiceDownloadState.Authorizing(openType = event.type)
            }
            is InvoiceDownloadState.Downloaded -> {
                val newState = state.copy(
                    data = state.data.copy(
                        openType = event.type
                    )
                )

                // When the open type is unchanged, the new state equals the old one and
                // handleEvent would skip it, so it is pushed here to let observers react to a
                // repeated Open.
                if (state == newState) {
                    invoiceDownloadStateRelay.accept(newState)
                }
                newState
            }
            else -> {
                logEventIgnored(state, event)
                state
            }
        }
    }

    private fun handleAuthorizeIdle(
        state: InvoiceDownloadState,
        event: InvoiceEvent.Authorized
    ): InvoiceDownloadState {
        return if (state is InvoiceDownloadState.Authorizing) {
            InvoiceDownloadState.ReadyForDownload(
                url = event.signedUrl,
                fileName = event.filename,
                openType = state.openType,
            )
        } else {
            logEventIgnored(state, event)
            state
        }
    }

    private fun handleAuthorizationFailed(
        state: InvoiceDownloadState,
        event: InvoiceEvent.AuthorizationFailed
    ): InvoiceDownloadState {
        // The current state is not checked here, so this event leads to Error from any state.
        return InvoiceDownloadState.Error(event.throwable)
    }

    private fun handleSendRequest(
        state: InvoiceDownloadState,
        event: InvoiceEvent.SendDownloadRequest
    ): InvoiceDownloadState {
        return if (state is InvoiceDownloadState.ReadyForDownload) {
            val request = DownloadManager.Request(Uri.parse(state.url)).apply {
                setTitle(state.fileName)
                // DownloadManager does not go through the SDK's OkHttp client, so the cookies its
                // jar holds for the account URL are copied into the request.
                addRequestHeader("Cookie", getHeader())
                setMimeType(MIME_TYPE_PDF)
                setAllowedOverMetered(true)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, state.fileName)
            }
            // enqueue returns the id that a later DownloadCompleted must carry in order to be
            // matched in handleCompleted.
            val id = event.downloadManager.enqueue(request)
            InvoiceDownloadState.Downloading(
                InvoiceDownloadData(
                    downloadId = id,
                    fileName = state.fileName,
                    openType = state.openType
                )
            )
        } else {
            logEventIgnored(state, event)
            state
        }
    }

    /**
     * Joins the cookies as name=value pairs separated by "; ", so sid=abc and lang=ru give
     * "sid=abc; lang=ru". An unparsable account URL gives no cookies, and any exception gives an
     * empty string.
     */
    private fun getHeader(): String = try {
        val url = alrevoSdk.accountNetConfig.url.toHttpUrlOrNull()
        val cookies = if (url != null) {
            alrevoSdk.okHttpClient.cookieJar.loadForRequest(url)
        } else {
            emptyList()
        }
        buildString {
            for ((index, cookie) in cookies.withIndex()) {
                if (index > 0) append("; ")

                append(cookie.name).append('=').append(cookie.value)
            }
        }
    } catch (ex: Exception) {
        Timber.e(ex)
        ""
    }

    private fun handleCompleted(
        state: InvoiceDownloadState,
        event: InvoiceEvent.DownloadCompleted
    ): InvoiceDownloadState {
        return when (state) {
            is InvoiceDownloadState.Downloading -> {
                // Completion events for other downloads are told apart by id and leave the state
                // as Downloading.
                if (state.data.downloadId == event.downloadId) {
                    val downloadRequestStatus = getDownloadRequestStatus(
                        downloadId = event.downloadId,
                        downloadManager = event.downloadManager
                    )
                    // Only STATUS_SUCCESSFUL counts as done. Failed, paused or unreadable (null)
                    // statuses all become an Error with the message Canceled.
                    if (downloadRequestStatus == DownloadManager.STATUS_SUCCESSFUL) {
                        InvoiceDownloadState.Downloaded(data = state.data)
                    } else {
                        InvoiceDownloadState.Error(Throwable("Canceled"))
                    }
                } else {
                    // Пришло уведомление с левым id
                    state
                }
            }
            else -> {
                logEventIgnored(state, event)
                state
            }
        }
    }

    private fun getDownloadRequestStatus(
        downloadId: Long,
        downloadManager: DownloadManager,
    ): Int? {
        // The status filter ORs all five status flags, so the query matches the id whatever its
        // current status is.
        val query = DownloadManager.Query()
            .setFilterById(downloadId)
            .setFilterByStatus(
                DownloadManager.STATUS_SUCCESSFUL
                        or DownloadManager.STATUS_PAUSED
                        or DownloadManager.STATUS_PENDING
                        or DownloadManager.STATUS_RUNNING
                        or DownloadManager.STATUS_FAILED
            )
            ?: return null
        // use closes the cursor after reading; an empty result, a missing status column or a read
        // error gives null.
        return downloadManager.query(query).use { cursor: Cursor ->
            if (cursor.moveToFirst()) {
                try {
                    val index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                    if (index >= 0) cursor.getInt(index) else null
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            } else null
        }
    }

    private fun handleUriReceived(
        state: InvoiceDownloadState,
        event: InvoiceEvent.UriReceived
    ): InvoiceDownloadState {
        return if (state is InvoiceDownloadState.Downloaded) {
            // Only the uri is filled in; downloadId, fileName and openType carry over from the
            // finished download.
            state.copy(data = state.data.copy(uri = event.uri))
        } else {
            logEventIgnored(state, event)
            state
        }
    }

    private fun logTransition(
        state: InvoiceDownloadState,
        newState: InvoiceDownloadState,
        event: InvoiceEvent
    ) {
        Timber.d(
            "Invoice download process: " +
                    "${state::class.java.simpleName} × ${event::class.java.simpleName} → ${newState::class.java.simpleName}"
        )
    }

    private fun logEventIgnored(
        state: InvoiceDownloadState,
        event: InvoiceEvent
    ) {
        Timber.e(
            "Invoice download process: " +
                    "event \"${event::class.java.simpleName}\" was ignored in state \"${state::class.java.simpleName}\""
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels a pending token request so that its callback cannot call handleEvent after the
        // ViewModel is cleared.
        tokenDisposable.safeDispose()
    }

    companion object {
        const val MIME_TYPE_PDF = "application/pdf"
    }
}
