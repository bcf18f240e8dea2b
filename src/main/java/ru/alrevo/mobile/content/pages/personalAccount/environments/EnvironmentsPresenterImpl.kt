/*
 * Drives the environments screen. It lists environment names for the spinner, selects the current
 * one, saves custom URLs and switches environments. Dependencies are injected in init, so they are
 * ready by the time viewCreated runs. Applying an environment first sets it in EnvironmentManager.
 * It then logs out, clears the repository, resets authorisation and asks the view to restart,
 * either directly or after an Rx logout, depending on a feature flag.
 */
package ru.alrevo.mobile.content.pages.personalAccount.environments

import android.content.Context
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter
import ru.alrevo.mobile.content.pages.personalAccount.repository.main.IMainRepo
import ru.alrevo.mobile.data.CustomEnvironment
import ru.alrevo.mobile.data.EnvironmentConstants
import ru.alrevo.mobile.di.ComponentsHolder

class EnvironmentsPresenterImpl(context: Context) :
    BaseMvpPresenter<IEnvironmentsView>(), EnvironmentsPresenter {

    @Inject
    lateinit var sdk: AlrevoSdk

    @Inject
    lateinit var environmentManager: EnvironmentManager

    @Inject
    lateinit var repository: IMainRepo

    /**
     * The spinner order follows the key order of the environments map. Positions sent to the view
     * are indexes into this list.
     */
    private var spinnerItems: List<String> = EnvironmentConstants.environments.keys.map { it.value }

    /**
     * Starts as an already-disposed placeholder, so the field is never uninitialised.
     */
    private var logoutDisposable: Disposable = Disposables.disposed()

    init {
        // Must run before any injected field is read.
        ComponentsHolder.personalAccComponent.inject(this)
    }

    override fun viewCreated() {
        super.viewCreated()
        setupSpinner()
        setupCurrentEnvironment()
    }

    private fun setupSpinner() {
        view?.setupEnvironmentSpinner(spinnerItems)
    }

    private fun setupCurrentEnvironment() {
        val currentEnv = environmentManager.currentEnvironment
        // indexOf gives -1 when the current environment's value is not in the list.
        view?.setupCurrentEnvironment(spinnerItems.indexOf(currentEnv.value))
    }

    override fun applyNewEnvironment(environmentName: String) {
        // Apply new environment
        val newEnvironment =
            EnvironmentConstants.Environment.values().first { env -> env.value == environmentName }
        environmentManager.applyNewEnvironment(newEnvironment)

        // Logout from the previous environment
        if (sdk.accountManager.isFtNewAccountScreensEnabled) {
            sdk.accountManager.logout()
            repository.clear()
            sdk.accountManager.resetAuthorisation()
            view?.restartApp()
        } else {
            // The success and error handlers do the same cleanup and restart, so a failed logout
            // still completes the switch. They run on the main thread because they touch the view.
            logoutDisposable = sdk.accountManager.logoutOld()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    repository.clear()
                    sdk.accountManager.resetAuthorisation()
                    view?.restartApp()
                }, { _ ->
                    repository.clear()
                    sdk.accountManager.resetAuthorisation()
                    view?.restartApp()
                })

            // Tracked in the base presenter's destroyDisposable.
            destroyDisposable.add(logoutDisposable)
        }
    }

    override fun saveCustomEnvironment(customEnvironment: CustomEnvironment) {
        environmentManager.saveCustomEnvironment(customEnvironment)
    }
}
