/*
 * Gson model of the upload reply: a success flag, document-id data, and error and text strings.
 */
package ru.alrevo.documents.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UploadResponse(
    @Expose
    @SerializedName("success")
    var success: Boolean,
    @Expose
    @SerializedName("data")
    var data: Data,
    @Expose
    @SerializedName("error")
    var error: String,
    @Expose
    @SerializedName("text")
    var text: String
)
