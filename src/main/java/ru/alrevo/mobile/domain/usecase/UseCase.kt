/*
 * Runs a subclass's suspend run on a background dispatcher, turns any thrown Exception into a
 * failed Result, and passes that Result to a callback on the main dispatcher; cancel stops both
 * coroutines.
 */
package ru.alrevo.mobile.domain.usecase

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Основной класс для всех юзкейсов. На текущий момент реализованы методы execute и cancel.
 */
abstract class UseCase<Param : Any, Type : Any> {
    /**
     * Each execute call replaces these references, so cancel reaches only the latest call.
     */
    private var deferred: Deferred<Result<Type>>? = null
    private var job: Job? = null

    @Suppress("TooGenericExceptionCaught")
    fun execute(
        param: Param,
        scope: CoroutineScope,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
        onResult: (Result<Type>) -> Unit = {}
    ) {
        val current = scope.async(dispatcher) {
            try {
                run(param)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
        deferred = current
        // Waiting here means onResult runs on Main for both successful and failed results.
        job = scope.launch(Dispatchers.Main) { onResult(current.await()) }
    }

    fun cancel() {
        job?.cancel()
        deferred?.cancel()
        job = null
        deferred = null
    }

    abstract suspend fun run(param: Param): Result<Type>
}
