/*
 * Lists the entry directions that can be sent as the deals history filter.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.data.network

enum class Entry {
    IN, OUT
}
