package ru.alrevo.uicomponents

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.alrevo.accountComponent.R

/** Билдер диалоговой панели с кнопками */
class BottomDialogBuilder {
  /** Заголовок */
  var title: String? = null

  /** Пояснение */
  var subTitle: String? = null

  /** Иконка */
  var imageResource: Int? = null

  /** Кнопки */
  val buttons = mutableListOf<DialogButtonProps>()

  /** Опции отображения кнопки */
  data class DialogButtonProps(
    /** Признак главной кнопки */
    var isPrimary: Boolean = false,
    /** Текст кнопки */
    var buttonText: String? = null,
    /** Обработчик нажатия */
    var clickHandler: () -> Unit = {},
  )

  /** Инициализация итемов для билда */
  fun button(builder: DialogButtonProps.() -> Unit) {
    // Buttons are appended in call order, which fixes their top-to-bottom order in the dialog.
    DialogButtonProps().apply {
      builder()
      buttons.add(this)
    }
  }

  /** Преобразуем опции в пропсы для View и отображаем объект */
  private fun build(context: Context) = BottomSheetDialog(context, R.style.Theme_BottomSheetDialog).run {
    val view = DialogContentView(context).apply {
      props = DialogContentView.Props(
        title = title,
        subTitle = subTitle,
        imageResource = imageResource,
        buttons = buttons
      )
      // Every button click calls this after its own handler, so any button closes the sheet.
      this.dialogDismiss = { dismiss() }
    }
    setContentView(view)
    show()
  }

  companion object {
    /** Конструктор который инкапсулирует в себе билдер элемента */
    fun build(context: Context, buildFunc: BottomDialogBuilder.() -> Unit) {
      // The dialog is created and shown only after buildFunc has filled in the fields; nothing is
      // returned to the caller.
      BottomDialogBuilder().apply {
        buildFunc()
        build(context)
      }
    }
  }
}
