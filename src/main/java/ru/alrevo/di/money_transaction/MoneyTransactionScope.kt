package ru.alrevo.di.money_transaction

import javax.inject.Scope

/**
 * Bindings with this scope live exactly as long as one MoneyTransactionComponent instance.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MoneyTransactionScope
