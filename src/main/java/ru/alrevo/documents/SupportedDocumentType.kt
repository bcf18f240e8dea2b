/*
 * Maps each accepted document format to its MIME type string, held in value.
 */
package ru.alrevo.documents

enum class SupportedDocumentType(val value: String) {
    PDF("application/pdf"),
    IMG_JPG("image/jpg"),
    IMG_JPEG("image/jpeg"),
    IMG_PNG("image/png"),
    DOC("application/msword"),
    DOCX("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
}
