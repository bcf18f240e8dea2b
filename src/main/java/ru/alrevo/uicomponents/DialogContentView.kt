/*
 * Shows the content of a bottom dialog from its props: an optional icon, title and subtitle in the
 * inflated layout, plus one button per entry stacked in the buttons container. Pressing any button
 * runs its own handler and then the dismiss callback.
 */
package ru.alrevo.uicomponents

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.button.MaterialButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.CommonButtomSheetDisalogBinding
import ru.alrevo.common.injection.toPx

/** Контент диалога с кнопками */
class DialogContentView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /** Пропсы для отображения элемента */
  data class Props(
    val title: String?,
    val subTitle: String?,
    val imageResource: Int?,
    val buttons: List<BottomDialogBuilder.DialogButtonProps>,
  )

  /** Обновление стейта элемента */
  var props: Props? = null
    set(value) {
      // Equal props are skipped, so the view is not rebuilt.
      if (field == value) return
      field = value
      // Null props leave what is already shown.
      if (value == null) return
      buildDialogView(value)
    }

  /** Обработчик закрытия диалога */
  var dialogDismiss: (() -> Unit)? = null

  /** Заполнение вью данными */
  private fun buildDialogView(builder: Props) {
    // The icon is shown only when a resource is given.
    builder.imageResource?.let {
      binding.dialogIcon.setImageResource(it)
      binding.dialogIcon.isVisible = true
    }
    // A null or blank title or subtitle keeps the layout's own text.
    if (!builder.title.isNullOrBlank()) binding.tvTitle.text = builder.title
    if (!builder.subTitle.isNullOrBlank()) binding.tvSubTitle.text = builder.subTitle
    // Clearing first stops a second set of props from adding its buttons to the old ones.
    binding.buttonsContainer.removeAllViews()
    builder.buttons.forEach { button ->
      MaterialButton(
        context,
        null,
        if (button.isPrimary) R.attr.faceLiftPrimaryButtonStyle
        else R.attr.faceLiftSecondaryButtonStyle
      ).apply {
        // Each button is full width with an 8dp gap below it.
        layoutParams = LinearLayout.LayoutParams(
          LayoutParams.MATCH_PARENT,
          LayoutParams.WRAP_CONTENT
        ).apply { setMargins(0, 0, 0, 8.toPx()) }
        text = button.buttonText
        // The handler runs before the dialog is dismissed.
        setOnClickListener {
          button.clickHandler()
          dialogDismiss?.invoke()
        }
      }.also(binding.buttonsContainer::addView)
    }
    // With no buttons the container is hidden, and nothing here shows it again.
    if (builder.buttons.isEmpty()) binding.buttonsContainer.isVisible = false
  }

  /** Исходный Xml */
  private val binding: CommonButtomSheetDisalogBinding = CommonButtomSheetDisalogBinding
    .inflate(LayoutInflater.from(context), this)
}
