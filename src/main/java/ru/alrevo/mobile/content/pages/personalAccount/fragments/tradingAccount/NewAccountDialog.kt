/*
 * Modal dialog for an account that is not active yet. It reads the minimum deposit and currency
 * from the injected presenter's activation model to build its description. Its close button only
 * dismisses it. Its top-up button dismisses it and then forwards to the presenter's deposit
 * handler.
 */
package ru.alrevo.mobile.content.pages.personalAccount.fragments.tradingAccount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import ru.alrevo.mobile.R
import ru.alrevo.mobile.di.ComponentsHolder

class NewAccountDialog : DialogFragment() {
    @Inject
    lateinit var presenterImpl: ITradingAccountPresenter

    lateinit var btnCancel: ImageView
    lateinit var btnTopup: Button


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run here because onCreateView reads presenterImpl, and onAttach comes
        // before it.
        ComponentsHolder.personalAccComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    )
            : View? {
        // Back presses and outside taps cannot close the dialog, so it closes only through the two
        // buttons.
        isCancelable = false
        val view = inflater.inflate(R.layout.v_personal_trading_account_new_dialog, container, false)

        presenterImpl.accountActivationVModel.run {
            // The deposit is converted to an integer before being joined to the currency with a
            // space, so the text shows no fractional part.
            val minDepositText = minDeposit.toInt().toString() + " " + currency
            view.findViewById<TextView>(R.id.tv_desc)!!.text =
                getString(R.string.my_alrevo_transitory_detail_not_active_description, minDepositText)
        }

        btnCancel = view.findViewById(R.id.close_button)
        btnTopup = view.findViewById(R.id.btn_top_up)

        btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        btnTopup.setOnClickListener {
            // The dialog is dismissed before depositClicked(true) runs. The state-loss-tolerant
            // variant still dismisses it after the host's state has been saved.
            dismissAllowingStateLoss()
            presenterImpl.depositClicked(true)
        }

        return view
    }
}
