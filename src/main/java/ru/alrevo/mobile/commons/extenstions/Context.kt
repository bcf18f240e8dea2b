package ru.alrevo.mobile.commons.extenstions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import coil.load as loadWithCoil

/**
 * An intent no installed app can handle is dropped instead of crashing.
 *
 * @return true if an activity was started
 */
fun Context.safeStartActivity(intent: Intent): Boolean = try {
    startActivity(intent)
    true
} catch (e: ActivityNotFoundException) {
    timber.log.Timber.e(e, "no activity for %s", intent)
    false
}

/**
 * Opens the store page of the package; without a store app, its web page.
 */
fun Context.showAppInPlayMarket(packageName: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        safeStartActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
    }
}

fun ImageView.load(url: String?) {
    loadWithCoil(url)
}
