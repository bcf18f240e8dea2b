/*
 * Builds the time frame list from two inputs, the props of each item and the selected time frame.
 * It makes one item per props entry and marks as active the one whose time frame equals the
 * selection. Each item shares the controller's click listener.
 */
package ru.alrevo.mobile.tradingplatform.ui.components

import com.airbnb.epoxy.Typed2EpoxyController
import ru.alrevo.mobile.tradingplatform.domain.entity.InstrumentTimeFrame

class TimeFrameSelectorController : Typed2EpoxyController<List<TimeFrameItemView.Props>, InstrumentTimeFrame>() {

    var itemClickListener: ((props: TimeFrameItemView.Props) -> Unit)? = null

    override fun buildModels(items: List<TimeFrameItemView.Props>, selectedTimeFrame: InstrumentTimeFrame) {
        for ((index, props) in items.withIndex()) {
            val model = TimeFrameItemViewModel_()
            val builder: TimeFrameItemViewModelBuilder = model
            // Ids are list positions, so items are matched by index across rebuilds rather than by
            // time frame.
            builder.id(index)
            builder.props(props)
            // Passes on whatever listener is set when models are built. A listener assigned later
            // takes effect only on the next build.
            builder.clickListener(itemClickListener)
            builder.active(props.timeFrame == selectedTimeFrame)
            add(model)
        }
    }
}
