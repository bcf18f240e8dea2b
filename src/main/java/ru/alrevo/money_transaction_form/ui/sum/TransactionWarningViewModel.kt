/*
 * Exposes the client data from the SDK's account manager and reformats the client's registration
 * date for display.
 */
package ru.alrevo.money_transaction_form.ui.sum

import androidx.lifecycle.ViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import ru.alrevo.AlrevoSdk
import ru.alrevo.personal_account.components.authorization.common.network.response.ClientData

class TransactionWarningViewModel @Inject constructor(
    private val alrevoSdk: AlrevoSdk
) : ViewModel() {

    fun getClientData(): ClientData? {
        return alrevoSdk.accountManager.provideClientData()
    }

    fun getDateReg(): String {
        val dateReg = getClientData()?.dateReg
        // A null client, a null date and an empty date all give an empty string instead of a parse
        // attempt.
        if (dateReg.isNullOrEmpty()) {
            return ""
        }

        // Parses the input as year-month-day with a 12-hour clock and outputs day.month.year with
        // the time dropped; input that cannot be parsed makes parse throw ParseException.
        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.US)
        val date = sdf.parse(dateReg)
        return SimpleDateFormat("dd.MM.yyyy", Locale.US).format(date!!)
    }
}
