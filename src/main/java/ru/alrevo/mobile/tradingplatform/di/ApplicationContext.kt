/*
 * Qualifier that marks a Context binding as the application-level one.
 */
package ru.alrevo.mobile.tradingplatform.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
