/*
 * Binds the DocumentCenterUseCase interface to DocumentCenterUseCaseImpl, so code that injects the
 * interface receives the implementation.
 */
package ru.alrevo.new_compose_screens.document_center.di

import dagger.Binds
import dagger.Module

import ru.alrevo.new_compose_screens.document_center.domain.DocumentCenterUseCase
import ru.alrevo.new_compose_screens.document_center.domain.DocumentCenterUseCaseImpl

@Module
abstract class DocumentCenterUseCasesModule {

    /**
     * Scoped, so every view model from one component shares the same use case instance.
     */
    @Binds
    @DocumentCenterScope
    abstract fun bindDocumentCenterUseCase(useCase: DocumentCenterUseCaseImpl): DocumentCenterUseCase
}
