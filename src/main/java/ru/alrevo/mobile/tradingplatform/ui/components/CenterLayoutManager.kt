/*
 * Declares one file-private float constant, MILLISECONDS_PER_INCH, equal to 100.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

private const val MILLISECONDS_PER_INCH = 100f
