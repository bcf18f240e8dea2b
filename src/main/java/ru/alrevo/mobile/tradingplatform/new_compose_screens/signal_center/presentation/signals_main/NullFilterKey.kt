package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.signals_main

// Default content type: none for every item.
private object NullFilterKey : (Any?) -> Any? {
    /**
     * Gives null for every argument, null included.
     */
    override fun invoke(unused: Any?): Any? {
        return null
    }
}
