package ru.alrevo.di.other

import javax.inject.Scope

/**
 * Bindings with this scope live exactly as long as one ToolsComponent instance.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ToolsScope
