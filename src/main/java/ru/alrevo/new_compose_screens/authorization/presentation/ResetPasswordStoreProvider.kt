/*
 * Hands out the activity's ViewModelStore as a store producer, so view models resolved through it
 * live in the activity's scope.
 */
package ru.alrevo.new_compose_screens.authorization.presentation

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ResetPasswordStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
