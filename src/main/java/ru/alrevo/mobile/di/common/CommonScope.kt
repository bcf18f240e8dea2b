/*
 * Scope that ties each annotated binding to one instance per CommonComponent.
 */
package ru.alrevo.mobile.di.common

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CommonScope
