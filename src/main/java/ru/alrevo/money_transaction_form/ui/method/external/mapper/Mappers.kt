/*
 * Converts repository method groups and methods into the props used by the filter chips and method
 * rows. Also checks whether a payment system string is enabled for the multiform flow.
 */
package ru.alrevo.money_transaction_form.ui.method.external.mapper

import ru.alrevo.AppConfig
import ru.alrevo.BuildConfig
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.money_transaction_form.repository.method.entity.ExternalMethodGroup
import ru.alrevo.money_transaction_form.repository.transaction.entity.Transaction
import ru.alrevo.money_transaction_form.ui.component.ChipButton
import ru.alrevo.money_transaction_form.ui.method.view.MethodItemView

/**
 * The receiver string is looked up in the AppConfig deposit or withdrawal list, chosen by
 * transaction type. Any other type, including null, falls back to AppConfig.isDebug.
 */
fun String.isMultiformEnabled(transactionType: Transaction?): Boolean {
    return when (transactionType) {
        Transaction.DEPOSIT -> AppConfig.multiformDepositEnabledPaymentSystems.contains(this)
        Transaction.WITHDRAWAL -> AppConfig.multiformWithdrawEnabledPaymentSystems.contains(this)
        else -> AppConfig.isDebug
    }
}

fun ExternalMethodGroup.toFilterUiModel(): ChipButton.Props {
    return ChipButton.Props(
        id = id,
        label = name
    )
}

fun ExternalMethodGroup.Method.toUiModel(
    selectedMethodId: Long? = null,
    selectedMethodType: String? = null
): MethodItemView.Props {
    // Under the flavor that isFXTM accepts, selection matches by type string, so every method
    // sharing that type shows as selected. Otherwise selection matches by id, and a null
    // selectedMethodId leaves every row unselected.
    val isSelected = if (isFXTM(BuildConfig.FLAVOR)) {
        type == selectedMethodType
    } else {
        selectedMethodId != null && id == selectedMethodId
    }
    return MethodItemView.Props(
        id = id,
        name = name,
        type = type,
        isPopular = isPopular,
        commission = commission,
        iconUrl = iconUrl,
        currencies = currencies,
        isSelected = isSelected,
    )
}
