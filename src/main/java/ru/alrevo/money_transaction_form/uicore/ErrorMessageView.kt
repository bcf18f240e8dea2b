/*
 * Shows an error block with an optional image, a title, a description and a close button, inflated
 * directly into this ConstraintLayout. Callers render it by assigning props, whose setter pushes
 * each field into the bound views. The close button calls onCloseActionClickListener, which is
 * read on every tap, so it can be replaced at any time.
 */
package ru.alrevo.money_transaction_form.uicore

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.GravityInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.alrevo.mobile.tradingplatform.databinding.ErrorMessageViewBinding

public class ErrorMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ErrorMessageViewBinding.inflate(LayoutInflater.from(context), this)

    public var props: Props? = null
        set(value) {
            // Props is a plain class, so this compares references: assigning a new Props with
            // identical contents still re-renders.
            if (field == value) return
            field = value

            val imageRes = value?.imageResource
            binding.image.isVisible = imageRes != null
            imageRes?.let { binding.image.setImageResource(it) }

            binding.title.text = value?.title
            binding.description.text = value?.description

            // Null props or a null descriptionGravity both fall back to START.
            val descriptionGravity = value?.descriptionGravity ?: Gravity.START
            // Below API 24 the setter stops here, so the description gravity stays unchanged on
            // those devices.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
            if (binding.description.gravity != descriptionGravity) {
                binding.description.gravity = descriptionGravity
            }
        }

    public var onCloseActionClickListener: (() -> Unit)? = null

    init {
        binding.actionClose.setOnClickListener {
            onCloseActionClickListener?.invoke()
        }
        props = null
    }

    public class Props(
        @DrawableRes
        public val imageResource: Int?,
        public val title: String,
        public val description: String?,
        @GravityInt
        public val descriptionGravity: Int? = Gravity.START,
    )
}
