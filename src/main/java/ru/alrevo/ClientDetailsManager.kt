/*
 * Caches the latest client details in a state flow, readable as a Flow, an RxJava Observable or a
 * synchronous snapshot. Both fetch paths go through the injected use case and publish to that one
 * state. init ties the cache to auth changes: it refreshes on authorization and resets to an empty
 * ClientDetails when auth is cleared.
 */
package ru.alrevo

import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.asObservable
import ru.alrevo.domain.model.ClientDetails
import ru.alrevo.domain.usecase.ClientDetailsUseCase
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.state_observer.AuthState

/**
 * Менеджер, который кеширует последние полученные данные о клиенте.
 *
 * Предоставляет данные как в виде [Observable] так и в виде [SharedFlow]
 */
class ClientDetailsManager {
    @Inject
    lateinit var detailsUseCase: ClientDetailsUseCase
    /**
     * Only the latest refresh is tracked, and each new call cancels the previous one before
     * starting.
     */
    private var fetchJob: Job? = null

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private val _clientDetails = MutableStateFlow(ClientDetails())
    val clientDetails: SharedFlow<ClientDetails> = _clientDetails.asSharedFlow()

    val clientDetailsRx: Observable<ClientDetails> = _clientDetails.asObservable()


    fun refreshClientDetails() {
        fetchJob?.cancel()
        fetchJob = scope.launch {
            // Failures are swallowed and the cached value stays as it was, whereas
            // getClientDetails lets them reach the caller.
            runCatching {
                val details = detailsUseCase.getClientDetails()
                _clientDetails.emit(details)
            }
        }
    }

    val cashedClientDetails: ClientDetails
        get() = _clientDetails.value

    suspend fun getClientDetails(): ClientDetails {
        return detailsUseCase.getClientDetails().also { _clientDetails.emit(it) }
    }

    fun init(accountManager: AccountManager) {
        scope.launch {
            // skip(1) ignores the first state delivered to this subscription, and
            // distinctUntilChanged drops repeats, so only changes of auth state act here.
            accountManager.authObserver
                .skip(1)
                .distinctUntilChanged()
                .asFlow()
                .collect { authState ->
                    when (authState) {
                        AuthState.AUTHORIZED -> refreshClientDetails()
                        AuthState.CLEAR_AUTH -> {
                            // Waits for an in-flight fetch to finish cancelling first, so its
                            // result cannot be emitted after the empty value.
                            fetchJob?.cancelAndJoin()
                            _clientDetails.emit(ClientDetails())
                        }
                        else -> Unit
                    }
                }
        }
    }
}
