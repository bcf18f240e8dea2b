package ru.alrevo.di.documents

import dagger.Subcomponent
import ru.alrevo.documents.DocumentsManager
import ru.alrevo.documents.activity.DocActivity
import ru.alrevo.documents.fragment.base.BasePhotoFragment
import ru.alrevo.documents.fragment.base.BasePreviewFragment

/**
 * The documents flow: the manager that starts it, its activity and the photo and preview screens
 * share one DocumentsScope graph until ComponentHolder.destroyDocComponent.
 */
@Subcomponent(modules = [DocumentsModule::class])
@DocumentsScope
interface DocumentsComponent {
    fun inject(documentsManager: DocumentsManager)
    fun inject(docActivity: DocActivity)
    fun inject(photoFragment: BasePhotoFragment)
    fun inject(previewFragment: BasePreviewFragment)

    @Subcomponent.Builder
    interface Builder {
        fun build(): DocumentsComponent
        fun documentsModule(documentsModule: DocumentsModule): Builder
    }
}
