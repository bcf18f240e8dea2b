/*
 * Holds a private divider height constant of one dp.
 */
package ru.alrevo.mobile.tradingplatform.ui.core.view

private const val DIVIDER_HEIGHT_DP = 1
