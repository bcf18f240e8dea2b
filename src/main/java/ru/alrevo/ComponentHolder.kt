package ru.alrevo

import android.content.Context
import ru.alrevo.di.DaggerSdkComponent
import ru.alrevo.di.MobstatModule
import ru.alrevo.di.MobstatNetworkModule
import ru.alrevo.di.SdkComponent
import ru.alrevo.di.SdkModule
import ru.alrevo.di.SdkNetworkModule
import ru.alrevo.di.StartupUpdaterModule
import ru.alrevo.di.money_transaction.MoneyTransactionComponent
import ru.alrevo.di.money_transaction.MoneyTransactionModule
import ru.alrevo.di.other.ToolsComponent
import ru.alrevo.di.other.ToolsModule
import ru.alrevo.di.other.ToolsNetworkModule
import ru.alrevo.di.payment.PayNetworkModule
import ru.alrevo.di.payment.PaymentComponent
import ru.alrevo.di.payment.main.PayModule
import ru.alrevo.di.personal_account.AccountComponent
import ru.alrevo.di.personal_account.AuthModule
import ru.alrevo.di.personal_account.AuthNetworkModule
import ru.alrevo.di.regfull.RegFullComponent
import ru.alrevo.di.regfull.RegFullModule
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationComponent
import ru.alrevo.new_compose_screens.authorization.di.AuthorizationModule
import ru.alrevo.new_compose_screens.document_center.di.DocumentCenterComponent
import ru.alrevo.new_compose_screens.document_center.di.DocumentCenterModule
import ru.alrevo.new_compose_screens.payment_methods.di.PaymentMethodsComponent
import ru.alrevo.new_compose_screens.payment_methods.di.PaymentMethodsModule

/**
 * Класс реализует контейнер для [Component], предоставляет доступ к нему
 * и обеспечивает их контролируемое удаление из памяти
 */
object ComponentHolder {

    /**
     * init must run before any getter, or reading this lateinit property throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var component: SdkComponent
    private var accountComponent: AccountComponent? = null
    private var toolsComponent: ToolsComponent? = null
    private var payComponent: PaymentComponent? = null
    private var regFullComponent: RegFullComponent? = null
    private var moneyTransactionComponent: MoneyTransactionComponent? = null
    private var authorizationComponent: AuthorizationComponent? = null
    private var documentCenterComponent: DocumentCenterComponent? = null
    private var paymentMethodsComponent: PaymentMethodsComponent? = null

    fun init(context: Context) {

        // Calling init again replaces the root, but subcomponents already cached stay built from
        // the previous root until they are destroyed.
        component = DaggerSdkComponent.builder()
            .sdkModule(SdkModule(context = context))
            .sdkNetworkModule(SdkNetworkModule())
            .statModule(MobstatModule())
            .statNetworkModule(MobstatNetworkModule())
            .statDomainUpdater(StartupUpdaterModule())
            .build()
    }

    fun getSdkComponent(): SdkComponent = component

    /**
     * Built on first use and then reused until releaseAuthComponent. The Auth modules are passed
     * in at that moment.
     */
    fun getAccountComponent(): AccountComponent {
        if (accountComponent == null)
            accountComponent = component
                .authComponentBuilder()
                .authModule(AuthModule())
                .networkModule(AuthNetworkModule())
                .build()

        return accountComponent!!

    }

    fun getPayComponent(): PaymentComponent = payComponent ?: initPaymentComponent()

    private fun initPaymentComponent(): PaymentComponent {
        payComponent = component
            .payComponentBuilder()
            .payModule(PayModule())
            .networkModule(PayNetworkModule())
            .build()
        return payComponent!!
    }

    fun getToolsComponent(): ToolsComponent = toolsComponent ?: initToolsComponent()

    private fun initToolsComponent(): ToolsComponent {
        toolsComponent = component
            .toolsComponentBuilder()
            .toolsModule(ToolsModule())
            .networkModule(ToolsNetworkModule())
            .build()
        return toolsComponent!!
    }

    fun getRegFullComponent(): RegFullComponent {
        return regFullComponent ?: initRegFullComponent()
    }

    fun getMoneyTransactionComponent(): MoneyTransactionComponent {

        return moneyTransactionComponent ?: initMoneyTransactionComponent()
    }

    fun getAuthorizationComponent(): AuthorizationComponent {
        return authorizationComponent ?: initAuthorizationComponent()
    }

    fun getDocumentCenterComponent(): DocumentCenterComponent {
        return documentCenterComponent ?: initDocumentCenterComponent()
    }

    fun getPaymentMethodsComponent(): PaymentMethodsComponent {
        return paymentMethodsComponent ?: initPaymentMethodsComponent()
    }

    private fun initRegFullComponent(): RegFullComponent {
        regFullComponent = component.regFullComponentBuilder()
            .regFullModule(RegFullModule())
            .build()
        return regFullComponent!!
    }

    private fun initMoneyTransactionComponent(): MoneyTransactionComponent {
        moneyTransactionComponent = component.moneyTransactionComponentBuilder()
            .moneyTransactionModule(MoneyTransactionModule()).build()
        return moneyTransactionComponent!!
    }

    private fun initAuthorizationComponent(): AuthorizationComponent {
        authorizationComponent =
            component.authorizationComponentBuilder()
                .authorizationModule(AuthorizationModule()).build()
        return authorizationComponent!!
    }

    private fun initDocumentCenterComponent(): DocumentCenterComponent {
        documentCenterComponent =
            component.documentCenterComponentBuilder()
                .documentCenterModule(DocumentCenterModule()).build()
        return documentCenterComponent!!
    }

    private fun initPaymentMethodsComponent(): PaymentMethodsComponent {
        paymentMethodsComponent = component.paymentMethodsComponentBuilder()
            .paymentMethodsModule(PaymentMethodsModule()).build()
        return paymentMethodsComponent!!
    }


    /**
     * Each destroy/release call only drops the held reference. The next getter builds a fresh
     * subcomponent with new module instances, so state scoped to the old one is not carried over.
     * Objects that already hold the old instance keep using it.
     */
    fun destroyToolsComponent() {
        toolsComponent = null
    }

    fun releaseAuthComponent() {
        accountComponent = null
    }

    fun destroyPayComponent() {
        payComponent = null
    }

    fun destroyRegFullComponent() {
        regFullComponent = null
    }

    fun destroyAuthorizationComponent() {
        authorizationComponent = null
    }

    fun destroyDocumentCenterComponent() {
        documentCenterComponent = null
    }

    fun destroyPaymentMethodsComponent() {
        paymentMethodsComponent = null
    }
}
