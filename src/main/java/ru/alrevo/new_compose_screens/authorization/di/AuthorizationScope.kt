/*
 * Dagger scope annotation that ties bindings to a single AuthorizationComponent instance.
 */
package ru.alrevo.new_compose_screens.authorization.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthorizationScope
