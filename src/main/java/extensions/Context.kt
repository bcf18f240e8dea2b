/*
 * Context extensions that check whether the active network uses a known transport, read layout
 * direction, and show toasts from strings or string resources.
 */
package extensions

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.Toast

fun Context.isNetworkTransportAvailable(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A missing active network or missing capabilities gives false; only transports are checked,
    // not whether the network has validated internet access.
    val activeNetwork = manager.activeNetwork ?: return false
    val networkCallbackTransport = manager.getNetworkCapabilities(activeNetwork) ?: return false

    // Any one listed transport returns true, so a network using only some other transport type
    // reports false.
    return when {
        networkCallbackTransport.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        networkCallbackTransport.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        networkCallbackTransport.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        networkCallbackTransport.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
        networkCallbackTransport.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
        networkCallbackTransport.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) -> true
        networkCallbackTransport.hasTransport(NetworkCapabilities.TRANSPORT_USB) -> true
        networkCallbackTransport.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) -> true
        else -> false
    }
}

fun Context.isLayoutDirectionRtl() =
        resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

fun Context.toast(messageResId: Int, length: Int = Toast.LENGTH_SHORT) {
    // Negative ids are skipped silently; any other id goes to resources.getString, which throws if
    // the id is not found.
    if (messageResId < 0) {
        return
    }
    val message = stringFrom(messageResId)
    toast(message, length)
}

fun Context.toast(message: String, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, message, length).show()
}

fun Context.stringFrom(stringId: Int): String = resources.getString(stringId)
