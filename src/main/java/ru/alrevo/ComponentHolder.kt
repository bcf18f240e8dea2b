/*
 * Holds the root Dagger SdkComponent and a lazily filled cache of subcomponents built from it.
 * init must run first, since every getter reads the lateinit root, and it also drops any cached
 * subcomponents. Each getter returns the cached instance, or builds one from the root with fresh
 * module objects and stores it. The matching destroy or release call clears that slot, so the next
 * getter call builds a new instance.
 */
package ru.alrevo

import android.content.Context
import ru.alrevo.di.DaggerSdkComponent
import ru.alrevo.di.MobstatModule
import ru.alrevo.di.MobstatNetworkModule
import ru.alrevo.di.SdkComponent
import ru.alrevo.di.SdkModule
import ru.alrevo.di.SdkNetworkModule
import ru.alrevo.di.StartupUpdaterModule
import ru.alrevo.di.documents.DocumentsComponent
import ru.alrevo.di.documents.DocumentsModule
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
     * Set only by init. Reading it earlier throws UninitializedPropertyAccessException, which
     * every getter and builder below would hit.
     */
    private lateinit var component: SdkComponent
    /**
     * Null means either not built yet or released; the matching getter fills it on demand.
     */
    private var accountComponentInstance: AccountComponent? = null
    private var toolsComponentInstance: ToolsComponent? = null
    private var payComponentInstance: PaymentComponent? = null
    private var regFullComponentInstance: RegFullComponent? = null
    /**
     * There is no release method for this one, so within this object only init clears it.
     */
    private var moneyTransactionComponentInstance: MoneyTransactionComponent? = null
    private var authorizationComponentInstance: AuthorizationComponent? = null
    private var documentCenterComponentInstance: DocumentCenterComponent? = null
    private var paymentMethodsComponentInstance: PaymentMethodsComponent? = null
    private var docComponentInstance: DocumentsComponent? = null

    fun init(context: Context) {

        // Calling init again replaces the root; the subcomponents built from the previous root
        // (its context, SDK and server address) are dropped, to be made again from the new one.
        accountComponentInstance = null
        toolsComponentInstance = null
        payComponentInstance = null
        regFullComponentInstance = null
        moneyTransactionComponentInstance = null
        authorizationComponentInstance = null
        documentCenterComponentInstance = null
        paymentMethodsComponentInstance = null
        docComponentInstance = null
        // Module instances are passed explicitly to the generated builder, and subcomponents built
        // after this point hang off the new root.
        component = DaggerSdkComponent.builder()
            .sdkModule(SdkModule(context = context))
            .sdkNetworkModule(SdkNetworkModule())
            .statModule(MobstatModule())
            .statNetworkModule(MobstatNetworkModule())
            .statDomainUpdater(StartupUpdaterModule())
            .build()
    }

    /**
     * Throws if init has not been called yet, because component is lateinit.
     */
    fun getSdkComponent(): SdkComponent = component

    /**
     * The getters below read as properties too: ComponentHolder.accountComponent is
     * getAccountComponent().
     */
    val sdkComponent: SdkComponent
        @JvmName("sdkComponent") get() = getSdkComponent()

    val accountComponent: AccountComponent
        @JvmName("accountComponent") get() = getAccountComponent()

    val payComponent: PaymentComponent
        @JvmName("payComponent") get() = getPayComponent()

    val toolsComponent: ToolsComponent
        @JvmName("toolsComponent") get() = getToolsComponent()

    val moneyTransactionComponent: MoneyTransactionComponent
        @JvmName("moneyTransactionComponent") get() = getMoneyTransactionComponent()

    val documentCenterComponent: DocumentCenterComponent
        @JvmName("documentCenterComponent") get() = getDocumentCenterComponent()

    val paymentMethodsComponent: PaymentMethodsComponent
        @JvmName("paymentMethodsComponent") get() = getPaymentMethodsComponent()

    val docComponent: DocumentsComponent
        @JvmName("docComponent") get() = getDocComponent()

    /**
     * Uses the same build-once-and-cache logic as the other getters, written with an if. After
     * releaseAuthComponent, the next call builds a new AccountComponent.
     */
    fun getAccountComponent(): AccountComponent {
        if (accountComponentInstance == null)
            accountComponentInstance = component
                .authComponentBuilder()
                .authModule(AuthModule())
                .networkModule(AuthNetworkModule())
                .build()

        // The field is a mutable var, so Kotlin cannot smart-cast it; the !! reads back the value
        // just assigned.
        return accountComponentInstance!!

    }

    /**
     * Returns the cached component, or builds and caches one through initPaymentComponent when the
     * slot is null.
     */
    fun getPayComponent(): PaymentComponent = payComponentInstance ?: initPaymentComponent()

    /**
     * Each build creates new PayModule and PayNetworkModule instances, so a component rebuilt
     * after destroyPayComponent gets its own module objects.
     */
    private fun initPaymentComponent(): PaymentComponent {
        payComponentInstance = component
            .payComponentBuilder()
            .payModule(PayModule())
            .networkModule(PayNetworkModule())
            .build()
        return payComponentInstance!!
    }

    fun getToolsComponent(): ToolsComponent = toolsComponentInstance ?: initToolsComponent()

    private fun initToolsComponent(): ToolsComponent {
        toolsComponentInstance = component
            .toolsComponentBuilder()
            .toolsModule(ToolsModule())
            .networkModule(ToolsNetworkModule())
            .build()
        return toolsComponentInstance!!
    }

    /**
     * This component and AuthorizationComponent have no property alias above, so callers reach
     * them only through these functions.
     */
    fun getRegFullComponent(): RegFullComponent {
        return regFullComponentInstance ?: initRegFullComponent()
    }

    fun getMoneyTransactionComponent(): MoneyTransactionComponent {

        return moneyTransactionComponentInstance ?: initMoneyTransactionComponent()
    }

    fun getAuthorizationComponent(): AuthorizationComponent {
        return authorizationComponentInstance ?: initAuthorizationComponent()
    }

    fun getDocumentCenterComponent(): DocumentCenterComponent {
        return documentCenterComponentInstance ?: initDocumentCenterComponent()
    }

    fun getPaymentMethodsComponent(): PaymentMethodsComponent {
        return paymentMethodsComponentInstance ?: initPaymentMethodsComponent()
    }

    fun getDocComponent(): DocumentsComponent = docComponentInstance ?: initDocComponent()

    /**
     * Only a DocumentsModule is supplied here, unlike the pay and tools components, which also
     * take a network module.
     */
    private fun initDocComponent(): DocumentsComponent {
        docComponentInstance = component.docComponentBuilder()
            .documentsModule(DocumentsModule())
            .build()
        return docComponentInstance!!
    }

    private fun initRegFullComponent(): RegFullComponent {
        regFullComponentInstance = component.regFullComponentBuilder()
            .regFullModule(RegFullModule())
            .build()
        return regFullComponentInstance!!
    }

    private fun initMoneyTransactionComponent(): MoneyTransactionComponent {
        moneyTransactionComponentInstance = component.moneyTransactionComponentBuilder()
            .moneyTransactionModule(MoneyTransactionModule()).build()
        return moneyTransactionComponentInstance!!
    }

    private fun initAuthorizationComponent(): AuthorizationComponent {
        authorizationComponentInstance =
            component.authorizationComponentBuilder()
                .authorizationModule(AuthorizationModule()).build()
        return authorizationComponentInstance!!
    }

    private fun initDocumentCenterComponent(): DocumentCenterComponent {
        documentCenterComponentInstance =
            component.documentCenterComponentBuilder()
                .documentCenterModule(DocumentCenterModule()).build()
        return documentCenterComponentInstance!!
    }

    private fun initPaymentMethodsComponent(): PaymentMethodsComponent {
        paymentMethodsComponentInstance = component.paymentMethodsComponentBuilder()
            .paymentMethodsModule(PaymentMethodsModule()).build()
        return paymentMethodsComponentInstance!!
    }


    /**
     * Clearing the slot only drops this holder's reference. Objects that already received the
     * component keep it, and the next getToolsComponent call builds a separate instance.
     */
    fun destroyToolsComponent() {
        toolsComponentInstance = null
    }

    /**
     * Named release rather than destroy, but it works the same way by nulling the cached
     * AccountComponent.
     */
    fun releaseAuthComponent() {
        accountComponentInstance = null
    }

    fun destroyPayComponent() {
        payComponentInstance = null
    }

    fun destroyRegFullComponent() {
        regFullComponentInstance = null
    }

    fun destroyAuthorizationComponent() {
        authorizationComponentInstance = null
    }

    fun destroyDocumentCenterComponent() {
        documentCenterComponentInstance = null
    }

    fun destroyPaymentMethodsComponent() {
        paymentMethodsComponentInstance = null
    }

    fun destroyDocComponent() {
        docComponentInstance = null
    }
}
