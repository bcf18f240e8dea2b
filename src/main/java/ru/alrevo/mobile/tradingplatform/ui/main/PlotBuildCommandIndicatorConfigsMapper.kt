/*
 * Extracts the indicator configs carried by a PlotBuildCommand, whichever of its two handled
 * variants the command is.
 */
package ru.alrevo.mobile.tradingplatform.ui.main

import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.ui.components.entity.PlotBuildCommand

internal object PlotBuildCommandIndicatorConfigsMapper : (PlotBuildCommand)->List<IndicatorConfig> {

    /**
     * The expression-bodied when has no else branch, so a new PlotBuildCommand subtype will not
     * compile here until a branch is added for it.
     */
    override fun invoke(command: PlotBuildCommand): List<IndicatorConfig> = when (command) {
        is PlotBuildCommand.BuildNewPlot -> command.indicatorAnnotationsConfigs
        is PlotBuildCommand.UpdateSeries -> command.indicatorAnnotationsConfigs
    }
}
