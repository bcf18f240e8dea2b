/*
 * Declares a suspending call that returns the client's details.
 */
package ru.alrevo.domain.usecase

import ru.alrevo.domain.model.ClientDetails

interface ClientDetailsUseCase {

    suspend fun getClientDetails(): ClientDetails
}
