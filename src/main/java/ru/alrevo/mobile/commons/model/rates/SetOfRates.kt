/*
 * Groups rates by market category in lists that start empty and are filled in place.
 */
package ru.alrevo.mobile.commons.model.rates

import ru.alrevo.mobile.commons.model.Dto

/**
 * This is not a data class, so equals and toString use the default identity behaviour.
 */
class SetOfRates : Dto {
    /**
     * Each list reference is fixed, but any holder can change its contents.
     */
    val forex: MutableList<InformerRate> = mutableListOf()
    val metals: MutableList<InformerRate> = mutableListOf()
    val stocks: MutableList<InformerRate> = mutableListOf()
    val commodities: MutableList<InformerRate> = mutableListOf()
    val indices: MutableList<InformerRate> = mutableListOf()
    val cfd_crypto: MutableList<InformerRate> = mutableListOf()
}
