/*
 * Builds a developer showcase screen that shows sample instances of the app's custom views, each
 * fed fixed, hand-written props. The fragment attaches a three-page adapter to a ViewPager2 and
 * links it to a TabLayout, which gets each tab's label from the adapter's getItemTitle. On each
 * bind the adapter clears the page container and, by page position, calls one builder that appends
 * section headers and configured widgets in code order. The page index constants tie together the
 * item count, the bind dispatch and the tab titles, so these three must change together.
 */
package ru.alrevo.mobile.tradingplatform.ui.storybook

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView

import java.util.UUID

import org.decimal4j.immutable.Decimal0f
import org.decimal4j.immutable.Decimal2f

import ru.alrevo.mobile.tradingplatform.R
import ru.alrevo.mobile.tradingplatform.databinding.FragmentStorybookBinding
import ru.alrevo.mobile.tradingplatform.databinding.StorybookPageViewBinding
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.IndicatorConfig
import ru.alrevo.mobile.tradingplatform.domain.entity.techanalysis.LineThickness
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView.ButtonsSide
import ru.alrevo.mobile.tradingplatform.ui.components.ValueInputView.LayoutSpacing
import ru.alrevo.mobile.tradingplatform.ui.core.base.BaseFragment
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.getString
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView.ExecutionBoxLayout
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView.Mode
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView.Orientation.Landscape
import ru.alrevo.mobile.tradingplatform.ui.main.view.OpenOrderView.Orientation.Portrait
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_EXPANSION_LEVELS
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FIB_RETRACEMENT_LEVELS
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.indicator.list.FloatChartValues
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.LinePaletteSectionView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.LineSectionTitleView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.ADXConfigurationView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.AwesomeOscillatorConfigView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.BollingerBandsConfigurationView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.FibExpansionConfigView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.FibRetracementConfigView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.IchimokuConfigurationView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.MovingAverageConfigurationView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.ParabolicSARConfigurationView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.PriceSelectorView
import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.RSIConfigurationView

/**
 * Hosts the showcase pager; all view content comes from the nested adapter, and the fragment
 * itself keeps no state.
 */
class StorybookFragment : BaseFragment<FragmentStorybookBinding>() {

    /**
     * Supplies the generated binding's inflate function to the base fragment, which uses it to
     * create the binding that onViewCreated reads.
     */
    override fun createConfig(): BaseFragment.Config<FragmentStorybookBinding> =
        object : BaseFragment.Config<FragmentStorybookBinding> {
            // Matches the signature of the generated inflate(inflater, parent, attachToParent)
            // method, so the method reference fits without a wrapper.
            override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentStorybookBinding =
                FragmentStorybookBinding::inflate
        }

