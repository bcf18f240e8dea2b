/*
 * Declares one suspending call that yields ChatData, taking no arguments.
 */
package ru.alrevo.data.repository.tools

import ru.alrevo.domain.model.ChatData

interface NewToolsRepository {

    suspend fun getChatData(): ChatData

}
