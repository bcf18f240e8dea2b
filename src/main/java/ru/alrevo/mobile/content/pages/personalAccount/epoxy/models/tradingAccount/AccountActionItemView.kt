/*
 * Renders one row of a trading account's action list, picking the title, value text and trailing
 * label from the action prop. Epoxy sets the props and then calls useProp, which rebinds the row
 * click. Most actions forward the action to clickListener. The trade server row is made
 * non-clickable, and the copy password row puts actionValue on the clipboard instead of notifying
 * clickListener.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.tradingAccount

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView

import ru.alrevo.mobile.R
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.tradingAccount.models.AccountActions
import ru.alrevo.mobile.tradingplatform.mt5.enums.TradingAccountType
import ru.alrevo.mobile.tradingplatform.ui.core.extension.dip
import ru.alrevo.mobile.tradingplatform.ui.core.extension.styledDrawable

/**
 * Строка действия торгового счёта: заголовок и значение (кредитное плечо, пароли, торговый сервер,
 * пароль для копирования).
 * Клик передаёт действие в [clickListener]; для пароля копирования значение копируется в буфер обмена.
 */
@ModelView(
    autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT,
    fullSpan = false, saveViewState = true
)
class AccountActionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read when a click happens, not when the listener is installed, so a later assignment still
     * takes effect; while it is null, clicks do nothing.
     */
    var clickListener: ((AccountActions) -> Unit)? = null

    /**
     * DoNotHash keeps this prop out of Epoxy's model diffing, so changing only the action does not
     * by itself mark the model as changed; it defaults to LEVERAGE.
     */
    @ModelProp(options = [ModelProp.Option.IgnoreRequireHashCode, ModelProp.Option.DoNotHash])
    var action : AccountActions = AccountActions.LEVERAGE
    @ModelProp
    var accountType: TradingAccountType? = null

    @ModelProp
    var actionValue: String? = null

    private val tvTitle: TextView
    private val tvValue: TextView
    private val tvChange: TextView
    /**
     * Label text taken from the layout, kept so useProp can restore it after the copy password row
     * has replaced it with the copy title.
     */
    private val defaultChangeText: CharSequence


    init {
        inflate(context, R.layout.v_personal_trading_account_action, this)
        minHeight = dip(64)
        background = styledDrawable(R.attr.selectableItemBackground)

        tvTitle = findViewById(R.id.tv_action_title)
        tvValue = findViewById(R.id.tv_action_value)
        tvChange = findViewById(R.id.tv_change_title)
        defaultChangeText = tvChange.text

    }

    @AfterPropsSet
    fun useProp() {
        this.setOnClickListener {
            clickListener?.invoke(action)
        }
        // Restored first because a recycled view may still show the copy title set in the
        // COPY_PASS branch.
        tvChange.text = defaultChangeText
        when(action) {
            AccountActions.LEVERAGE -> {
                tvTitle.setText(R.string.my_alrevo_open_account_select_detail_leverage_title)
                tvValue.text = actionValue
                tvChange.isVisible = true
            }
            AccountActions.PHONE_PASS -> {
                tvTitle.setText(R.string.my_alrevo_transitory_detail_settings_phone_password)
                // Password rows never show actionValue; the masked text is fixed.
                tvValue.text = "********"
                tvChange.isVisible = true
            }
            AccountActions.ACCOUNT_PASS -> {
                tvTitle.setText(R.string.my_alrevo_transitory_detail_settings_transitory_password)
                tvValue.text = "********"
                tvChange.isVisible = true
            }

            AccountActions.TRADE_SERVER -> {
                tvTitle.setText(R.string.my_alrevo_transitory_detail_settings_trading_server)
                tvValue.text = actionValue
                tvChange.isInvisible = true
                // Clears the listener installed at the top of useProp, so this row only displays
                // the server.
                setOnClickListener(null)
                background = null
            }
            AccountActions.COPY_PASS -> {
                // Any account type other than MT5, including null, gets the MetaTrader 4 title.
                if (accountType == TradingAccountType.MT5) {
                    tvTitle.setText(R.string.my_alrevo_trading_account_pass_meta_trader5)
                } else {
                    tvTitle.setText(R.string.my_alrevo_trading_account_pass_meta_trader4)
                }
                tvValue.text = actionValue
                tvChange.isVisible = true
                tvChange.setText(R.string.my_alrevo_trading_account_copy_title)
                // Replaces the listener set at the top of useProp, so clickListener is not called
                // for this row; the clip is labelled pass and holds actionValue as it is at click
                // time.
                this.setOnClickListener {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("pass",actionValue)
                    clipboard.setPrimaryClip(clip)
                }
            }
            else -> {}
        }
    }


}
