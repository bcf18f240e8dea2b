package ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.uploading_documents

// Callback that ignores the value it gets.
private object ScreenContentBooleanLambda : Function1<Boolean, Unit> {
    /**
     * Stateless singleton: every caller shares one instance, and invoking it never has an effect.
     */
    override fun invoke(p: Boolean) {
    }
}
