/*
 * Shows the personal-area welcome layout as an Epoxy model view whose login button forwards taps
 * to a callback prop. Epoxy sets the props and then calls the after-props hook, which wires the
 * click.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.welcome

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView

import ru.alrevo.mobile.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class WelcomeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout must be inflated before the button field below is initialized, so this block has
     * to stay above it.
     */
    init {
        inflate(context, R.layout.v_personal_welcome, this)
    }

    private val btnLogin: Button = findViewById(R.id.btn_login)

    @CallbackProp
    var loginClickListener: (() -> Unit)? = null

    /**
     * The click lambda reads the property at tap time, so the latest callback runs; a null
     * callback makes taps do nothing.
     */
    @AfterPropsSet
    fun useProp() {
        btnLogin.setOnClickListener {
            loginClickListener?.invoke()
        }
    }
}
