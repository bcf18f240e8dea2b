/*
 * Collapses a Loading state to Ready once both flags are false; otherwise returns it unchanged.
 */
@file:JvmName("ContentLoadStateKt")

package ru.alrevo.mobile.tradingplatform.ui.main.entity

fun ContentLoadState.Loading.toReadyIfLoadFinished(): ContentLoadState =
    if (showChartLoading || showInstrumentsLoading) this
    else ContentLoadState.Ready
