/*
 * A row with a label and a checkbox that toggles when its container is tapped and reports the new
 * checked state, with its key, to a listener. initView inflates the layout into this view and
 * caches its children before initCheckBox wires the click handler that uses them.
 */
package ru.alrevo.mobile.content.pages.today.fin_news.filter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import ru.alrevo.mobile.R

class FilterItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var container: View
    private lateinit var checkBox: CheckBox
    private lateinit var filterName: TextView

    private var onFilterCheckedChangeListener: OnFilterCheckedChangeListener? = null

    /**
     * Setting this changes only the checkbox; the listener is not notified.
     */
    var isChecked: Boolean
        get() = checkBox.isChecked
        set(value) {
            checkBox.isChecked = value
        }

    private var key: String? = null

    /**
     * Order matters: initCheckBox reads lateinit views that only initView assigns.
     */
    init {
        initView(attrs, defStyleAttr)
        initCheckBox()
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.v_filter_item, this)

        container = findViewById(R.id.container_filter)
        checkBox = findViewById(R.id.chb_filter)
        filterName = findViewById(R.id.tv_filter_name)
    }

    private fun initCheckBox() {
        container.setOnClickListener {
            checkBox.isChecked = !checkBox.isChecked
            // Nothing is reported until setKey has been called, even though the box still toggles.
            key?.let { key ->
                onFilterCheckedChangeListener?.onFilterChanged(checkBox.isChecked, key)
            }
        }
        // Keeps the checkbox from handling taps itself, so the container's handler does the
        // toggling and reporting.
        checkBox.isClickable = false
    }

    fun setKey(langKey: String) {
        key = langKey
    }

    fun setHintText(hintText: String) {
        filterName.text = hintText
    }

    fun setOnFilterCheckedChangeListener(listener: OnFilterCheckedChangeListener) {
        onFilterCheckedChangeListener = listener
    }

}
