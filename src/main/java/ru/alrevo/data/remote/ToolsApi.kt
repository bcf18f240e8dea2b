/*
 * Retrofit interface that loads chat contact data for the given locale path segment.
 */
package ru.alrevo.data.remote

import retrofit2.http.GET
import retrofit2.http.Path
import ru.alrevo.domain.model.ChatData

interface ToolsApi {
    @GET("{locale}/contacts/chat")
    suspend fun getChatData(@Path("locale") locale: String): ChatData
}
