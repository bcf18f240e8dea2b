/*
 * Defines the string constants for document-center analytics: a category name, event names for
 * upload errors and button clicks, and the parameter keys "doc_type" and "error_reason".
 */
package ru.alrevo.new_compose_screens.document_center.analytics

object DocumentCenterEvent {
    const val CATEGORY = "DocumentCenter"

    const val UPLOAD_DOC_ERROR = "app_upload_doc_error"
    const val PROFILE_VERIFICATION_DOC_CLICKED = "app_profile_verification_doc_clicked"
    const val DOC_BUTTON_CLICKED = "app_doc_button_clicked"
    const val PROFILE_VERIFICATION_BUTTON_CLICKED = "app_profile_verification_button_clicked"
    const val REPLACE_DOC_BUTTON_CLICKED = "app_replace_doc_button_clicked"
    const val GET_VERIFIED_BUTTON_CLICKED = "app_get_verified_button_clicked"
    const val GET_SUPP_BUTTON_CLICKED = "app_get_supp_button_clicked"

    /**
     * There are two separate upload-click events, so the two upload entry points can be told
     * apart.
     */
    const val CABINET_UPLOAD_DOC_CLICKED = "app_cabinet_upload_doc_clicked"
    const val DOCUMENTS_UPLOAD_DOC_CLICKED = "app_documents_upload_doc_clicked"

    /**
     * These are parameter keys, not event names, and they do not carry the app_ prefix.
     */
    const val DOC_TYPE = "doc_type"
    const val ERROR_REASON = "error_reason"


}
