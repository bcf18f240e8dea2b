/*
 * Builds the confirmation screen's Epoxy list from one props object: an optional warning, the
 * operation label, the source and destination rows with their sums, two dividers, and one
 * read-only row per extra data field. Row titles and notes are string resources read through a
 * Resources reference captured when the controller attaches to a RecyclerView. Whether the
 * transaction is a deposit or a transfer changes which account fields, subtitles and currencies
 * the rows use.
 */
package ru.alrevo.money_transaction_form.ui.dataconfirmation.epoxy

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import ru.alrevo.accountComponent.R
import ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels.dividerItemView
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction

class DataConfirmationController: TypedEpoxyController<DataConfirmationProps>() {

    /**
     * This is lateinit and set only in onAttachedToRecyclerView, so a build that reaches getString
     * before attach throws UninitializedPropertyAccessException.
     */
    private lateinit var resources: Resources

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        resources = recyclerView.resources
    }

    override fun buildModels(props: DataConfirmationProps) {
        // Both flags are false for any other transaction type, and that case takes the non-deposit
        // branches below.
        val isDeposit = props.transaction == Transaction.DEPOSIT
        val isTransfer = props.transaction == Transaction.TRANSFER
        // The warning row is added only when warningsProps is non-null, and it uses the warning's
        // own id.
        props.warningsProps?.let {
            warningInfoItemView {
                id(it.id)
                props(it)
            }
        }
        operationLabelItemView {
            id("operation_label")
            value(props.operationLabel)
        }
        // For deposits this row shows the account name with an empty subtitle; otherwise it shows
        // displayName over typeDisplayName. A missing account gives empty strings.
        if (props.srcSum != null) {
            dataConfirmationItemView {
                id("transfer_sum_id")
                props(DataConfirmationItemView.Props(
                    title = resources.getString(R.string.confirm_data_from),
                    data = props.account?.let { if (isDeposit) it.name else it.displayName } ?: "",
                    dataSubtitle = props.account?.let { if (isDeposit) "" else it.typeDisplayName } ?: "",
                    bold = true))
            }
        }
        if (props.srcSum != null) {
            dataConfirmationSumItemView {
                id("debit_id")
                // The currency follows isDeposit: deposits are debited in transferSumCurrency and
                // other types in accruedSumCurrency. The accrued row below uses the opposite
                // pairing.
                props(DataConfirmationSumItemView.Props(
                    title = resources.getString(R.string.confirm_data_debited),
                    subtitle = if (isDeposit) resources.getString(R.string.confirm_data_confirm_data_taking_into_conversion) else null,
                    sum = props.srcSum,
                    currency = if (isDeposit) props.transferSumCurrency else props.accruedSumCurrency))
            }
        }
        dividerItemView {
            id("divider_1")
            paddingLeftDp(16)
        }
        if (props.srcSum != null) {
            dataConfirmationItemView {
                id("to_id")
                props(DataConfirmationItemView.Props(
                    title = resources.getString(R.string.confirm_data_where),
                    data = props.transactionParty?.let {
                        // The fields are the reverse of the source row: a deposit shows the
                        // party's displayName and type, while other types show its name with no
                        // subtitle.
                        if (isDeposit) it.displayName else it.name
                    } ?: "",
                    dataSubtitle = if (isDeposit) props.transactionParty?.typeDisplayName ?: "" else "",
                    bold = true))
            }
        }
        if (props.destSum != null) {
            dataConfirmationSumItemView {
                id("accrued_sum_id")
                props(DataConfirmationSumItemView.Props(
                    title = resources.getString(R.string.confirm_data_accrued_sum),
                    subtitle = when {
                            // Transfer is checked first, so transfers get the transfer conversion
                            // note, other non-deposits get the general note, and deposits get
                            // none.
                            isTransfer -> resources.getString(R.string.confirm_data_confirm_data_transfer_taking_into_conversion)
                            !isDeposit -> resources.getString(R.string.confirm_data_confirm_data_taking_into_conversion)
                            else -> null
                        },
                    sum = props.destSum,
                    currency = if (isDeposit) props.accruedSumCurrency else props.transferSumCurrency))
            }
        }
        dividerItemView {
            id("divider_2")
            paddingLeftDp(16)
        }
        props.dataConfirmationProps.forEachIndexed { i, data ->
            dataConfirmationReadFieldView {
                // The index keeps each id unique within one build, and the same position gets the
                // same id on the next build.
                id("data_read_$i")
                props(DataConfirmationReadFieldView.Props(data.description))
            }
        }
    }
}
