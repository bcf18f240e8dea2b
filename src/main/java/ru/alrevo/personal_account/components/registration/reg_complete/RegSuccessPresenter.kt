/*
 * Contract for the success screen's presenter: supplies the registration credentials, clears them
 * and closes the flow.
 */
package ru.alrevo.personal_account.components.registration.reg_complete

import ru.alrevo.common.mvpir.LifeCyclePresenter
import ru.alrevo.personal_account.components.registration.common.UserCredentialModel

interface RegSuccessPresenter : LifeCyclePresenter<RegSuccessView> {
    val credentialModel: UserCredentialModel
    fun clearData()
    fun closeController()
}
