/*
 * A clickable row that shows a name and an optional icon. Assigning props rebinds both views, and
 * a click passes the current props to clickListener.
 */
package ru.alrevo.money_transaction_form.ui.method.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import ru.alrevo.accountComponent.R
import ru.alrevo.accountComponent.databinding.VTransactionMainMethodItemBinding
import ru.alrevo.common.injection.views.styledDrawable
import ru.alrevo.uicore.dip

class MainMethodItemView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

	private val binding: VTransactionMainMethodItemBinding = VTransactionMainMethodItemBinding.inflate(
		LayoutInflater.from(context),
		this
	)

	var props: Props? = null
		set(value) {
			field = value
			binding.name.setText(value?.name)
			if (value?.iconRes != null) {
				binding.icon.setImageResource(value.iconRes)
			} else {
				// Clearing the drawable keeps an icon from earlier props from staying visible when
				// the new props have no icon.
				binding.icon.setImageDrawable(null)
			}
		}

	var clickListener: ((Props) -> Unit)? = null

	init {
		background = styledDrawable(R.attr.selectableItemBackground)

		// Assumes props was set before any click; if props is still null, the !! throws.
		setOnClickListener { clickListener?.invoke(props!!) }

		setPadding(
			dip(16),
			dip(16),
			dip(16),
			dip(16)
		)

		// Running the setter once with null starts the row with empty text and no icon.
		props = null
	}

	data class Props(
		val name: String,
		@DrawableRes
		val iconRes: Int?
	)
}
