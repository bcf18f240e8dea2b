/*
 * Defines the scope that ties scoped bindings to a single DocumentCenterComponent instance.
 */
package ru.alrevo.new_compose_screens.document_center.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DocumentCenterScope
