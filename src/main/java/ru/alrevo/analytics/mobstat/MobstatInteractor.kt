/*
 * Passes each registration call straight to one of two network services and returns that service's
 * Observable as is. Scheduling and error handling stay with the caller.
 */
package ru.alrevo.analytics.mobstat

import io.reactivex.Observable

import ru.alrevo.analytics.mobstat.network.IDeviceRegisterService
import ru.alrevo.analytics.mobstat.network.IMobstatService

class MobstatInteractor(
    val mobstatService: IMobstatService,
    val deviceRegisterService: IDeviceRegisterService
) {
    fun registerInstall(appInstallationId: String, parameters: String): Observable<Any> =
        mobstatService.registerInstall(appInstallationId, parameters)

    fun registerFirebaseToken(appInstallationId: String, deviceToken: String): Observable<Any> =
        deviceRegisterService.registerFirebaseToken(appInstallationId, deviceToken)

    fun registerInstallConversion(appInstallationId: String, parameters: String): Observable<Any> =
        mobstatService.registerInstallConversion(appInstallationId, parameters)

}
