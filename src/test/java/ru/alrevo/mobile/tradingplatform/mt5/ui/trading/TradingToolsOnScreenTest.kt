package ru.alrevo.mobile.tradingplatform.mt5.ui.trading

import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.view.IndicatorListItemView

/** The trading tab's tools of anna's MT5 account: the chart's indicators. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TradingToolsOnScreenTest : TradingMT5ScreenTest() {

    private fun shownText(text: String) = main.allViews().firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** Indicators: a moving average added in the chart's settings is listed; one without a name is refused; the added one is removed. */
    @Test
    fun anIndicatorIsAddedToTheChartAndRemoved() {
        click(await("the chart's indicators button") { view("tech_analysis_button") })
        click(await("the moving average group") { shownText("Moving average") })
        val name = await("the settings panel") { draw("indicator-settings").let { main.allViews().firstOrNull { it is EditText && it.isShown && it.text.toString() == "MA 1" } as EditText? } }
        name.setText("")
        click(view("button_apply")!!)
        await("the nameless indicator refused") { draw("indicator-refused").let { shownText(string(R.string.tech_analysis_indicator_name_empty)) } }
        name.setText("MA 1")
        click(view("button_apply")!!)
        val row = await("the indicator in the list") { draw("indicator-added").let { shownText("MA 1")?.parent as? IndicatorListItemView } }

        // The row opens its settings once the panel has slid away; until then a tap shows nothing.
        var taps = 0
        val delete = await("the indicator's settings with delete") { draw("indicator-settings").let { view("button_delete") ?: null.also { if (taps++ % 20 == 0) click(row) } } }
        click(delete)
        click(await("the delete confirmation") { dialogView("button2") })
        await("the indicator gone from the list") { draw("indicator-removed").let { shownText("Moving average") != null && shownText("MA 1") == null } }
    }
}
