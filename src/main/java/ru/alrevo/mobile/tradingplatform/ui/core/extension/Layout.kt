/*
 * Gives any Context a LayoutInflater through LayoutInflater.from.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.extension

import android.content.Context
import android.view.LayoutInflater

val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)
