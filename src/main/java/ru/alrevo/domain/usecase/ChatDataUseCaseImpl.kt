/*
 * Fetches chat data from the tools repository on the IO dispatcher and wraps it in a Result that
 * succeeds only when its metadata is non-null.
 */
package ru.alrevo.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.alrevo.data.repository.tools.NewToolsRepository
import ru.alrevo.domain.model.ChatData

class ChatDataUseCaseImpl(
    private val toolsRepository: NewToolsRepository,
) : ChatDataUseCase {

    override suspend fun getChatData(): Result<ChatData> = withContext(Dispatchers.IO) {
        val data = toolsRepository.getChatData()

        when {
            // Missing metadata gives a failure holding a bare Exception with no message.
            data.metadata != null -> Result.success(data)
            else -> Result.failure(Exception())
        }
    }
}
