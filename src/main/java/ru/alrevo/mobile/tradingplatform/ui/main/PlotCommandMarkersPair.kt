/*
 * Pairs a plot build command with an open-order marker list. The list may be null and stays null
 * in the result.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.ui.components.entity.OpenOrderMarker
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotBuildCommand

private object PlotCommandMarkersPair : (PlotBuildCommand, List<OpenOrderMarker>?) -> Pair<PlotBuildCommand, List<OpenOrderMarker>?> {
	override fun invoke(command: PlotBuildCommand, markers: List<OpenOrderMarker>?) = Pair(command, markers)
}
