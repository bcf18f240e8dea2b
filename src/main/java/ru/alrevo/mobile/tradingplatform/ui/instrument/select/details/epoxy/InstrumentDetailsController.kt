/*
 * Turns a platform string and an InstrumentDetailsProps into the Epoxy rows of an instrument
 * details list. The list holds an optional account-type row, then a column of expandable detail
 * rows, then a trading-sessions header followed by a session row and a divider for each
 * trading-time entry. Resources are captured when the controller attaches to a RecyclerView, and
 * every build reads them for row titles and texts, so data must not be set before attachment.
 * Expansion is not tracked here: each detail row's expanded flag is read from props.expandedIds,
 * so a toggle only appears after the owner sets data again with an updated set.
 */
package ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy

import android.content.res.Resources
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.Typed2EpoxyController

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.ui.core.view.DividerView
import ru.alrevo.mobile.tradingplatform.ui.core.view.dividerView
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view.AccountTypeView
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view.HeaderItemView
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view.InstrumentDetailsView
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view.SessionItemView
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view.accountTypeView
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view.headerItemView
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view.instrumentDetailsView
import ru.alrevo.mobile.tradingplatform.ui.instrument.select.details.epoxy.view.sessionItemView

/**
 * As a Typed2EpoxyController, each setData(platform, props) call runs buildModels again. Epoxy
 * then diffs the new models against the previous ones by id, so every id produced below has to be
 * unique within one build and stay stable for the same row between builds.
 */
class InstrumentDetailsController : Typed2EpoxyController<String, InstrumentDetailsProps>() {

    /**
     * Handed to every detail row at build time, not read later. A listener assigned after a build
     * therefore only reaches the rows on the next buildModels call. Leaving it null gives each row
     * a null handler.
     */
    var onExpandClickListener: ((String) -> Unit)? = null

