package ru.alrevo.domain.usecase

import ru.alrevo.domain.model.ChatData

/**
 * Callers get missing metadata as a Result failure, not as a thrown exception.
 */
interface ChatDataUseCase {

    /**
     * Failure when the received chat data has no metadata.
     */
    suspend fun getChatData(): Result<ChatData>
}
