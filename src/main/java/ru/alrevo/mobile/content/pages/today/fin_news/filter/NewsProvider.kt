/*
 * Maps each news provider constant to its string providerName.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter

@Suppress("unused")
internal enum class NewsProvider(val providerName: String) {
    DEFAULT("default"),
    PRIME("prime"),
    FX_WIRE("fxstreet")
}
