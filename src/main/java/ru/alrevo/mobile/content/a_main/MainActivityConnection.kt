package ru.alrevo.mobile.content.a_main

import android.net.Uri
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Ref
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.extenstions.handleDeepLink
import ru.alrevo.mobile.commons.model.Account
import ru.alrevo.mobile.commons.network.entity.NetworkConnectionState
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileEvent
import ru.alrevo.mobile.content.pages.personalAccount.analytics.ProfileParams
import ru.alrevo.mobile.content.pages.personalAccount.fragments.accounts.AccountsEvent
import ru.alrevo.mobile.deeplink.ProcessingCommand
import ru.alrevo.mobile.tradingplatform.network.ConnectionState
import timber.log.Timber

/**
 * Only a failed trading connection counts; a closed one is an ordinary end of the session.
 */
internal fun ConnectionState.mapConnectionFailed(): Boolean = this == ConnectionState.Failed

internal fun connectionStateErrorHandler(throwable: Throwable) {
    Timber.e(throwable, "connection state error subscription")
}

internal fun authStatusErrorHandler(throwable: Throwable) {
    Timber.e(throwable, "auth state error subscription")
}

/**
 * Relays a network state into the activity's LiveData, so it is handled only while the activity is
 * active.
 */
internal fun mtConnectionStateObserver(
    connectionStateObserver: MutableLiveData<NetworkConnectionState>,
    state: NetworkConnectionState
) {
    connectionStateObserver.value = state
}

/**
 * A lost network shows the banner at once. When the network comes back after a loss, the socket is
 * reconnected; the banner is hidden once the socket reports Opened.
 */
internal fun mtConnectionObserver(
    previousNetworkState: Ref.ObjectRef<NetworkConnectionState>,
    onNeedReconnectToSocket: () -> Unit,
    bannerNoConnection: TextView,
    activity: MainActivity,
    state: NetworkConnectionState
) {
    when (state) {
        NetworkConnectionState.Disconnected -> {
            bannerNoConnection.text = activity.getString(R.string.error_no_connection_description)
            activity.showNoConnectionBanner(true)
        }
        NetworkConnectionState.Connected -> {
            if (previousNetworkState.element == NetworkConnectionState.Disconnected) {
                onNeedReconnectToSocket()
            }
        }
    }
    previousNetworkState.element = state
}

/**
 * A link no other command matched is opened in the first tab whose graph declares it.
 */
internal fun handleCommandTask(
    navGraphIds: List<Int>,
    activity: MainActivity,
    processingCommand: ProcessingCommand.Handle
) {
    val navigationView = activity.navigationView ?: return
    handleDeepLink(
        navGraphIds,
        activity.supportFragmentManager,
        R.id.nav_host_fragment,
        Uri.parse(processingCommand.link),
        navigationView
    )
}

/**
 * The default demo account opened after registration is reported like any other new account.
 */
internal fun createDefaultDemoAccountObserver(account: Account) {
    ATrack.track(
        TrackerEvent(
            ProfileEvent.PERSONAL,
            ProfileEvent.OPEN_NEW_ACC_COMPLETED,
            EPriority.HIGH
        ).withValues(
            mapOf(
                AccountsEvent.ACCOUNT_TYPE to AccountsEvent.DEMO,
                ProfileParams.TRADE_ACCOUNT_TYPE to (account.platformTypeDisplayName ?: ""),
                ProfileParams.TRADE_ACCOUNT_CURRENCY to account.currency
            )
        )
    )
}
