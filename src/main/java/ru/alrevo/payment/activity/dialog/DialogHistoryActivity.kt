/*
 * Hosts a HistoryBottomSheetDialog in an otherwise empty activity and closes itself when the
 * dialog reports dismissal through fragmentDismiss. onCreate reads the account, screen name and
 * optional operations bundle from the Intent, then picks which dialog factory to use. Transitions
 * are switched off on entry and exit with overridePendingTransition(0, 0).
 */
package ru.alrevo.payment.activity.dialog

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.ComponentHolder
import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.components.setupLtr
import ru.alrevo.money_transaction_form.repository.account.entity.Account
import ru.alrevo.payment.fragment.dialog.HistoryBottomSheetDialog

class DialogHistoryActivity : AppCompatActivity(), FragmentDismissListener {

    companion object {
        private const val ACCOUNT = "account"
        private const val SCREEN_NAME = "screen_name"
        private const val DESTINATION_ACCOUNT_NUMBER = "destination_account_name"
        const val CREATE_RESOLVED_STATEMENT_OPERATION = "account_operations"
    }

    @Inject lateinit var sdk: AlrevoSdk

    private var screenName = ""

    /**
     * Injection comes first because the theme is read from sdk. setTheme runs before
     * super.onCreate so the theme applies to the views created afterward, and a value of -1 skips
     * setTheme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initComponent()
        if (sdk.appConfig.theme != -1) setTheme(sdk.appConfig.theme)

        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setupLtr()
        setContentView(R.layout.activity_history_dialog)

        val account = intent.getSerializableExtra(ACCOUNT) as? Account
        val screenName = if (intent.hasExtra(SCREEN_NAME)) intent.getStringExtra(SCREEN_NAME) else null

        this.screenName = screenName ?: ""

        val bundleForStatement = if (intent.hasExtra(CREATE_RESOLVED_STATEMENT_OPERATION)) {
            intent.getBundleExtra(CREATE_RESOLVED_STATEMENT_OPERATION)
        } else {
            null
        }

        // On recreation the FragmentManager restores the dialog already shown, so showing a new
        // one here would stack a second copy.
        if (savedInstanceState != null) return

        // A Serializable Account takes priority. Only without one is the destination account
        // number string used, and it falls back to an empty string when it is absent or null.
        if (account != null) {
            initFragmentWithAccount(account, bundleForStatement)
        } else {
            val number = if (intent.hasExtra(DESTINATION_ACCOUNT_NUMBER)) {
                intent.getStringExtra(DESTINATION_ACCOUNT_NUMBER) ?: ""
            } else {
                ""
            }
            initFragment(number, bundleForStatement)
        }
    }

    private fun initFragment(accNumber: String, accountOperations: Bundle?) {
        HistoryBottomSheetDialog.newInstance(
            accNumber = accNumber,
            screenName = screenName,
            accountOperations = accountOperations
        ).show(supportFragmentManager, "bottom_sheet_dialog_fragment")
    }

    private fun initFragmentWithAccount(account: Account, accountOperations: Bundle?) {
        HistoryBottomSheetDialog.newInstanceWithAccount(
            accNumber = account,
            screenName = screenName,
            accountOperations = accountOperations
        ).show(supportFragmentManager, "bottom_sheet_dialog_fragment")
    }

    private fun initComponent() {
        ComponentHolder.payComponent.inject(this)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun fragmentDismiss() {
        finish()
    }

}
