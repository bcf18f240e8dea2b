/*
 * Implements the success presenter on top of BaseAccountPresenter's params, preference storage and
 * routing. clearData drops the credentials key from the preference repository, and closeController
 * routes to EnterPoint.END.
 */
package ru.alrevo.personal_account.components.registration.reg_complete

import ru.alrevo.common.preference.Key
import ru.alrevo.common.preference.PreferenceRepository
import ru.alrevo.personal_account.common.mvpir.BaseAccountPresenter
import ru.alrevo.personal_account.common.mvpir.EnterPoint
import ru.alrevo.personal_account.common.router.IPersonalAccountRouter
import ru.alrevo.personal_account.components.registration.common.UserCredentialModel

class RegSuccessPresenterImpl(
    router: IPersonalAccountRouter,
    preferenceRepository: PreferenceRepository
) : BaseAccountPresenter<RegSuccessView>(router, preferenceRepository), RegSuccessPresenter {

    /**
     * Re-read on each access; a missing key or another type yields a fresh default model, never
     * null.
     */
    override val credentialModel
        get() = params[Key.USER_CREDENTIAL_MODEL] as? UserCredentialModel
            ?: UserCredentialModel()

    override fun clearData() {
        removeFromPrefRepository(Key.USER_CREDENTIAL_MODEL)
    }

    override fun closeController() {
        routeTo(EnterPoint.END)
    }
}