    /**
     * Accessing a lateinit property before assignment throws UninitializedPropertyAccessException.
     * Since buildModels reads it for the detail rows that are always built, any build before
     * onAttachedToRecyclerView fails.
     */
    private lateinit var resources: Resources

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Assigned on every attach, so titles and texts come from the resources of the
        // RecyclerView this controller is currently attached to.
        resources = recyclerView.resources
    }

    /**
     * The order of the builder calls below is the on-screen order. Each build reads the current
     * onExpandClickListener and resources, so changes to either only show after the next build.
     */
    override fun buildModels(platform: String, props: InstrumentDetailsProps) {

        // An empty platform string drops the account-type row entirely. For example, setData("",
        // props) starts the list with the description row, or with the digits row if the
        // description is also empty.
        if (platform.isNotEmpty()) {
            accountTypeView {
                id(Constants.ACCOUNT_TYPE)
                // The row's only input is the platform string itself.
                props(AccountTypeView.Props(platform))
            }
        }

        // The description row is skipped for an empty description. This is the only detail row
        // gated on its value besides the group row.
        if (props.description.isNotEmpty()) {
            instrumentDetailsView {
                id(Constants.DESCRIPTION)
                // Expansion is set-membership. For example, expandedIds = {"description_id",
                // "spread_id"} expands exactly those two rows and collapses the rest, and an empty
                // set collapses every row.
                expanded(props.expandedIds.contains(Constants.DESCRIPTION))
                // The controller label is needed because inside this builder lambda the receiver
                // is the model, so the unqualified name would resolve to the model's own setter.
                // The same label selects the controller's resources below.
                onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
                // Props hold, in order, this row's constant, a title string, a second resource
                // string, and the value from the props. The constant is the same string used as
                // the model id and as the expandedIds key.
                props(
                    InstrumentDetailsView.Props(
                        Constants.DESCRIPTION,
                        this@InstrumentDetailsController.resources.getString(R.string.instrument_description_title),
                        this@InstrumentDetailsController.resources.getString(R.string.instrument_description),
                        props.description
                    )
                )
            }
        }
        // groupName may be null here: both null and "" skip the group row, while any non-empty
        // text shows it.
        if (props.groupName.isNullOrEmpty().not()) {
            instrumentDetailsView {
                id(Constants.GROUP_NAME)
                expanded(props.expandedIds.contains(Constants.GROUP_NAME))
                onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
                props(
                    InstrumentDetailsView.Props(
                        Constants.GROUP_NAME,
                        this@InstrumentDetailsController.resources.getString(R.string.instrument_group_title),
                        this@InstrumentDetailsController.resources.getString(R.string.instrument_group),
                        props.groupName
                    )
                )
            }
        }

        // From here through the volume-step row, every detail row is built unconditionally,
        // whatever its value. An empty value still produces a visible row.
        instrumentDetailsView {
            id(Constants.DIGITS)
            expanded(props.expandedIds.contains(Constants.DIGITS))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.DIGITS,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_digit_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_digit),
                    props.digits
                )
            )
        }

        // Same pattern as the digits row, with its own constant tying together the model id, the
        // expanded lookup and the Props key. Copying a block without changing all three
        // occurrences would produce a duplicate id or a wrong expanded state.
        instrumentDetailsView {
            id(Constants.EXECUTION_MODE)
            expanded(props.expandedIds.contains(Constants.EXECUTION_MODE))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.EXECUTION_MODE,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_execution_mode_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_execution_mode),
                    props.executionMode
                )
            )
        }

        instrumentDetailsView {
            id(Constants.BASE_CURRENCY)
            expanded(props.expandedIds.contains(Constants.BASE_CURRENCY))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.BASE_CURRENCY,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_base_currency_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_base_currency),
                    props.baseCurrency
                )
            )
        }

        instrumentDetailsView {
            id(Constants.QUOTED_CURRENCY)
            expanded(props.expandedIds.contains(Constants.QUOTED_CURRENCY))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.QUOTED_CURRENCY,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_quoted_currency_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_quoted_currency),
                    props.quotedCurrency
                )
            )
        }

        instrumentDetailsView {
            id(Constants.SPREAD)
            expanded(props.expandedIds.contains(Constants.SPREAD))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.SPREAD,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_quoted_spread_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_quoted_spread),
                    props.spread
                )
            )
        }

        // Rows are built in the order digits, execution mode, currencies, spread, contract size,
        // margin, swaps, trade and GTC modes, then volumes. Moving a block moves the row on
        // screen.
        instrumentDetailsView {
            id(Constants.CONTRACT_SIZE)
            expanded(props.expandedIds.contains(Constants.CONTRACT_SIZE))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.CONTRACT_SIZE,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_contract_size_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_contract_size),
                    props.contractSize
                )
            )
        }

        instrumentDetailsView {
            id(Constants.MARGIN_CURRENCY)
            expanded(props.expandedIds.contains(Constants.MARGIN_CURRENCY))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.MARGIN_CURRENCY,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_margin_currency_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_margin_currency),
                    props.marginCurrency
                )
            )
        }

        instrumentDetailsView {
            id(Constants.MARGIN_HEDGE)
            expanded(props.expandedIds.contains(Constants.MARGIN_HEDGE))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.MARGIN_HEDGE,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_margin_hedge_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_margin_hedge),
                    props.marginHedge
                )
            )
        }

        instrumentDetailsView {
            id(Constants.MARGIN_MODE)
            expanded(props.expandedIds.contains(Constants.MARGIN_MODE))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.MARGIN_MODE,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_margin_mode_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_margin_mode),
                    props.marginMode
                )
            )
        }

        instrumentDetailsView {
            id(Constants.SWAP_LONG)
            expanded(props.expandedIds.contains(Constants.SWAP_LONG))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.SWAP_LONG,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_swap_long_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_swap_long),
                    props.swapLong
                )
            )
        }

        instrumentDetailsView {
            id(Constants.SWAP_SHORT)
            expanded(props.expandedIds.contains(Constants.SWAP_SHORT))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.SWAP_SHORT,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_swap_short_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_swap_short),
                    props.swapShort
                )
            )
        }

        instrumentDetailsView {
            id(Constants.SWAP_ROLLOVER_3DAYS)
            expanded(props.expandedIds.contains(Constants.SWAP_ROLLOVER_3DAYS))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.SWAP_ROLLOVER_3DAYS,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_swap_rollover3days_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_swap_rollover3days),
                    props.rollover3days
                )
            )
        }

        instrumentDetailsView {
            id(Constants.TRADE_MODE)
            expanded(props.expandedIds.contains(Constants.TRADE_MODE))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.TRADE_MODE,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_trade_mode_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_trade_mode),
                    props.tradeMode
                )
            )
        }

        instrumentDetailsView {
            id(Constants.GTC_MODE)
            expanded(props.expandedIds.contains(Constants.GTC_MODE))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.GTC_MODE,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_gtc_mode_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_gtc_mode),
                    props.gtcMode
                )
            )
        }

        // The three volume rows close the detail section. Values are passed through unchanged, so
        // any formatting must already be done in the props.
        instrumentDetailsView {
            id(Constants.VOLUME_MAX)
            expanded(props.expandedIds.contains(Constants.VOLUME_MAX))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.VOLUME_MAX,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_volume_max_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_volume_max),
                    props.volumeMax
                )
            )
        }

        instrumentDetailsView {
            id(Constants.VOLUME_MIN)
            expanded(props.expandedIds.contains(Constants.VOLUME_MIN))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.VOLUME_MIN,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_volume_min_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_volume_min),
                    props.volumeMin
                )
            )
        }

        instrumentDetailsView {
            id(Constants.VOLUME_STEP)
            expanded(props.expandedIds.contains(Constants.VOLUME_STEP))
            onExpandClickListener(this@InstrumentDetailsController.onExpandClickListener)
            props(
                InstrumentDetailsView.Props(
                    Constants.VOLUME_STEP,
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_volume_step_title),
                    this@InstrumentDetailsController.resources.getString(R.string.instrument_volume_step),
                    props.volumeStep
                )
            )
        }

        // The header is built on every build, so it stays even when tradingTime is empty. Its
        // title is passed as a string resource id, not a resolved string, unlike the detail rows.
        headerItemView {
            id(Constants.SESSIONS_HEADER)
            props(
                HeaderItemView.Props(
                    R.string.instrument_trade_sessions
                )
            )
        }

        // Each entry yields two models, a session row and then a divider, so n entries add 2n
        // rows. The order of tradingTime is kept as given.
        props.tradingTime.forEach {
            sessionItemView{
                // The id is the prefix concatenated with dayOfWeekNumber. For a dayOfWeekNumber of
                // 3, this gives "sessions_id3". Two entries with the same dayOfWeekNumber would
                // therefore produce the same id within one build.
                id(Constants.SESSIONS + it.dayOfWeekNumber)
                props(SessionItemView.Props(it.dayOfWeekNameRes, it.sessionTime))
            }
            // A divider follows every session row, including the last one. Its id uses the same
            // suffix under a separate prefix, so it cannot collide with the session row it
            // follows.
            dividerView {
                id(Constants.DIVIDER + it.dayOfWeekNumber)
                // Every divider gets the same fixed margin and is set visible on each build.
                props(
                    DividerView.Props(
                        Constants.HORIZONTAL_MARGIN,
                        View.VISIBLE
                    )
                )
            }
        }
    }

    /**
     * These strings serve as Epoxy model ids. For the detail rows, they are also the keys matched
     * against expandedIds and the first value in each row's Props. Changing a value therefore
     * changes all three uses at once, and any code that fills expandedIds must use the same
     * strings. Each value must stay distinct from every other.
     */
    private object Constants {
        const val DESCRIPTION = "description_id"
        const val GROUP_NAME = "group_name_id"
        const val DIGITS = "digits_id"
        const val EXECUTION_MODE = "execution_mode_id"
        const val BASE_CURRENCY = "base_currency_id"
        const val QUOTED_CURRENCY = "quoted_currency_id"
        const val SPREAD = "spread_id"
        const val CONTRACT_SIZE = "contract_size_id"
        const val MARGIN_CURRENCY = "margin_currency_id"
        const val MARGIN_HEDGE = "margin_hedge_id"
        const val MARGIN_MODE = "margin_mode_id"
        const val SWAP_LONG = "swap_long_id"
        const val SWAP_SHORT = "swap_short_id"
        const val SWAP_ROLLOVER_3DAYS = "swap_rollover_3days_id"
        const val TRADE_MODE = "trade_mode_id"
        const val GTC_MODE = "gtc_mode_id"
        const val VOLUME_MAX = "volume_max_id"
        const val VOLUME_MIN = "volume_min_id"
        const val VOLUME_STEP = "volume_step_id"
        const val SESSIONS_HEADER = "sessions_header_id"
        /**
         * Used only as a prefix: the full session id is this string plus a day number.
         */
        const val SESSIONS = "sessions_id"
        /**
         * Also a prefix, combined with the same day number as the session row above it.
         */
        const val DIVIDER = "divider_id"
        const val ACCOUNT_TYPE = "account_type_id"

        /**
         * Not an id: it is the only number here, passed solely to the divider Props.
         */
        const val HORIZONTAL_MARGIN = 16
    }
}
