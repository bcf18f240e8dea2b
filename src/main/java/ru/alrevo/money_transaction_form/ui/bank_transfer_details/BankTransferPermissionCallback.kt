/*
 * Turns a permission request result into an action, running the given callback when granted and
 * otherwise toasting a storage permission message.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import ru.alrevo.accountComponent.R
import ru.alrevo.common.injection.components.toast

internal class BankTransferPermissionCallback(
    private val permissionGranted: () -> Unit,
    private val fragment: BankTransferDetailsFragment
) : (Boolean) -> Unit {

    override fun invoke(isGranted: Boolean) {
        if (isGranted) permissionGranted()
        else fragment.context?.toast(R.string.external_storage_permission_needed)
    }
}
