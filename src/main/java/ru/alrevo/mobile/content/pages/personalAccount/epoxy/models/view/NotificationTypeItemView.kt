/*
 * Epoxy row holding one checkbox for a notification type. Setting props updates the checkbox's
 * checked state and text. Tapping the row hands the current props to onCheckNotificationType.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.airbnb.epoxy.ModelView

import ru.alrevo.mobile.databinding.VNotificationTypeItemBinding
import ru.alrevo.mobile.tradingplatform.ui.core.extension.layoutInflater

@ModelView
class NotificationTypeItemView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onCheckNotificationType: ((Props) -> Unit)? = null

    /**
     * A null value unchecks the box and clears its text.
     */
    var props: Props? = null
        set(value) {
            field = value
            binding.notificationTypeCheckBox.isChecked = value?.isChecked ?: false
            binding.notificationTypeCheckBox.text = value?.title
        }

    private val binding: VNotificationTypeItemBinding =
        VNotificationTypeItemBinding.inflate(context.layoutInflater, this)

  init {
    // A click needs props to be set, because the !! throws when props is null.
    setOnClickListener { onCheckNotificationType?.invoke(props!!) }
    // binding is initialized before this block runs, so this assignment can run the setter and
    // start the view unchecked and empty.
    props = null
  }
}
