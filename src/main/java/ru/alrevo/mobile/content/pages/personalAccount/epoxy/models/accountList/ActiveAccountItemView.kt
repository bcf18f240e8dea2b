/*
 * A card for one active trading account. Its generated Epoxy model binds it by setting vModel, and
 * that setter fills the type, number and funds texts, shows or hides the demo label and the open
 * button, and wires both buttons. The open button calls tradeClickListener. The funds button calls
 * the demo or the real deposit listener, chosen by isDemo. The init block paints the background.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
import ru.alrevo.mobile.R
import ru.alrevo.mobile.commons.asCurrencyLabel
import ru.alrevo.mobile.content.pages.personalAccount.viewModel.trading.models.ActiveAccountVModel
import ru.alrevo.mobile.databinding.VPersonalActiveAccountBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater
import ru.alrevo.money_transaction_form.ui.account.PlatformType

@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT)
class ActiveAccountItemView @JvmOverloads constructor(
    context: Context,
) : ConstraintLayout(context) {

    var depositClickListener: (() -> Unit)? = null
    var depositDemoClickListener: (() -> Unit)? = null
    var tradeClickListener: (() -> Unit)? = null

    var vModel: ActiveAccountVModel? = null
        @ModelProp set(value) {
            field = value
            // A null model is stored, but the views keep whatever an earlier binding put in them.
            value ?: return
            // This is read after field has been assigned, so prev holds the new value and not the
            // previous one.
            val prev = this.vModel
            with(binding) {
                tvAccType.setText(value.accountTypeDisplayName)
                tvAccId.setText(value.accNumber)
                tvFunds.setText(value.funds, curr = value.currency.asCurrencyLabel())
                tvAccTypeIsDemo.visibility = if (prev?.isDemo == true) View.VISIBLE else View.GONE
                // Visibility of the open button is set only when the type text contains the MT5
                // platform name. For other types it keeps the state left by earlier bindings of
                // this view.
                if(tvAccType.text.contains(PlatformType.MT5.platformTypeName)){
                    btnActiveAccOpen.visibility = if (value.isActiveMt5) View.VISIBLE else View.GONE
                }
                btnActiveAccOpen.setOnClickListener {
                    tradeClickListener?.invoke()
                }
                btnActiveAccFunds.setOnClickListener {
                    // vModel is read when the button is tapped, so the choice follows the model
                    // bound at that moment.
                    if (this@ActiveAccountItemView.vModel?.isDemo == true)  depositDemoClickListener?.invoke() else depositClickListener?.invoke()
                }
                btnActiveAccFunds.setText(
                    when{
                        // A demo account shows the funds title, and any other account shows the
                        // operations title.
                        prev?.isDemo == true -> R.string.my_alrevo_trading_account_funds_title
                        else -> R.string.active_account_operations_title
                    }
                )
            }
        }

    /**
     * Inflates the layout with this view as its parent.
     */
    private val binding = VPersonalActiveAccountBinding.inflate(context.layoutInflater, this)

    init {
        val color = ContextCompat.getColor(context, R.color.activeAccountItemViewBgColor)
        binding.root.setBackgroundColor(color)
    }
}
