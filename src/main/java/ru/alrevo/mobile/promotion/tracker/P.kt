/*
 * Groups string constants under nested objects: K holds seven capitalised labels such as "Type"
 * and "Button", Button holds "Buy" and "Sell", and Volatility holds four levels, including "All".
 */
package ru.alrevo.mobile.promotion.tracker

object P {
    object K {
        const val TYPE = "Type"
        const val PROVIDERS = "Providers"
        const val CATEGORIES = "Categories"
        const val COUNTRIES = "Countries"
        const val AUTHOR = "Author"
        const val LANGUAGES = "Languages"
        const val BUTTON = "Button"
    }

    object Button {
        const val BUY = "Buy"
        const val SELL = "Sell"
    }

    object Volatility {
        const val LOW = "Low"
        const val MEDIUM = "Medium"
        const val HIGH = "High"
        const val ALL = "All"
    }
}
