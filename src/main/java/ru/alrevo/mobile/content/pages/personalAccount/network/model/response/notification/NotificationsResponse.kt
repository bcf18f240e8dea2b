/*
 * Gson mapping of a paged notifications response, holding a result flag, a list of notification
 * entries and a pagination block. Every property is nullable, so a missing or null JSON key
 * arrives as null rather than failing.
 */
package ru.alrevo.mobile.content.pages.personalAccount.network.model.response.notification

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Entries in data can be null as well as the list itself, so callers must skip null elements.
 */
data class NotificationsResponse(
    @SerializedName("result") val result: Boolean?,
    @SerializedName("data") val data: List<Data?>?,
    @SerializedName("pagination") val pagination: Pagination?
){
    data class Pagination(
        @SerializedName("page") val page: Int?,
        @SerializedName("pages") val pages: Int?,
        @SerializedName("limit") val limit: Int?,
        @SerializedName("total") val total: Int?
    )

    /**
     * Only created_at is parsed into a Date, by the Gson instance's date handling; expire_at,
     * send_at and sent_at stay raw strings. archived is an Int while queued is a Boolean.
     */
    data class Data(
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("type") val type: Int?,
        @SerializedName("client_id") val client_id: Int?,
        @SerializedName("created_at") val created_at: Date?,
        @SerializedName("link_title") val link_title: String?,
        @SerializedName("link_content") val link_content: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("priority") val priority: Int?,
        @SerializedName("queued") val queued: Boolean?,
        @SerializedName("ttl") val ttl: Int?,
        @SerializedName("expire_at") val expire_at: String?,
        @SerializedName("send_at") val send_at: String?,
        @SerializedName("sent_at") val sent_at: String?,
        @SerializedName("status") val status: Int?,
        @SerializedName("delivery_type") val delivery_type: Int?,
        @SerializedName("archived") val archived: Int?,
        @SerializedName("setting") val setting: Setting?,
    )

    /**
     * Nested setting object whose code and icon are kept as unparsed strings.
     */
    data class Setting(
        @SerializedName("code") val code: String?,
        @SerializedName("icon") val icon: String?
    )
}
