package ru.alrevo.mobile.tradingplatform.ui.core.errorqueue

import com.gojuno.koptional.None
import com.gojuno.koptional.rxjava2.filterSome
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import ru.alrevo.mobile.tradingplatform.domain.entity.AppError

/**
 * Queue for collecting, queueing, and clearing errors in chronological order for immediate display to the user.
 * Has a limit of 1 error to display.
 *
 *
 * To subscribe: Subscriber receives a flow of exceptions.
 * When it comes to processing the exception, it is removed from the queue,
 * and will not be sent again until the exception is found again in the chain of exception chronology
 *
 * To update: the next error
 */
internal class ErrorQueue(
    vararg sources: Observable<out AppError>
) {
    // A relay for ignoring the display of an error, initiated from the outside,
    // the subscription to which will make it possible to display this
    // error again
    private val errorDismissedRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Written on whatever thread the sources emit on and read through currentError from any
     * thread.
     */
    @Volatile
    private var _currentError: AppError? = null

    /**
     * Errors from all sources are interleaved in arrival order.
     */
    private val errorSource: Observable<AppError> = Observable.merge(sources.asList())

    /**
     * Returns the current error, if there is one.
     */
    val currentError: AppError?
        get() = _currentError

    /**
     * Get next to display an error or update an existing one
     */
    fun errors(): Observable<AppError> {
        // concatMap holds later errors until the shown one is dismissed: the inner stream never
        // completes on its own, only takeUntil on a dismissal ends it.
        return errorSource
            .distinctUntilChangedWhileErrorNotDismissed()
            .concatMap { error ->
                _currentError = error
                Observable
                    .never<AppError>()
                    .startWith(error)
                    .takeUntil(errorDismissedRelay)
                    .doOnComplete { _currentError = null }
            }
    }

    /**
     * Errors sub-flow terminator
     */
    fun onErrorDismissed() {
        errorDismissedRelay.accept(Unit)
    }

    /**
     * Equal consecutive errors are dropped; a dismissal injects None so the same error arriving
     * afterwards passes again.
     */
    private fun Observable<AppError>.distinctUntilChangedWhileErrorNotDismissed(): Observable<AppError> {
        return map { it.toOptional() }
            .mergeWith(errorDismissedRelay.map { None })
            .distinctUntilChanged()
            .filterSome()
    }
}
