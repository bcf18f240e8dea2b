/*
 * Binds each authorization use-case interface to its implementation class, so consumers can depend
 * on the interface alone. Because every binding is marked AuthorizationScope, each component
 * creates one implementation instance and shares it among all view models that ask for that
 * interface. Dagger must be able to construct each Impl from bindings in this graph; otherwise the
 * graph fails at compile time.
 */
package ru.alrevo.new_compose_screens.authorization.di

import dagger.Binds
import dagger.Module
import ru.alrevo.new_compose_screens.authorization.domain.ChangeTradingAccountParamsUseCase
import ru.alrevo.new_compose_screens.authorization.domain.ChangeTradingAccountParamsUseCaseImpl
import ru.alrevo.new_compose_screens.authorization.domain.FastAuthUseCase
import ru.alrevo.new_compose_screens.authorization.domain.FastAuthUseCaseImpl
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCase
import ru.alrevo.new_compose_screens.authorization.domain.LoginRegisterUseCaseImpl
import ru.alrevo.new_compose_screens.authorization.domain.OpenTradingAccountUseCase
import ru.alrevo.new_compose_screens.authorization.domain.OpenTradingAccountUseCaseImpl
import ru.alrevo.new_compose_screens.authorization.domain.ResetPasswordUseCase
import ru.alrevo.new_compose_screens.authorization.domain.ResetPasswordUseCaseImpl

@Module
abstract class AuthorizationUseCasesModule {

    @AuthorizationScope
    @Binds
    abstract fun bindChangeTradingAccountParamsUseCase(
        useCase: ChangeTradingAccountParamsUseCaseImpl
    ): ChangeTradingAccountParamsUseCase

    @AuthorizationScope
    @Binds
    abstract fun bindFastAuthUseCase(
        useCase: FastAuthUseCaseImpl
    ): FastAuthUseCase

    @AuthorizationScope
    @Binds
    abstract fun bindLoginRegisterUseCase(
        useCase: LoginRegisterUseCaseImpl
    ): LoginRegisterUseCase

    @AuthorizationScope
    @Binds
    abstract fun bindOpenTradingAccountUseCase(
        useCase: OpenTradingAccountUseCaseImpl
    ): OpenTradingAccountUseCase

    @AuthorizationScope
    @Binds
    abstract fun bindResetPasswordUseCase(
        useCase: ResetPasswordUseCaseImpl
    ): ResetPasswordUseCase

}
