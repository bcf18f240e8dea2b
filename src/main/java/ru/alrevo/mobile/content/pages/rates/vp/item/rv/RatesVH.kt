/*
 * Binds one rate row. Each bind records the symbol, decides whether the session is open, picks
 * flag art, fills values and wires clicks, in that order. Flag setup must come before bindValues
 * and bindClickListeners because it assigns the lateinit favoriteToggle and flagContainer they
 * use. Single- and double-flag layouts share the row: the chosen one is shown, the other hidden,
 * and that choice also decides which favourite toggle is driven. When the session is closed,
 * symbol, rate and change are greyed and trend colouring is skipped.
 */
package ru.alrevo.mobile.content.pages.rates.vp.item.rv

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import androidx.annotation.DrawableRes

import java.text.SimpleDateFormat
import java.util.Date

import ru.alrevo.common.injection.views.colorFrom
import ru.alrevo.common.injection.views.drawableFrom
import ru.alrevo.common.injection.views.show
import ru.alrevo.common.injection.views.stringFrom
import ru.alrevo.mobile.R
import ru.alrevo.mobile.app.DrawableUtils
import ru.alrevo.mobile.arch.adapter_views.recycler.vh.RvBaseViewHolder
import ru.alrevo.mobile.arch.extensions.animateColorChanges
import ru.alrevo.mobile.commons.DateTimeUtils
import ru.alrevo.mobile.content.pages.rates.commons.vm.RateVM

class RatesVH(itemView: View, private val clickListener: OnRateItemClickListener) : RvBaseViewHolder<RateVM>(itemView) {

    private val tvSymbol: TextView = itemView.findViewById(R.id.tv_symbol)
    private val tvRate: TextView = itemView.findViewById(R.id.tv_rate)
    private val tvDiffPercent: TextView = itemView.findViewById(R.id.tv_diff)
    private val rateToggle: ToggleButton = itemView.findViewById(R.id.toggle_rate)

    private val sFlagContainer: View = itemView.findViewById(R.id.container_flag)
    private val sFlagImg: ImageView = itemView.findViewById(R.id.flag)
    private val sFavoriteToggle: ToggleButton = itemView.findViewById(R.id.favorite)

    private val dFlagContainer: View = itemView.findViewById(R.id.container_flag_double)
    private val dFlagFirstImg: ImageView = itemView.findViewById(R.id.flag_first)
    private val dFlagSecondImg: ImageView = itemView.findViewById(R.id.flag_second)
    private val dFavoriteToggle: ToggleButton = itemView.findViewById(R.id.favorite_double)

    /**
     * Point at the single- or double-flag variant and are reassigned on every bind, since a
     * recycled holder may switch between them.
     */
    private lateinit var favoriteToggle: ToggleButton
    private lateinit var flagContainer: View
    private lateinit var symbol: String

    private val defTextColor = R.color.rate_default
    /**
     * Set per bind and read by the colour methods, so it must be known before bindValues.
     */
    private var isNotActive = false

    override fun bind(item: RateVM) {
        symbol = item.symbol
        isNotActive = !checkIsActive(item)
        init()
        bindValues(item)
        bindClickListeners(item)
    }

    // инструмент активен, если текущее время строго внутри торговой сессии
    private fun checkIsActive(item: RateVM):Boolean{
        // Session bounds and the current time all pass through the same conversion, so the three
        // values are compared on one scale.
        val minTradingStart = DateTimeUtils.getTimeWithDefaultTimeZoneOffset(item.infRate.sessionStart, "HH:mm:ss")
        val minTradingEnd = DateTimeUtils.getTimeWithDefaultTimeZoneOffset(item.infRate.sessionEnd, "HH:mm:ss")
        // The current time is formatted with the device's default time zone before conversion.
        val currTime = SimpleDateFormat("HH:mm:ss").format(Date())
        val openingMin = DateTimeUtils.getTimeWithDefaultTimeZoneOffset(currTime, "HH:mm:ss")
        // The +1 and -1 make both bounds exclusive for whole values: with a start of 600 and an
        // end of 1020, only 601 through 1019 count as active.
        return openingMin >= minTradingStart+1 && openingMin <= minTradingEnd-1
    }

    private fun initFavoriteContainer(isDoubleFlag: Boolean) {
        favoriteToggle = if (isDoubleFlag) dFavoriteToggle else sFavoriteToggle
        // The unused container is hidden here so a recycled row never shows both layouts.
        flagContainer = if (isDoubleFlag) dFlagContainer.also { sFlagContainer.show(false) } else sFlagContainer.also { dFlagContainer.show(false) }
    }

    private fun setFlag(container: View, imageView: ImageView, @DrawableRes flagIcon: Int, isBackgroundSource: Boolean) {
        // Zero means no drawable was found: the container stays shown for the favourite mark, with
        // no flag.
        container.show(true)
        if(flagIcon == 0) { imageView.background = null; return }
        // True sets the drawable as the image's background, false uses setImageResource; every
        // caller here passes true.
        if (isBackgroundSource){
            val background = container.drawableFrom(flagIcon)
            imageView.background = background
        }else{
            imageView.setImageResource(flagIcon)
        }

    }

