/*
 * Builds the document center's Dagger subcomponent from the network module and the use-case
 * binding module, and hands out providers for its five view models. A caller creates it through
 * the Builder and may pass its own DocumentCenterModule. The Retrofit instance, the service and
 * the use case are all tagged DocumentCenterScope, so each component instance keeps one of each
 * and every view model it creates shares them.
 */
package ru.alrevo.new_compose_screens.document_center.di

import dagger.Subcomponent

import javax.inject.Provider

import ru.alrevo.new_compose_screens.document_center.presentation.document_details.DocumentDetailsViewModel
import ru.alrevo.new_compose_screens.document_center.presentation.documents_main.DocumentsMainViewModel
import ru.alrevo.new_compose_screens.document_center.presentation.payment_details.PaymentDetailsViewModel
import ru.alrevo.new_compose_screens.document_center.presentation.payment_document_details.PaymentDocumentDetailsViewModel
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsViewModel

/**
 * DocumentCenterModule needs an OkHttpClient and an AlrevoSdk that neither module here provides,
 * so the parent graph must supply both.
 */
@Subcomponent(
    modules = [
        DocumentCenterModule::class,
        DocumentCenterUseCasesModule::class
    ]

)
@DocumentCenterScope
interface DocumentCenterComponent {

    /**
     * Returning a Provider defers building the view model until get() is called on it.
     */
    fun cameraViewModel(): Provider<UploadDocumentsViewModel>
    fun documentDetailsViewModel(): Provider<DocumentDetailsViewModel>
    fun paymentDetailsViewModel(): Provider<PaymentDetailsViewModel>
    fun paymentDocumentDetailsViewModel(): Provider<PaymentDocumentDetailsViewModel>
    fun documentsMainViewModel(): Provider<DocumentsMainViewModel>

    @Subcomponent.Builder
    interface Builder {
        fun build(): DocumentCenterComponent
        // Optional: DocumentCenterModule has a no-argument constructor, so Dagger creates one
        // itself if this setter is never called.
        fun documentCenterModule(documentCenterModule: DocumentCenterModule): Builder
    }

}
