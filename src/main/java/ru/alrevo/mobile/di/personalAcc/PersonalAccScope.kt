/*
 * Marks bindings cached once per PersonalAccComponent instance and shared within it.
 */
package ru.alrevo.mobile.di.personalAcc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PersonalAccScope
