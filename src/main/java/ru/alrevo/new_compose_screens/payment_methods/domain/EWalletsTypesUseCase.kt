/*
 * Contract for a suspending load of the available e-wallet type records.
 */
package ru.alrevo.new_compose_screens.payment_methods.domain

import ru.alrevo.new_compose_screens.payment_methods.data.models.EWalletsTypeResponse

interface EWalletsTypesUseCase {
    suspend fun getEWalletsTypes(): List<EWalletsTypeResponse>
}
