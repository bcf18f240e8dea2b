package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.uploading_documents

// Callback that ignores the value it gets.
private object UploadingDocumentsBooleanLambda : Function1<Boolean, Unit> {
    /**
     * Stateless singleton: passing true or false makes no difference, since nothing is ever done.
     */
    override fun invoke(p: Boolean) {
    }
}
