/*
 * An input widget whose inner field is an autocomplete view. It inflates its own layout and takes
 * its field background from a template view. Adapter and item-click calls are forwarded to that
 * field. Each forwarding call does nothing, or returns null, when editText is not a
 * DebounceAutocompleteView.
 */
package ru.alrevo.payment.widget.input_widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Filterable
import android.widget.ListAdapter

import ru.alrevo.accountComponent.R
import ru.alrevo.common.widget.DebounceAutocompleteView

class SdkFilterInputWidget : SdkInputWidget, FilterInputWidget {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Replaces the parent's layout with the autocomplete layout, attached directly to this widget
     * in a vertical orientation.
     */
    override fun inflateViews() {
        orientation = VERTICAL
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.sdk_edittext_autocomplete, this, true)
    }

    /**
     * Runs the parent binding first. Only if the layout has a view with id template does editText
     * take that view's background; otherwise the background is left unchanged.
     */
    override fun bindViews() {
        super.bindViews()
        val template = findViewById<EditText>(R.id.template)
        template?.let {
            editText.background = it.background
        }
    }

    override fun <T : ListAdapter> setAdapter(adapter: T) where T : Filterable {
        (editText as? DebounceAutocompleteView)?.setAdapter(adapter)
    }

    /**
     * Returns null when editText is not a DebounceAutocompleteView or when its adapter is null.
     */
    override fun <T : ListAdapter> getAdapter(): T? where T : Filterable {
        return (editText as? DebounceAutocompleteView)?.adapter as? T
    }

    /**
     * Wraps the given listener in a lambda that passes all four arguments through unchanged.
     */
    override fun setOnItemClickListener(itemClickListener: AdapterView.OnItemClickListener) {
        (editText as? DebounceAutocompleteView)?.setOnItemClickListener { parent, view, position, id ->
            itemClickListener.onItemClick(parent, view, position, id)
        }
    }
}
