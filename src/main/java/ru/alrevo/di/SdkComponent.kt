/*
 * Root Dagger component of the SDK: it merges the five modules into one @Singleton graph, exposes
 * AlrevoSdk, injects fields into objects created outside Dagger and hands out builders for feature
 * subcomponents, which reuse these singletons.
 */
package ru.alrevo.di

import dagger.Component
import javax.inject.Singleton
import ru.alrevo.AlrevoSdk
import ru.alrevo.analytics.mobstat.ConversionListenerImpl
import ru.alrevo.analytics.mobstat.services.InstanceIDService
import ru.alrevo.common.widget.CurrencyTextView
import ru.alrevo.di.documents.DocumentsComponent
import ru.alrevo.di.money_transaction.MoneyTransactionComponent
import ru.alrevo.di.other.ToolsComponent
import ru.alrevo.di.payment.PaymentComponent
import ru.alrevo.di.personal_account.AccountComponent
import ru.alrevo.di.regfull.RegFullComponent
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationComponent
import ru.alrevo.new_compose_screens.document_center.di.DocumentCenterComponent
import ru.alrevo.new_compose_screens.payment_methods.di.PaymentMethodsComponent

@Singleton
@Component(
    modules = [SdkModule::class, SdkNetworkModule::class, MobstatModule::class, MobstatNetworkModule::class, StartupUpdaterModule::class]
)
interface SdkComponent {

    fun provideAlrevoSdk(): AlrevoSdk

    /**
     * Field-injects an existing AlrevoSdk. provideSdk also hands out the instance from
     * AlrevoSdk.getInstance().
     */
    fun inject(alrevoSdk: AlrevoSdk)

    /**
     * Each builder method creates a subcomponent that can draw on every binding in this graph,
     * such as Gson, AppConfig and PreferenceRepository.
     */
    fun paymentMethodsComponentBuilder(): PaymentMethodsComponent.Builder

    fun payComponentBuilder(): PaymentComponent.Builder

    fun authComponentBuilder(): AccountComponent.Builder

    fun toolsComponentBuilder(): ToolsComponent.Builder

    fun inject(cTextView: CurrencyTextView)

    fun regFullComponentBuilder(): RegFullComponent.Builder

    fun moneyTransactionComponentBuilder(): MoneyTransactionComponent.Builder

    fun documentCenterComponentBuilder(): DocumentCenterComponent.Builder

    fun docComponentBuilder(): DocumentsComponent.Builder

    fun authorizationComponentBuilder(): AuthorizationComponent.Builder

    fun inject(conversionListenerImpl: ConversionListenerImpl)

    fun inject(instanceIDService: InstanceIDService)

    /**
     * SdkModule has no no-arg constructor, so sdkModule() must be called before build() or the
     * generated builder throws; the other modules can be left out and are created with their empty
     * constructors.
     */
    @Component.Builder
    interface Builder {
        fun sdkModule(sdkModule: SdkModule): Builder
        fun sdkNetworkModule(networkModule: SdkNetworkModule): Builder
        fun statModule(statModule: MobstatModule): Builder
        fun statNetworkModule(statNetworkModule: MobstatNetworkModule): Builder
        fun statDomainUpdater(domainUpdater: StartupUpdaterModule): Builder
        fun build(): SdkComponent
    }
}
