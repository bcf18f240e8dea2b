package ru.alrevo.di.personal_account

import javax.inject.Scope

/**
 * Bindings with this scope live exactly as long as one AccountComponent instance.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AccountScope
