package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

// Default content type: none for every item.
private object NullItemKey : (Any?) -> Any? {
    /**
     * Returns null whatever it is given, including null.
     */
    override fun invoke(unused: Any?): Any? {
        return null
    }
}
