/*
 * A fixed network-error row for Epoxy lists. It inflates a shared error layout, fills it with a
 * stock image, title, message and retry label, and forwards retry taps to actionClickListener, its
 * only prop.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import ru.alrevo.mobile.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class ErrorItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /** Слушатель нажатия на кнопку повторения загрузки */
    @set:CallbackProp
    var actionClickListener: (() -> Unit)? = null

    /** Ссылка на view кнопки */
    private val btnAction: Button

    /** Ссылка на view изображения статуса экрана */
    private val image: ImageView

    /** Ссылка на view заголовка */
    private val title: TextView

    /** Ссылка на view описания */
    private val description: TextView

    init {
        // Inflation must come first, since the findViewById lookups below return views from this
        // layout and would fail without it.
        inflate(context, R.layout.content_load_error_view, this)
        btnAction = findViewById(R.id.action)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        description = findViewById(R.id.description)

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        image.setImageResource(R.drawable.ic_content_load_network_error)
        title.setText(R.string.error_occured_popup_title)
        description.setText(R.string.common_error_server_response)
        btnAction.setText(R.string.orders_action_retry)
        // The listener is read at tap time, so one bound after init still gets the click; with
        // none set, the tap is ignored.
        btnAction.setOnClickListener { actionClickListener?.invoke() }
    }
}
