/*
 * Turns a list of documents into Epoxy rows. Each document becomes an item whose camera and
 * gallery actions go to the DocumentsCallback passed to the constructor. A divider inset by 16dp
 * sits between neighbouring items. Calling setData rebuilds the whole list through buildModels.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy

import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common.DividerItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.documents.DocumentItemViewModel_
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.Document

class DocumentsController(private val callback: DocumentsCallback) : TypedEpoxyController<List<Document>>() {

    companion object {
        const val DOCUMENT_ID = "document_id"
        const val DOCUMENT_DIVIDER = "document_divider_id"
    }

    override fun buildModels(docs: List<Document>) {
        for ((index, document) in docs.withIndex()) {
            // Each item id joins DOCUMENT_ID with the document's hash code, so the row id follows
            // the document's hash code rather than its position in the list.
            DocumentItemViewModel_()
                    .id(DOCUMENT_ID + document.hashCode())
                    .document(document)
                    .cameraListener {
                        callback.onCameraClicked(it)
                    }
                    .galleryListener {
                        callback.onPickFromGalleryClicked(it)
                    }
                    .addTo(this)

            // The last index is skipped, so dividers only separate items. Three documents give
            // dividers with ids ending in 0 and 1, and an empty list builds nothing.
            if (index != docs.size - 1) {
                DividerItemViewModel_()
                        .id(DOCUMENT_DIVIDER + index)
                        .paddingLeftDp(16)
                        .addTo(this)
            }
        }
    }

    interface DocumentsCallback {
        fun onCameraClicked(document: Document)
        fun onPickFromGalleryClicked(document: Document)
    }
}
