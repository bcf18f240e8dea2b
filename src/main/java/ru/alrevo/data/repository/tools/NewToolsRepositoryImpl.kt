/*
 * Implements NewToolsRepository by forwarding to ToolsApi with appConfig.localeApp, which is read
 * on every call, so a locale change applies to the next request.
 */
package ru.alrevo.data.repository.tools

import ru.alrevo.AppConfig
import ru.alrevo.data.remote.ToolsApi
import ru.alrevo.domain.model.ChatData

class NewToolsRepositoryImpl(
    private val toolsApi: ToolsApi,
    private val appConfig: AppConfig
) : NewToolsRepository {

    override suspend fun getChatData(): ChatData {
        return toolsApi.getChatData(appConfig.localeApp)
    }

}
