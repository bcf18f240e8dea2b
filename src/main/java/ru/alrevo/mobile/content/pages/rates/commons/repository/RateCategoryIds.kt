/*
 * Maps instrument group keys to string resource ids for their titles, filling a private table once
 * at construction; lookups never return null, because unknown keys fall back to R.string.empty.
 */
package ru.alrevo.mobile.content.pages.rates.commons.repository

import ru.alrevo.mobile.R

/**
 * Class for linking instruments group id KEY and
 * TITLE_RES ID (values/strings)
 */
class RateCategoryIds {
    private val assocNames: MutableMap<String, Int> = mutableMapOf<String, Int>()

    /**
     * This must run after assocNames is initialised, since property initialisers and init blocks
     * execute in declaration order.
     */
    init {
        createAssociation()
    }

    private fun createAssociation() {
        assocNames[FAVORITE] = R.string.quotes_favorites
        assocNames[FOREX] = R.string.quotes_group_forex
        assocNames[METALS] = R.string.quotes_group_metals
        assocNames[STOCKS] = R.string.quotes_group_stocks
        assocNames[COMMODITIES] = R.string.quotes_group_commodities
        assocNames[INDICES] = R.string.quotes_group_indices
        assocNames[CFD_CRYPTO] = R.string.instruments_section_title_crypto
    }

    /**
     * A key outside the seven constants, including a different casing such as "Forex", yields
     * R.string.empty.
     */
    fun getAssocId(name: String): Int {
        return assocNames[name] ?: R.string.empty
    }

    /**
     * Only createAssociation writes the map and it always stores FAVORITE, so this returns
     * R.string.quotes_favorites.
     */
    fun getFavoriteId(): Int {
        return assocNames[FAVORITE] ?: R.string.empty
    }

    companion object {
        const val FAVORITE = "favorite"
        const val FOREX = "forex"

        const val METALS = "metals"
        const val STOCKS = "stocks"
        const val COMMODITIES = "commodities"
        const val INDICES = "indices"

        const val CFD_CRYPTO = "cfd_crypto"
    }
}
