/*
 * Declares access to the install id, the user agent, the combined request info and the stored
 * client data.
 */
package ru.alrevo.mobile.commons.storage

import ru.alrevo.mobile.commons.model.RequestModifierInfo
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData

interface RequestModifierInfoRepository {
    val appInstallId: String?
    val userAgent: String
    val requestModifierInfo: RequestModifierInfo
    fun geClientData(): ClientData?
}
