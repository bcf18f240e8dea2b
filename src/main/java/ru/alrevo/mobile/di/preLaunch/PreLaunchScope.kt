/*
 * Scope annotation that caches bindings once per PreLaunchComponent instance.
 */
package ru.alrevo.mobile.di.preLaunch

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PreLaunchScope()
