/*
 * Picks a timeout from the active network. A mobile connection whose subtype is one of the listed
 * 2G technologies gets TIMEOUT_2G. Any other connection, or no active network, gets
 * TIMEOUT_REGUlAR.
 */
package ru.alrevo.mobile.tradingplatform.util.resources

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

class TimeoutUtils(private val context: Context) {

    fun getTimeout(): Long {

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
            // For example, EDGE yields 7, while LTE or a non-mobile connection yields 2.
            if (isNetworkType2G(networkInfo.subtype))
                return TIMEOUT_2G
        }
        return TIMEOUT_REGUlAR
    }

    private fun isNetworkType2G(networkType: Int): Boolean {

        return networkType == TelephonyManager.NETWORK_TYPE_1xRTT ||
                networkType == TelephonyManager.NETWORK_TYPE_CDMA ||
                networkType == TelephonyManager.NETWORK_TYPE_EDGE ||
                networkType == TelephonyManager.NETWORK_TYPE_GPRS ||
                networkType == TelephonyManager.NETWORK_TYPE_IDEN ||
                networkType == TelephonyManager.NETWORK_TYPE_GSM
    }

    companion object {

        private const val TIMEOUT_2G = 7L // 2G network
        private const val TIMEOUT_REGUlAR = 2L
    }
}
