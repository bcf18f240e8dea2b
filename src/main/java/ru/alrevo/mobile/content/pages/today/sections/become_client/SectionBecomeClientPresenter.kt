/*
 * Hides the become-client section once the account manager reports the user as authorized. If
 * already authorized, it hides right away on creation; otherwise a click starts a one-shot
 * subscription to the auth observer. That subscription is kept in authDisposable so it can be
 * cancelled when the view is destroyed.
 */
package ru.alrevo.mobile.content.pages.today.sections.become_client

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import ru.alrevo.common.utils.rxError
import ru.alrevo.mobile.arch.mvp.presenter.BaseMvpPresenter
import ru.alrevo.personal_account.common.manager.AccountManager
import ru.alrevo.personal_account.common.state_observer.AuthState

class SectionBecomeClientPresenter(
    private val accountManager: AccountManager
) : BaseMvpPresenter<ViewSectionBecomeClient>(), PresenterSectionBecomeClient {

    private var authDisposable: Disposable? = null

    override fun created() {
        super.created()
        if (accountManager.clientHasBeenAuthorized())
            view?.hide()
    }

    /**
     * Emissions are delivered on the main thread after the click handler has returned, so
     * authDisposable is already assigned when the callback disposes it.
     */
    override fun onBecomeClientClicked() {
        authDisposable = accountManager.getAuthObserver()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ authState ->
                if (authState == AuthState.AUTHORIZED)
                    view?.hide()
                // Only the first auth state after the click is of interest
                authDisposable?.dispose()
            }, {
                rxError(it)
            })
    }

    /**
     * Disposing here keeps a pending auth callback from reaching a view that is gone.
     */
    override fun destroyView() {
        super.destroyView()
        authDisposable?.dispose()
    }

}
