/*
 * A mutable holder for one upload's bytes, document type and MIME type, which uploadFiles reads.
 */
package ru.alrevo.documents.data

data class UploadRequest(
    var byteArray: ByteArray = ByteArray(8192),
    var type: String = "",
    var mimeType: String = ""
) {
    // Arrays are compared by content; mimeType does not take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadRequest

        if (!byteArray.contentEquals(other.byteArray)) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // This matches equals: it starts from the bytes' content hash and folds in type with
        // multiplier 31, so mimeType has no effect on the hash.
        var result = byteArray.contentHashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
