package ru.alrevo.payment.model.view_model

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.alrevo.accountComponent.R

/**
 * Status of a payment in the history; the server sends the name in any case. Each status has the
 * label, the label's colour (a theme attribute) and the icon a history row shows.
 */
enum class HistoryStatus(@StringRes val textRes: Int, @AttrRes val colorRes: Int, @DrawableRes val imageRes: Int) {
    CREATED(R.string.payment_module_state_state_info_label_payment_status_created, R.attr.colorPrimary, R.drawable.ic_history),
    PLACED(R.string.payment_module_state_state_info_label_payment_status_placed, R.attr.colorPrimary, R.drawable.ic_history),
    IN_PROCESSING(R.string.payment_module_state_state_info_label_payment_status_in_processing, R.attr.colorPrimary, R.drawable.ic_history),
    DECLINED(R.string.payment_module_state_state_info_label_payment_status_declined, R.attr.colorError, R.drawable.ic_error_outline),
    ACHIEVED(R.string.payment_module_state_state_info_label_payment_status_achieved, R.attr.colorSecondary, R.drawable.ic_check_24)
}
