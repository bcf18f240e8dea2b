/*
 * Loads the transitory accounts once the view is created and pushes each state to the view as a
 * TransitoryVModel: first loading, then the repository's model marked complete, or error on
 * failure. Every loaded account is kept in a flat list. On an account click the presenter looks
 * that list up by number and opens the SDK's payment history dialog with the result.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.transitory

import android.os.Bundle
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.common.injection.safeDispose
import ru.alrevo.core.DecimalFactory
import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter
import ru.alrevo.mobile.content.pages.personalAccount.epoxy.TransitoryAccountsController
import ru.alrevo.mobile.content.pages.personalAccount.network.model.response.transitory.TransitoryAcc
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.MainViewState
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.TransitoryVModel
import ru.alrevo.mobile.di.ComponentsHolder
import ru.alrevo.mobile.remoteconfig.MULTIFORM_IS_ENABLED
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureTogglesUtils
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.payment.activity.main.PayActivity

class TransitoryAccountsPresenterImpl : BaseMvpPresenter<IAccFullListFragment>(),
    TransitoryAccountsController.AccountsCallback {

    @Inject
    lateinit var repository: IMainRepo
    @Inject
    lateinit var sdk: AlrevoSdk
    @Inject
    lateinit var featureToggles: FeatureToggles

    /**
     * Starts disposed, so the first safeDispose has nothing to cancel; afterwards it holds the
     * live repository subscription.
     */
    private var disNet: Disposable = Disposables.disposed()
    private var accounts: MutableList<TransitoryAcc> = mutableListOf()

    init {
        // The @Inject fields are filled here, before viewCreated or any click can use them.
        ComponentsHolder.personalAccComponent.inject(this)
    }

    override fun viewCreated() {
        super.viewCreated()
        getAccounts()
    }

    private fun stateToLoading() {
        val model = TransitoryVModel(map = null, state = MainViewState.LOADING)
        getView()?.setupViewModel(model)
    }

    private fun stateToError() {
        val model = TransitoryVModel(map = null, state = MainViewState.ERROR)
        getView()?.setupViewModel(model)
    }

    private fun getAccounts() {
        // Cancels any earlier request, so a repeat click does not leave two subscriptions feeding
        // the view.
        disNet.safeDispose()
        stateToLoading()
        // doOnNext marks each emitted model COMPLETE before the subscriber hands it to the view.
        disNet = repository.getPersonalTransitory(true)
            .doOnNext { it.state = MainViewState.COMPLETE }
            .subscribe({ model ->
                model.map?.forEach { mObj ->
                    accounts.addAll(mObj.value.toList())
                }
                // If the view is gone when the response arrives, the safe call drops the update.
                getView()?.setupViewModel(model)
            }, {
                stateToError()
            }, {
                //On finish method - ignore
            })
    }

    override fun repeatClicked() {
        getAccounts()
    }

    override fun accountClicked(accNumber: String) {
        val bundle = Bundle()
        // The toggle result is nullable; only an explicit true adds the account, while null or
        // false sends just the number.
        if (featureToggles.isFeatureEnabled(
                MULTIFORM_IS_ENABLED) == true){
            val acc = accounts.firstOrNull { it.number == accNumber }
            // If no account matches accNumber, null is stored under ACCOUNT.
            bundle.putSerializable(PayActivity.ACCOUNT, acc?.toMultiformAccount())
        }
        bundle.putString(PayActivity.DESTINATION_ACCOUNT_NAME, accNumber)

        FeatureTogglesUtils.setSDKMultiformFeatureToggles(featureToggles)
        sdk.payManager.showHistoryDialogWithParams(bundle)
    }

    /**
     * A null number or currency becomes an empty string, and a null balance becomes 0.0.
     */
    fun TransitoryAcc.toMultiformAccount(): Account {
        return Account(
            number = number ?: "",
            balance = DecimalFactory.valueOf(balance ?: 0.0, 2),
            currency = currency ?: ""
        )
    }
}
