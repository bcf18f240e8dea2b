/*
 * A bottom bar with a back icon and a complete button that forwards taps to the optional
 * backListener and completeListener callbacks. backFieldIsVisible controls the back icon, and init
 * sets it to false, so the icon starts hidden.
 */
package ru.alrevo.money_transaction_form.ui.field.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.VFieldFillingNavigationActionsBinding
import ru.alrevo.uicore.styledColor

class NavigationActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding: VFieldFillingNavigationActionsBinding =
        VFieldFillingNavigationActionsBinding.inflate(LayoutInflater.from(context), this)
    var backFieldIsVisible: Boolean? = null
        set(value) {
            field = value
            // Both null and false hide the icon; only true shows it.
            binding.backIcon.isVisible = value == true
        }
    var completeListener: (() -> Unit)? = null
    var backListener: (() -> Unit)? = null

    init {
        // The background follows the theme's colorSurface attribute rather than a fixed color.
        setBackgroundColor(styledColor(R.attr.colorSurface))
        binding.backIcon.setOnClickListener {
            backListener?.invoke()
        }
        binding.completeButton.setOnClickListener {
            completeListener?.invoke()
        }
        backFieldIsVisible = false
    }
}
