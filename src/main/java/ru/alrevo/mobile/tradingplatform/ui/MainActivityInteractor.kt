package ru.alrevo.mobile.tradingplatform.ui

/**
 * Interaction between some controller of some fragment and MainActivity
 */
interface MainActivityInteractor {
    fun showBottomNavigation(show: Boolean)

    fun showNoConnectionBanner(show: Boolean)

    fun switchNavigationPage(navigationPage: NavigationPage): Boolean

    /**
     * Unlike setupMTConnectionStateSubscription, this older variant takes no reconnect callback.
     */
    fun setupMT4ConnectionStateSubscriptionOld()

    fun setupMTConnectionStateSubscription(onNeedReconnectToSocket: () -> Unit)

    fun routeToOpenAccountScreen()
}
