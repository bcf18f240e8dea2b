/*
 * Scope that keeps one instance per AppComponent for each binding marked with it.
 */
package ru.alrevo.mobile.di.application

import javax.inject.Scope

@Scope
@Retention
annotation class AppScope
