/*
 * Opens other apps from a Context. openMt builds a MetaTrader account deep link with the nested
 * Builder and opens it. If no activity handles the link, openMt opens that platform's store page
 * instead. openAppByPackageName launches an installed app or opens its store page. The Builder is
 * created before the try block, so a type other than "mt4" or "mt5" throws
 * IllegalArgumentException to the caller.
 */
package ru.alrevo.mobile.commons

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.ContextCompat

import ru.alrevo.common.log.Log

class AppsRouteHelper(private val context: Context) {

    fun openMt(accountId: String, platformType: String, server: String, symbolList: List<String>? = null) {
        val builder = Builder(platformType, accountId, server)
        symbolList?.let { builder.symbols.addAll(it) }

        try {
            val deeplink = builder.build()

            Log.d(this, deeplink)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.parse(deeplink)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // FLAG_ACTIVITY_NEW_TASK is set because the context may not be an Activity.
            ContextCompat.startActivity(context, intent, null)
        } catch (e: ActivityNotFoundException) {
            // The MetaTrader app is not installed: open its store page instead
            try {
                // The package suffix comes from the mapped platform, so "mt5" opens the store page
                // for net.metaquotes.metatrader5.
                val uri = Uri.parse("market://details?id=net.metaquotes.${builder.platform}")
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                ContextCompat.startActivity(context, intent, null)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    fun openAppByPackageName(packageName: String) {
        // getLaunchIntentForPackage returns null when the package has no launch activity on this
        // device, and a store view intent takes its place.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName) ?: Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("market://details?id=$packageName")
        }
        try {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextCompat.startActivity(context, launchIntent, null)
        } catch (e: ActivityNotFoundException) {
            Log.e(this, "maybe you are using an emulator without playMarket?")
        }
    }

    class Builder(type: String, private val login: String, private val server: String) {
        val platform = getPlatform(type)
        var symbols = mutableListOf<String>()

        fun build(): String {
            val sb = StringBuilder("$platform://account/")
                .append("?login=$login")
                .append("&server=$server")

            if (symbols.isEmpty()) return sb.toString()

            sb.append("&symbols=")
            symbols.forEach {
                sb.append("${parseSymbol(it)},")
            }
            // Removes the trailing comma left by the loop. This is reached only when at least one
            // symbol was added.
            sb.deleteCharAt(sb.length - 1)
            return sb.toString()
        }

        private fun parseSymbol(symbol: String): String {
            // Only '#' is escaped, because an unescaped '#' would start the URI fragment and cut
            // off the symbol list.
            return symbol.replace("#", "%23")
        }

        private fun getPlatform(type: String): String =
            when (type) {
                "mt4" -> "metatrader4"
                "mt5" -> "metatrader5"
                else -> throw IllegalArgumentException("platform not support")
            }
    }

    companion object {
        const val ALREVO_OPTIONS = "gtt.android.apps.bali"
    }
}
