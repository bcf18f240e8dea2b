/*
 * Picks one set of drawable resource ids for the build flavor and exposes it through the
 * companion's appDrawables, so callers ask for a role such as the error image instead of a
 * concrete resource. Both Drawables implementations take every id from the same core R class, and
 * some roles share one image.
 */
package compose

import com.zensavia.core.R
import extensions.isFXTM
import ru.alrevo.BuildConfig

class AppDrawables {
    companion object {
        /**
         * This is evaluated once, when the companion is first used. Because the flavor is fixed at
         * build time, the chosen set never changes while the app runs.
         */
        val appDrawables: Drawables = if (BuildConfig.FLAVOR.isFXTM()) FXTMDrawables() else AlrevoDrawables()
    }


    /**
     * Each value is a drawable resource id from com.zensavia.core.R, not a bitmap.
     */
    interface Drawables {
        val noFundsImage: Int
        val errorImage: Int
        val cancelSubscription: Int
        val differentTradingAccount: Int
        val enableStocks: Int
    }

    class AlrevoDrawables : Drawables {
        override val noFundsImage = R.drawable.ic_warning_150
        override val errorImage = R.drawable.ic_warning_150
        override val cancelSubscription = R.drawable.ic_question_150
        override val differentTradingAccount = R.drawable.ic_info_150
        override val enableStocks = R.drawable.ic_toggle_150
    }

    class FXTMDrawables : Drawables {
        override val noFundsImage = R.drawable.img_instruments
        override val errorImage = R.drawable.img_error
        override val cancelSubscription = R.drawable.img_instruments
        override val differentTradingAccount = R.drawable.img_trade_chart
        override val enableStocks = R.drawable.img_trade_chart
    }
}
