/*
 * Builds a factory that ignores the requested class and returns profileViewModel().get() from
 * ComponentsHolder.personalAccComponent, cast unchecked to T; callers must request
 * ProfileViewModel or one of its supertypes.
 */
package ru.alrevo.mobile.presentation.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.alrevo.mobile.di.ComponentsHolder

class ProfileViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ComponentsHolder.personalAccComponent.profileViewModel().get() as T
            }
        }
    }
}
