/*
 * Scope annotation; bindings marked with it live once per TodayComponent.
 */
package ru.alrevo.mobile.di.application.sub.today

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TodayScope
