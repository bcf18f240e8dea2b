/*
 * Holds a connection address split into fields, plus a channel key and alias.
 */
package ru.alrevo.mobile.commons.model.rates

import ru.alrevo.mobile.commons.model.Dto

data class Parts(
    val host: String,
    val port: Int,
    val scheme: String,
    val path: String,
    val query: String,
    val channelKey: String,
    val channelAlias: String
) : Dto
