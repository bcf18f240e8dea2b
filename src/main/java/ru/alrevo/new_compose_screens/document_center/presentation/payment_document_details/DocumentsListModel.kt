/*
 * Models a list of documents and maps server status strings onto a fixed set of statuses. Each
 * status carries Android resource ids for its label, icon, text color and an optional explanatory
 * message. StatusType.getStatusType turns a raw status string into one of these entries.
 */
package ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details

import ru.alrevo.accountComponent.R

data class DocumentsListModel(
    val documents: List<DocumentModel>
) {

    /**
     * Number, comment, expiry date and the replaceable flag may be absent, so callers must handle
     * null; dates are kept as strings here.
     */
    data class DocumentModel(
        val id: Int,
        val documentNumber: String?,
        val dateUpload: String,
        val status: StatusType,
        val type: TypeModel,
        val comment: String?,
        val dateExpire: String?,
        val isReplaceable: Boolean?
    )

    data class TypeModel(
        val typeAlias: String,
        val typeName: String
    )

    /**
     * status holds a string resource id, not the raw server value. description is set only for
     * ADDITIONAL_INFO_REQUIRED, EXPIRED and REJECTED, so for the other entries it is null.
     */
    enum class StatusType(
        val status: Int?,
        val icon: Int,
        val textColor: Int,
        val description: Int? = null
    ) {
        ADDITIONAL_INFO_REQUIRED(
            status = R.string.document_type_additional_info_required,
            icon = R.drawable.ic_main_warning,
            textColor = R.color.content_warning,
            description = R.string.document_center_status_additional_info_required_message
        ),
        PROGRESS(
            status = R.string.document_center_status_progress,
            icon = R.drawable.ic_waiting_content_waiting,
            textColor = R.color.content_waiting
        ),
        EXPIRED(
            status = R.string.document_center_status_expired,
            icon = R.drawable.ic_error_content_error,
            textColor = R.color.content_error,
            description = R.string.document_center_status_expired_message
        ),
        REJECTED(
            status = R.string.document_center_status_rejected,
            icon = R.drawable.ic_error_content_error,
            textColor = R.color.content_error,
            description = R.string.document_center_status_declined_message
        ),
        APPROVED(
            status = R.string.document_center_status_approved,
            icon = R.drawable.ic_success_content_tertiary,
            textColor = R.color.content_secondary
        );

        companion object {
            /**
             * Matching is exact and case-sensitive: null, unknown or differently cased values such
             * as "approved" fall through to ADDITIONAL_INFO_REQUIRED, and "PROCESSING" maps to
             * PROGRESS.
             */
            fun getStatusType(status: String?): StatusType =
                when (status) {
                    "EXPIRED" -> EXPIRED
                    "REJECTED" -> REJECTED
                    "PROCESSING" -> PROGRESS
                    "APPROVED" -> APPROVED
                    else -> ADDITIONAL_INFO_REQUIRED
                }
        }
    }
}
