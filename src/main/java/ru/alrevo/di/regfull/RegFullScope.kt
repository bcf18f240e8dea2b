/*
 * Scope annotation marking bindings held once per RegFullComponent instance.
 */
package ru.alrevo.di.regfull

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class RegFullScope