    /**
     * Left empty because every page is built from literal props and no data source is observed.
     */
    override fun bindObservers() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in a local so the tab mediator's lambda below can ask this same instance for
        // titles.
        val pagerAdapter = PagerAdapter()
        binding.pager.apply {
            adapter = pagerAdapter
            // Stops the pager from saving and restoring its own view state, such as the selected
            // page, so after recreation it opens at the first page.
            isSaveEnabled = false
            // Disables swiping, so pages change only through tab taps and horizontal drags are
            // left to the widgets on the page.
            isUserInputEnabled = false
        }
        // Must run after the adapter is set, because attach() reads the adapter to create one tab
        // per item (three here) and labels each tab through getItemTitle.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = pagerAdapter.getItemTitle(position)
        }.attach()
    }

    /**
     * Treats each page as one RecyclerView item. getItemViewType is not overridden, so every
     * holder uses the same page layout and its content is rebuilt on every bind.
     */
    internal class PagerAdapter : RecyclerView.Adapter<PagerAdapter.ViewHolder>() {

        /**
         * Must equal the number of page constants (0, 1, 2); a higher count reaches the else
         * branches below and throws.
         */
        override fun getItemCount(): Int = 3

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Passes attachToParent = false because RecyclerView adds the holder's root to the
            // pager itself.
            val binding = StorybookPageViewBinding.inflate(parent.context.layoutInflater, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Needed because holders are recycled: a holder bound to page 0 and later rebound to
            // page 2 would otherwise keep the order views and append the tech views after them.
            holder.binding.pageContent.removeAllViews()
            // Dispatches on position, not view type; each builder appends to the freshly emptied
            // container, so every bind creates new widgets with their initial props.
            when (position) {
                VIEW_TYPE_OPEN_ORDER -> createOpenOrderStorybook(holder.binding)
                VIEW_TYPE_VALUE_INPUT -> createValueInputStorybook(holder.binding)
                VIEW_TYPE_TECH_ANALYSIS -> createTechAnalysisStorybook(holder.binding)
                else -> throw IllegalStateException("unexpected page index $position")
            }
        }

        /**
         * Creates a section title: body text style, 16dp top margin and 24dp side margins, with
         * the text centred vertically.
         */
        private fun createHeader(context: Context, title: String) =
            MaterialTextView(context).apply {
                layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    topMargin = context.dip(16)
                    marginStart = context.dip(24)
                    marginEnd = context.dip(24)
                }
                // Uses the compat helper so the style resource applies on every API level the
                // library supports.
                TextViewCompat.setTextAppearance(this, R.style.TextAppearance_AppTheme_Body1)
                text = title
                gravity = Gravity.CENTER_VERTICAL
            }

        /**
         * Keeps the page binding so onBindViewHolder can reach pageContent without looking up
         * views again.
         */
        internal class ViewHolder(val binding: StorybookPageViewBinding) : RecyclerView.ViewHolder(binding.root)

        // region OpenOrderView
        private fun createOpenOrderStorybook(binding: StorybookPageViewBinding) {
            /**
             * with(context) gives dip() its receiver; inside the apply below, `this` is the
             * container, so the context is reached as this@with.
             */
            with(binding.root.context) {
                // One instance is shared by every portrait OpenOrderView on this page, so editing
                // it changes the top margin of all of them at once.
                val layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    topMargin = dip(32)
                }
                binding.pageContent.apply {
                    addView(createHeader(this@with, "Instant Execution (portrait)"))
                    // Each sample starts from the common base props, and copy overrides only the
                    // fields under test (here the mode and the Deviation box). also(::addView)
                    // appends it, so the on-screen order follows the code order.
                    OpenOrderView(this@with).apply {
                        this.layoutParams = layoutParams
                        props = createOpenOrderViewProps().copy(
                            mode = Mode.Buy,
                            executionBoxLayout = ExecutionBoxLayout.Deviation
                        )
                    }.also(::addView)
                    OpenOrderView(this@with).apply {
                        this.layoutParams = layoutParams
                        props = createOpenOrderViewProps().copy(
                            mode = Mode.Sell,
                            executionBoxLayout = ExecutionBoxLayout.Deviation
                        )
                    }.also(::addView)
                    OpenOrderView(this@with).apply {
                        this.layoutParams = layoutParams
                        props = createOpenOrderViewProps().copy(
                            mode = Mode.PendingBuy,
                            executionBoxLayout = ExecutionBoxLayout.Deviation
                        )
                    }.also(::addView)
                    OpenOrderView(this@with).apply {
                        this.layoutParams = layoutParams
                        props = createOpenOrderViewProps().copy(
                            mode = Mode.PendingSell,
                            executionBoxLayout = ExecutionBoxLayout.Deviation
                        )
                    }.also(::addView)

                    // Landscape samples get their own params with a fixed 360dp height and wrapped
                    // width instead of the shared portrait params.
                    addView(createHeader(this@with, "Instant Execution (landscape=360dp)"))
                    OpenOrderView(this@with).apply {
                        // Built fresh for each landscape view, unlike the shared portrait params,
                        // so each one can be sized on its own.
                        this.layoutParams = ViewGroup.MarginLayoutParams(WRAP_CONTENT, dip(360)).apply {
                            topMargin = dip(32)
                        }
                        props = createOpenOrderViewProps().copy(
                            mode = Mode.Sell,
                            orientation = Landscape,
                            executionBoxLayout = ExecutionBoxLayout.Deviation
                        )
                    }.also(::addView)
                    OpenOrderView(this@with).apply {
                        this.layoutParams = ViewGroup.MarginLayoutParams(WRAP_CONTENT, dip(360)).apply {
                            topMargin = dip(32)
                        }
                        props = createOpenOrderViewProps().copy(
                            mode = Mode.PendingBuy,
                            orientation = Landscape,
                            executionBoxLayout = ExecutionBoxLayout.Deviation
                        )
                    }.also(::addView)

                    // The same Sell/Deviation landscape case, constrained to a 320dp height to
                    // show the smaller size.
                    addView(createHeader(this@with, "Instant Execution (landscape=320dp)"))
                    OpenOrderView(this@with).apply {
                        this.layoutParams = ViewGroup.MarginLayoutParams(WRAP_CONTENT, dip(320)).apply {
                            topMargin = dip(32)
                        }
                        props = createOpenOrderViewProps().copy(
                            mode = Mode.Sell,
                            orientation = Landscape,
                            executionBoxLayout = ExecutionBoxLayout.Deviation
                        )
                    }.also(::addView)

                    // The market-execution group uses ExecutionBoxLayout.None, which is also the
                    // base props value; it is set again here only for clarity.
                    addView(createHeader(this@with, "Market Execution (portrait)"))
                    OpenOrderView(this@with).apply {
                        this.layoutParams = layoutParams
                        props = createOpenOrderViewProps().copy(
                            mode = Mode.Buy,
                            executionBoxLayout = ExecutionBoxLayout.None
                        )
                    }.also(::addView)
                    OpenOrderView(this@with).apply {
                        this.layoutParams = layoutParams
                        props = createOpenOrderViewProps().copy(
                            mode = Mode.PendingSell,
                            executionBoxLayout = ExecutionBoxLayout.None
                        )
                    }.also(::addView)

                    addView(createHeader(this@with, "Market Execution (landscape=360)"))
                    OpenOrderView(this@with).apply {
                        // Market-execution landscape views use a MATCH_PARENT width, while the
                        // instant- and combined-execution landscape views use WRAP_CONTENT.
                        this.layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, dip(360)).apply {
                            topMargin = dip(32)
                        }
                        props = createOpenOrderViewProps().copy(
                            mode = Mode.Buy,
                            orientation = Landscape,
                            executionBoxLayout = ExecutionBoxLayout.None
                        )
                    }.also(::addView)

                    addView(createHeader(this@with, "Market Execution (landscape=320)"))
                    OpenOrderView(this@with).apply {
                        this.layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, dip(320)).apply {
                            topMargin = dip(32)
                        }
                        props = createOpenOrderViewProps().copy(
                            mode = Mode.PendingSell,
                            orientation = Landscape,
                            executionBoxLayout = ExecutionBoxLayout.None
                        )
                    }.also(::addView)

                    // The combined group uses ExecutionBoxLayout.Execution, which is the third
                    // layout value shown on this page, after Deviation and None.
                    addView(createHeader(this@with, "Market/Instant Execution (portrait)"))
                    OpenOrderView(this@with).apply {
                        this.layoutParams = layoutParams
                        props = createOpenOrderViewProps().copy(
                            mode = Mode.Buy,
                            executionBoxLayout = ExecutionBoxLayout.Execution
                        )
                    }.also(::addView)
                    OpenOrderView(this@with).apply {
                        this.layoutParams = layoutParams
                        props = createOpenOrderViewProps().copy(
                            mode = Mode.PendingSell,
                            executionBoxLayout = ExecutionBoxLayout.Execution
                        )
                    }.also(::addView)

                    // Mirrors the instant-execution landscape pair (360dp, then 320dp) with the
                    // Execution box layout.
                    addView(createHeader(this@with, "Market/Instant Execution (landscape=360dp)"))
                    OpenOrderView(this@with).apply {
                        this.layoutParams = ViewGroup.MarginLayoutParams(WRAP_CONTENT, dip(360)).apply {
                            topMargin = dip(32)
                        }
                        props = createOpenOrderViewProps().copy(
                            mode = Mode.Sell,
                            orientation = Landscape,
                            executionBoxLayout = ExecutionBoxLayout.Execution
                        )
                    }.also(::addView)

                    addView(createHeader(this@with, "Market/Instant Execution (landscape=320dp)"))
                    OpenOrderView(this@with).apply {
                        this.layoutParams = ViewGroup.MarginLayoutParams(WRAP_CONTENT, dip(320)).apply {
                            topMargin = dip(32)
                        }
                        props = createOpenOrderViewProps().copy(
                            mode = Mode.Buy,
                            orientation = Landscape,
                            executionBoxLayout = ExecutionBoxLayout.Execution
                        )
                    }.also(::addView)
                }
            }
        }

        /**
         * Base props shared by every OpenOrderView sample: Buy, Portrait and
         * ExecutionBoxLayout.None, with the remaining fields positional. Decimal2f.valueOf(200L)
         * gives 200.00, a whole value with two decimal places. Callers change fields only through
         * copy, so each view gets its own props object.
         */
        private fun createOpenOrderViewProps() =
            OpenOrderView.Props(
                Mode.Buy,
                Portrait,
                "EURUSD",
                "EURUSD",
                null,
                null,
                null,
                null,
                Decimal2f.valueOf(200L),
                Decimal2f.valueOf(20000L),
                Decimal2f.valueOf(200L),
                null,
                null,
                null,
                null,
                ExecutionBoxLayout.None,
            )
        // endregion

        // region ValueInputView
        private fun createValueInputStorybook(binding: StorybookPageViewBinding) {
            // Sets up the ValueInputView page the same way as the order page, sharing one params
            // instance with 16dp margins on the top, start and end.
            with(binding.root.context) {
                val layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    topMargin = dip(16)
                    marginStart = dip(16)
                    marginEnd = dip(16)
                }
                binding.pageContent.apply {
                    // The first group relies on the base props' LayoutSpacing.Normal, so none of
                    // its copies override spacing.
                    addView(createHeader(this@with, "LayoutSpacing=Normal"))
                    ValueInputView(this@with).apply {
                        this.layoutParams = layoutParams
                        // Restates ButtonsSide.Right, which is already the base value, so the
                        // first sample shows the plain defaults.
                        this.props = createLotValueProps().copy(buttonsSide = ButtonsSide.Right)
                    }.also(::addView)
                    // 1111111111111111111 (about 1.11e18) fits in a long (max about 9.22e18), so
                    // the Decimal0f holds it without overflow; it sets a very large maximum value.
                    ValueInputView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = createLotValueProps().copy(
                            measurementUnit = "эхолотов",
                            maxValue = Decimal0f.valueOf(1111111111111111111L)
                        )
                    }.also(::addView)
                    // Same as the previous sample but with a null measurementUnit, so the two show
                    // the field present and absent.
                    ValueInputView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = createLotValueProps().copy(
                            measurementUnit = null,
                            maxValue = Decimal0f.valueOf(1111111111111111111L)
                        )
                    }.also(::addView)
                    // Paired with the next sample: identical except for isCryptocurrency (true
                    // here, false next), each with an error message and maxValue 1.
                    ValueInputView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = createLotValueProps().copy(
                            measurementUnit = "лот",
                            isCryptocurrency = true,
                            errorMessage = "Текущее значение 0.01 лот",
                            maxValue = Decimal0f.valueOf(1)
                        )
                    }.also(::addView)
                    ValueInputView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = createLotValueProps().copy(
                            measurementUnit = "лот",
                            isCryptocurrency = false,
                            errorMessage = "Текущее значение 0.01 лот",
                            maxValue = Decimal0f.valueOf(1)
                        )
                    }.also(::addView)
                    // Keeps the base measurementUnit and isCryptocurrency = true, and moves the
                    // buttons to the left with an error message shown.
                    ValueInputView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = createLotValueProps().copy(
                            buttonsSide = ButtonsSide.Left,
                            errorMessage = "Текущее значение 0.01 лот"
                        )
                    }.also(::addView)
                    ValueInputView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = createLotValueProps().copy(
                            buttonsSide = ButtonsSide.Left,
                            isCryptocurrency = false,
                            errorMessage = "Текущее значение 0.01 лот"
                        )
                    }.also(::addView)
                    // Bottom-button pair. This one inherits isCryptocurrency = true from the base
                    // props, and the next sets it to false.
                    ValueInputView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = createLotValueProps().copy(
                            buttonsSide = ButtonsSide.Bottom,
                            measurementUnit = "лот",
                            errorMessage = "Текущее значение 0.01 лот"
                        )
                    }.also(::addView)
                    ValueInputView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = createLotValueProps().copy(
                            buttonsSide = ButtonsSide.Bottom,
                            measurementUnit = "лот",
                            isCryptocurrency = false,
                            errorMessage = "Текущее значение 0.01 лот"
                        )
                    }.also(::addView)

                    // The compact group repeats the three button sides (Right, Left, Bottom) with
                    // LayoutSpacing.Compact and no error message.
                    addView(createHeader(this@with, "LayoutSpacing=Compact"))
                    ValueInputView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = createLotValueProps().copy(
                            buttonsSide = ButtonsSide.Right,
                            layoutSpacing = LayoutSpacing.Compact
                        )
                    }.also(::addView)
                    ValueInputView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = createLotValueProps().copy(
                            buttonsSide = ButtonsSide.Left,
                            layoutSpacing = LayoutSpacing.Compact
                        )
                    }.also(::addView)
                    ValueInputView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = createLotValueProps().copy(
                            buttonsSide = ButtonsSide.Bottom,
                            layoutSpacing = LayoutSpacing.Compact
                        )
                    }.also(::addView)
                }
            }
        }

        /**
         * Base props for every ValueInputView sample: buttons on the right, Normal spacing, two
         * text fields, a true flag, then nulls and Decimal2f 200.00 as the last positional
         * argument. The samples override fields only through copy.
         */
        private fun createLotValueProps() = ValueInputView.Props(
            ButtonsSide.Right,
            LayoutSpacing.Normal,
            "Сумма",
            "лот",
            true,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            Decimal2f.valueOf(200L)
        )
        // endregion

        // region Technical Analysis
        private fun createTechAnalysisStorybook(binding: StorybookPageViewBinding) {
            // Builds the technical-analysis page: each configuration view gets initial props plus
            // a listener, and all views share one params instance with a 16dp top margin.
            with(binding.root.context) {
                val layoutParams = ViewGroup.MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    topMargin = dip(16)
                }
                binding.pageContent.apply {
                    addView(createHeader(this@with, "Ichimoku"))
                    // Every indicator view receives a new random UUID string as its first argument
                    // on each bind, so ids differ between rebinds.
                    IchimokuConfigurationView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = IchimokuConfigurationView.Props(
                            UUID.randomUUID().toString(),
                            null, null, null, null,
                            0, LineThickness.Thin,
                            null, null,
                            0, LineThickness.Thin,
                            0, LineThickness.Thin,
                            null, null,
                            0, LineThickness.Thin,
                            0, LineThickness.Thin,
                            true, true, true, true, true
                        )
                        // Feeds each emitted props straight back into the same view, so the view's
                        // props follow the user's edits without any outside state. Those edits are
                        // lost on rebind, because the builder creates new views.
                        this.propsChangeListener = { this.props = it }
                    }.also(::addView)

                    addView(createHeader(this@with, "Bollinger Bands"))
                    BollingerBandsConfigurationView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = BollingerBandsConfigurationView.Props(
                            UUID.randomUUID().toString(),
                            null,
                            null,
                            Decimal0f.valueOf(20L),
                            null,
                            Decimal2f.valueOf(0L),
                            null,
                            PriceSelectorView.Price.Close,
                            0,
                            true,
                            LineThickness.Thin
                        )
                        this.propsChangeListener = { this.props = it }
                    }.also(::addView)

                    // Added without a header or a change listener, so it shows fixed props: the
                    // raise colour resource and a false flag.
                    LineSectionTitleView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = LineSectionTitleView.Props(R.color.colorRaise, false)
                    }.also(::addView)

                    addView(createHeader(this@with, "Moving average"))
                    MovingAverageConfigurationView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = MovingAverageConfigurationView.Props(
                            UUID.randomUUID().toString(),
                            null,
                            null,
                            Decimal0f.valueOf(20L),
                            null,
                            IndicatorConfig.MovingAverage.Variant.Exponential,
                            PriceSelectorView.Price.Close,
                            true,
                            0,
                            LineThickness.Thin
                        )
                        this.propsChangeListener = { this.props = it }
                    }.also(::addView)

                    // The title comes from a string resource through the context's getString
                    // extension, unlike the literal titles above.
                    addView(createHeader(this@with, getString(R.string.tech_analysis_parabolic_sar_config_title)))
                    ParabolicSARConfigurationView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = ParabolicSARConfigurationView.Props(
                            UUID.randomUUID().toString(),
                            null,
                            null,
                            FloatChartValues.PARABOLIC_SAR_ACCELERATION_STEP_DEFAULT_VALUE.createDecimal2f(),
                            null,
                            FloatChartValues.PARABOLIC_SAR_ACCELERATION_MAX_DEFAULT_VALUE.createDecimal2f(),
                            null,
                            true,
                            0,
                            LineThickness.Thin
                        )
                        this.propsChangeListener = { this.props = it }
                    }.also(::addView)

                    // Has no header of its own, so it appears directly under the Parabolic SAR
                    // view.
                    AwesomeOscillatorConfigView(this@with).apply {
                        this.layoutParams = layoutParams
                        this.props = AwesomeOscillatorConfigView.Props(
                            UUID.randomUUID().toString(),
                            null,
                            null,
                            0,
                            0,
                            true,
                            true
                        )
                        this.propsChangeListener = { this.props = it }
                    }.also(::addView)

                    addView(createHeader(this@with, getString(R.string.tech_analysis_fib_expansion_title)))
                    FibExpansionConfigView(this@with).apply {
                        this.layoutParams = layoutParams
                        // Eleven nulls fill the optional positional fields before the named
                        // arguments; the later fields are named because the list is long.
                        this.props = FibExpansionConfigView.Props(
                            UUID.randomUUID().toString(),
                            null, null, null, null, null, null, null, null, null, null, null,
                            false,
                            true,
                            trendLineColor = 2,
                            isTrendLineVisible = true,
                            isLevelVisible = true,
                            isAutoPalette = true,
                            palette = FIB_EXPANSION_LEVELS.mapIndexed { index, level ->
                                LinePaletteSectionView.Props(
                                    "${level.toFloat()}%",
                                    index,
                                    LineThickness.Medium,
                                    true,
                                    true,
                                )
                            })
                        this.propsChangeListener = { this.props = it }
                    }.also(::addView)

                    addView(createHeader(this@with, getString(R.string.tech_analysis_fib_retracement_title)))
                    FibRetracementConfigView(this@with).apply {
                        this.layoutParams = layoutParams
                        // Same shape as the expansion sample, but with eight nulls, and its
                        // visibility flag is named isTrendLevelVisible rather than
                        // isTrendLineVisible.
                        this.props = FibRetracementConfigView.Props(
                            UUID.randomUUID().toString(),
                            null, null, null, null, null, null, null, null,
                            false,
                            true,
                            trendLineColor = 2,
                            isTrendLevelVisible = true,
                            isLevelVisible = true,
                            isAutoPalette = true,
                            palette = FIB_RETRACEMENT_LEVELS.mapIndexed { index, level ->
                                LinePaletteSectionView.Props(
                                    "${level.toFloat()}%",
                                    index,
                                    LineThickness.Medium,
                                    true,
                                    true,
                                )
                            }
                        )
                        this.propsChangeListener = { this.props = it }
                    }.also(::addView)

                    addView(createHeader(this@with, getString(R.string.tech_analysis_adx_title)))
                    ADXConfigurationView(this@with).apply {
                        this.layoutParams = layoutParams
                        // Period 14, then three line groups. The first two take colour, thickness
                        // and two flags, and the last takes colour, thickness and one flag.
                        this.props = ADXConfigurationView.Props(
                            UUID.randomUUID().toString(),
                            null,
                            null,
                            Decimal0f.valueOf(14L),
                            null,
                            0, LineThickness.Thin, true, true,
                            0, LineThickness.Thin, true, true,
                            0, LineThickness.Thin, true
                        )
                        this.propsChangeListener = { this.props = it }
                    }.also(::addView)

                    addView(createHeader(this@with, getString(R.string.tech_analysis_rsi_title)))
                    RSIConfigurationView(this@with).apply {
                        this.layoutParams = layoutParams
                        // Period 14 with two levels: 30 becomes RSILevelProps(index 0, value 30)
                        // and 70 becomes index 1, value 70, so the indices follow the list order.
                        this.props = RSIConfigurationView.Props(
                            UUID.randomUUID().toString(),
                            null,
                            null,
                            Decimal0f.valueOf(14L),
                            null,
                            listOf(30L, 70L).mapIndexed { index, level ->
                                RSIConfigurationView.Props.RSILevelProps(index, value = Decimal0f.valueOf(level))
                            },
                            7, LineThickness.Thin, false,
                            11, LineThickness.Thin, false,
                            false
                        )
                        this.propsChangeListener = { this.props = it }
                    }.also(::addView)
                }
            }
        }
        // endregion

        fun getItemTitle(position: Int) =
            when (position) {
                // Labels tabs by the same constants used in onBindViewHolder; TabLayoutMediator
                // calls it once per tab on attach, and a position outside 0..2 throws.
                VIEW_TYPE_OPEN_ORDER -> "Open Order"
                VIEW_TYPE_VALUE_INPUT -> "Value Input"
                VIEW_TYPE_TECH_ANALYSIS -> "Tech Analysis"
                else -> throw IllegalStateException("unexpected page position $position")
            }

        /**
         * Despite the VIEW_TYPE names, these values are used only as page positions, since every
         * item has the default view type.
         */
        private companion object {
            const val VIEW_TYPE_OPEN_ORDER = 0
            const val VIEW_TYPE_VALUE_INPUT = 1
            const val VIEW_TYPE_TECH_ANALYSIS = 2
        }
    }
}
