/*
 * Turns the stored indicator configs and the set of enabled ids for one instrument into the props
 * of the indicator list screen. Configs are split by concrete type into one item list per
 * indicator type. Each list is wrapped in a group whose header comes from the type, and the groups
 * are sorted before being paired with the enabled ids. The Volumes list is not mapped here but
 * requested from IndicatorListViewModel.getVolumesIndicatorGroup, which may store a new config as
 * a side effect. As a two-argument function, an instance is passed straight to combineLatest as
 * the combiner.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list

import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.entity.IndicatorListProps
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.VOLUMES_GROUP_ID
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.toListGroupUiModel
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.mapper.toListItemUiModel

internal class IndicatorListPropsBuilder(
  private val model: IndicatorListViewModel,
  private val instrumentId: String,
) : (List<IndicatorConfig>, Set<String>) -> IndicatorListProps {
  override fun invoke(
    configs: List<IndicatorConfig>,
    enabledIds: Set<String>,
  ): IndicatorListProps {
    // Every indicator type gets an entry even when configs holds none of it, so all ten groups are
    // produced on each call, and a type with no configs becomes a group with an empty item list.
    val groupsMap = hashMapOf(
      IndicatorConfig.BollingerBands::class.java to configs.filterIsInstance<IndicatorConfig.BollingerBands>()
        .map(IndicatorConfig.BollingerBands::toListItemUiModel),
      IndicatorConfig.MovingAverage::class.java to configs.filterIsInstance<IndicatorConfig.MovingAverage>()
        .map(IndicatorConfig.MovingAverage::toListItemUiModel),
      IndicatorConfig.Ichimoku::class.java to configs.filterIsInstance<IndicatorConfig.Ichimoku>()
        .map(IndicatorConfig.Ichimoku::toListItemUiModel),
      IndicatorConfig.ParabolicSAR::class.java to configs.filterIsInstance<IndicatorConfig.ParabolicSAR>()
        .map(IndicatorConfig.ParabolicSAR::toListItemUiModel),
      IndicatorConfig.AwesomeOscillator::class.java to configs.filterIsInstance<IndicatorConfig.AwesomeOscillator>()
        .map(IndicatorConfig.AwesomeOscillator::toListItemUiModel),
      IndicatorConfig.FibRetracement::class.java to configs.filterIsInstance<IndicatorConfig.FibRetracement>()
        .map(IndicatorConfig.FibRetracement::toListItemUiModel),
      IndicatorConfig.Volumes::class.java to model.getVolumesIndicatorGroup(
        instrumentId, configs
      ),
      IndicatorConfig.FibExpansion::class.java to configs.filterIsInstance<IndicatorConfig.FibExpansion>()
        .map(IndicatorConfig.FibExpansion::toListItemUiModel),
      IndicatorConfig.ADX::class.java to configs.filterIsInstance<IndicatorConfig.ADX>()
        .map(IndicatorConfig.ADX::toListItemUiModel),
      IndicatorConfig.RSI::class.java to configs.filterIsInstance<IndicatorConfig.RSI>()
        .map(IndicatorConfig.RSI::toListItemUiModel)
    )
    // A HashMap keyed by Class has no defined iteration order, so the order of the groups comes
    // only from the sort below. Example: groups named "RSI" and "ADX" plus the Volumes group come
    // out as ADX, RSI, Volumes, because false sorts before true.
    val groups = groupsMap.map { (key, value) ->
      when (key) {
        IndicatorConfig.BollingerBands::class.java,
        IndicatorConfig.MovingAverage::class.java, IndicatorConfig.Ichimoku::class.java,
        IndicatorConfig.ParabolicSAR::class.java, IndicatorConfig.AwesomeOscillator::class.java,
        IndicatorConfig.FibRetracement::class.java, IndicatorConfig.Volumes::class.java,
        IndicatorConfig.FibExpansion::class.java, IndicatorConfig.ADX::class.java,
        IndicatorConfig.RSI::class.java -> {
          // The group header is built from the class key, and its text is read through the view
          // model's resourceReader.
          IndicatorListProps.Group(key.toListGroupUiModel(model.resourceReader), value)
        }

        else -> error("unknown item group class: $key")
      }
    }.sortedWith(
      // The volumes group goes last, the rest are ordered by name
      compareBy<IndicatorListProps.Group> { it.props.id == VOLUMES_GROUP_ID }.thenBy { it.props.name }
    )
    return IndicatorListProps(groups, enabledIds)
  }
}
