/*
 * Bundles websocket subscription details with one set of category-grouped rates.
 */
package ru.alrevo.mobile.commons.model.rates

import ru.alrevo.mobile.commons.model.Dto

data class Informer(
    val subscriber: InformerSubscriber,
    val rates: SetOfRates
) : Dto
