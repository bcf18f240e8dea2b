/*
 * Defines the Dagger subcomponent that builds the authorization screens' dependency graph from
 * AuthorizationModule and AuthorizationUseCasesModule, scoped to AuthorizationScope. A parent
 * component creates it through the Builder, and callers then pull each screen's view model from
 * the Provider accessors.
 */
package ru.alrevo.new_compose_screens.authorization.di

import dagger.Subcomponent
import ru.alrevo.new_compose_screens.authorization.presentation.fast_auth.FastAuthViewModel
import ru.alrevo.new_compose_screens.authorization.presentation.login_registration.LoginRegistrationViewModel
import ru.alrevo.new_compose_screens.authorization.presentation.name_transcription.NameTranscriptionViewModel
import ru.alrevo.new_compose_screens.authorization.presentation.receive_code.ReceiveCodeViewModel
import ru.alrevo.new_compose_screens.authorization.presentation.registration_completed.RegistrationCompletedViewModel
import ru.alrevo.new_compose_screens.authorization.presentation.reset_password.ResetPasswordViewModel
import ru.alrevo.new_compose_screens.authorization.presentation.two_factor_auth.TwoFactorAuthViewModel
import javax.inject.Provider

/**
 * Bindings marked AuthorizationScope in either module are created once per instance of this
 * component and shared by everything it builds.
 */
@AuthorizationScope
@Subcomponent(modules = [
    AuthorizationModule::class,
    AuthorizationUseCasesModule::class
])
interface AuthorizationComponent {

    /**
     * Lets the caller pass its own AuthorizationModule instance before build().
     */
    @Subcomponent.Builder
    interface Builder {
        fun authorizationModule(module: AuthorizationModule): Builder
        fun build(): AuthorizationComponent
    }

    /**
     * Each accessor returns a Provider rather than an instance, so a view model is only built when
     * get() is called, and a caller can call it more than once.
     */
    fun receiveCodeViewModel(): Provider<ReceiveCodeViewModel>
    fun loginRegistrationViewModel(): Provider<LoginRegistrationViewModel>
    fun fastAuthViewModel(): Provider<FastAuthViewModel>
    fun resetPasswordViewModel(): Provider<ResetPasswordViewModel>
    fun nameTranscriptionViewModel(): Provider<NameTranscriptionViewModel>
    fun registrationCompletedViewModel(): Provider<RegistrationCompletedViewModel>
    fun twoFactorAuthViewModel(): Provider<TwoFactorAuthViewModel>
}
