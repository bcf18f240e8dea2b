/*
 * Supplies, as a function value usable as a factory producer, a ViewModelProvider.Factory that
 * obtains ResetPasswordViewModel from the component.
 */
package ru.alrevo.new_compose_screens.authorization.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationComponent
import ru.alrevo.new_compose_screens.authorization.presentation.reset_password.ResetPasswordViewModel

class ResetPasswordFactoryProvider(
    private val component: AuthorizationComponent
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            /**
             * The first cast is checked and throws ClassCastException if the component yields
             * another type. The cast to T is unchecked.
             */
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                component.resetPasswordViewModel().get() as ResetPasswordViewModel as T
        }
    }
}
