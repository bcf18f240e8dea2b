/*
 * Builds one level-input row for each RSI level in the list; null data builds nothing. Every row
 * receives the controller's current levelPropsChangeListener when models are built, so the
 * listener should be set before data is passed in.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.rsi

import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.RSIConfigurationView

internal class RSILevelsController : TypedEpoxyController<List<RSIConfigurationView.Props.RSILevelProps>>() {

    var levelPropsChangeListener: ((RSIConfigurationView.Props.RSILevelProps) -> Unit)? = null

    override fun buildModels(data: List<RSIConfigurationView.Props.RSILevelProps>?) {
        data?.forEachIndexed { index, props ->
            rsiLevelInputView {
                // Ids depend only on the position, so a row keeps its id when the values of its
                // level change.
                id("rsi_level_input_view:$index")
                props(props)
                propsChangeListener(this@RSILevelsController.levelPropsChangeListener)
            }
        }
    }
}
