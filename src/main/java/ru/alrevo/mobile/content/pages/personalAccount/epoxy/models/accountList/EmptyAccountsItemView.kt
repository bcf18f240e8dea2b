/*
 * A list item shown when the account list exists but holds no accounts. It inflates its layout in
 * init and keeps the open-account button. After Epoxy sets the props, it points that button at
 * clickListener.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT
import ru.alrevo.mobile.R

/**
 * Список есть, но нет ни одного аакаунта
 */
@ModelView(autoLayout = MATCH_WIDTH_WRAP_HEIGHT)
class EmptyAccountsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * As a CallbackProp this may be null, and Epoxy resets it to null when the view is unbound.
     */
    @set:CallbackProp
    var clickListener: (() -> Unit)? = null

    private val btnOpenAcc: Button

    init {
        inflate(context, R.layout.v_personal_empty_accounts, this)

        btnOpenAcc = findViewById(R.id.buttonOpenAcc)
    }

    /**
     * This runs after each round of prop setting. The lambda reads clickListener when tapped, so a
     * null listener makes the tap do nothing.
     */
    @AfterPropsSet
    fun useProp() {
        btnOpenAcc.setOnClickListener { clickListener?.invoke() }
    }
}
