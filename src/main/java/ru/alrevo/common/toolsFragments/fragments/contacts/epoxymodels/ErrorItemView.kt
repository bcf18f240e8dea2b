/*
 * A full-width error state: a network-error image, a server-error message and a retry button,
 * stacked vertically and centred. All content is fixed in init. The only prop is a callback, which
 * is invoked from the button rather than from the whole row.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView

import ru.alrevo.accountComponent.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ErrorItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val btnAction: Button
    private val image: ImageView
    private val title: TextView
    @set:CallbackProp
    var actionClickListener: (() -> Unit)? = null

    init {
        inflate(context, R.layout.v_error, this)

        btnAction = findViewById(R.id.action)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        image.setImageResource(R.drawable.sdk_ic_content_load_network_error)
        title.setText(R.string.alrevo_sdk_server_error_descr)
        btnAction.setText(R.string.auth_module_retry_btn_descr)

        // The callback is read only when the button is tapped, so its latest value is used.
        btnAction.setOnClickListener { actionClickListener?.invoke() }
    }

}
