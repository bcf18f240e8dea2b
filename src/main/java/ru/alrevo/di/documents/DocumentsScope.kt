package ru.alrevo.di.documents

import javax.inject.Scope

/**
 * Bindings with this scope live as long as the component that installs DocumentsModule.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DocumentsScope
