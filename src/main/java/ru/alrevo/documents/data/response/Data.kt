/*
 * Gson model for an upload reply's data: the returned document ids.
 */
package ru.alrevo.documents.data.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(
    @Expose
    @SerializedName("documentId")
    var documentId: List<Int>
)