    private fun setDoubleFlag(@DrawableRes flagFirstIcon: Int, @DrawableRes flagSecondIcon: Int) {
        // If only one code resolved, the pair falls back to the single layout with whichever flag
        // exists; e.g. first 0 and second nonzero shows the second alone.
        if (flagFirstIcon==0 || flagSecondIcon==0){
            initFavoriteContainer(false)
            setFlag(sFlagContainer, sFlagImg, if (flagFirstIcon==0)flagSecondIcon else flagFirstIcon, true)
        }else {
            initFavoriteContainer(true)
            setFlag(dFlagContainer, dFlagFirstImg, flagFirstIcon, true)
            setFlag(dFlagContainer, dFlagSecondImg, flagSecondIcon, true)
        }
    }


    /**
     * A symbol with its own icon uses it. Otherwise a symbol of six or more characters is split
     * after the third: "ABCDEF" gives "ABC" and "DEF", and "ABCDEFG" gives "ABC" and "DEFG".
     */
    private fun init() {
        val context = sFlagContainer.context
        var hasDoubleFlag = false
        val singleFlagId = DrawableUtils.getIconByName(context, symbol)
        if (singleFlagId == 0 && symbol.length >= 6) {
            val fCode = symbol.substring(0, 3)
            val sCode = symbol.substring(3, symbol.length)
            val flagFirstId = DrawableUtils.getIconByCode(context, fCode)
            val flagSecondId = DrawableUtils.getIconByCode(context, sCode)
            // The double path is taken when at least one half resolved.
            hasDoubleFlag = flagFirstId != 0 || flagSecondId != 0
            if (hasDoubleFlag){
                setDoubleFlag(flagFirstId, flagSecondId)
            }
        }
        // Reached when the symbol has its own icon, is shorter than six, or neither half resolved;
        // singleFlagId may then be 0, leaving only the favourite container shown.
        if(!hasDoubleFlag){
            initFavoriteContainer(false)
            setFlag(sFlagContainer, sFlagImg, singleFlagId, true)
        }
    }

    private fun bindValues(item: RateVM) {
        favoriteToggle.isChecked = item.isFavorite
        tvSymbol.text = item.infRate.symbol
        bindRate(item)
        bindRateToggle(item)
        bindDiff(item)
        // Runs last, so when inactive its grey overrides colours set by bindRate and bindDiff;
        // when active it only resets the symbol colour.
        setInActiveColorScheme()
    }

    private fun setInActiveColorScheme(){
        if(!isNotActive) { tvSymbol.setTextColor(tvSymbol.colorFrom(defTextColor)); return }
        val grayColor = tvSymbol.colorFrom(R.color.text_secondary)
        tvSymbol.setTextColor(grayColor)
        tvRate.setTextColor(grayColor)
        tvDiffPercent.setTextColor(grayColor)
    }

    private fun bindRate(item: RateVM){
        tvRate.text = item.enlargeEndOfString(tvRate, item.ask)
        // Resets first because a recycled holder may still carry an earlier trend or grey colour.
        tvRate.setTextColor(tvRate.colorFrom(defTextColor))
        if(isNotActive) { return }
        item.getColor(item.trendAsk, defTextColor).also {
            // No animation when the trend colour equals the default; otherwise the text fades from
            // default to trend colour over 1.2 seconds.
            if (defTextColor == it) return
            tvRate.animateColorChanges(tvRate.colorFrom(defTextColor), tvRate.colorFrom(it), 1_200L)
        }
    }

    private fun bindRateToggle(item: RateVM){
        // The arrow is hidden for NONE; UP checks and DOWN unchecks it, so the checked state
        // encodes direction.
        rateToggle.show(item.trendAsk != RateVM.Trend.NONE)
        when(item.trendAsk){
            RateVM.Trend.UP -> rateToggle.isChecked = true
            RateVM.Trend.DOWN -> rateToggle.isChecked = false
            else -> Unit
        }
    }

    private fun bindDiff(item: RateVM){
        // A missing percentage falls back to the R.string.dash text.
        tvDiffPercent.text = item.diffPercentText ?: tvDiffPercent.stringFrom(R.string.dash)
        if(isNotActive) { return }
        // Only active rows get the trend colour; inactive ones are greyed later in
        // setInActiveColorScheme.
        tvDiffPercent.setTextColor(tvDiffPercent.colorFrom(item.getColor(item.diffTrend, defTextColor)))
    }

    private fun bindClickListeners(item: RateVM) {
        // Both listeners are replaced on every bind so a recycled row reports its current item;
        // the flag lambda reads symbol at click time.
        itemView.setOnClickListener { clickListener.onItemClick(item) }
        // The favourite listener goes on whichever container init chose, so tapping that flag area
        // reports the symbol.
        flagContainer.setOnClickListener { clickListener.onFavoriteClicked(symbol) }
    }
}
