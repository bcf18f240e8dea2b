/*
 * Hosts a Compose account verification card inside an Epoxy row view. The constructor inflates a
 * layout holding a ComposeView and sets its content once. profileInfo is backed by Compose state,
 * so each time the prop is set the card recomposes with the new values and setContent is not
 * called again. A null profileInfo shows empty name and id fields and the UNKNOWN status.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.main

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import ru.alrevo.mobile.R
import ru.alrevo.mobile.domain.model.account.AccountVerificationStatus
import ru.alrevo.mobile.presentation.profile.ProfileInfo
import ru.alrevo.mobile.presentation.profile.verification.AccountVerificationCard

@SuppressLint("CustomViewStyleable")
@ModelView(
    defaultLayout = R.layout.compose_view_item,
    saveViewState = false,
)
internal class AccountVerificationItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * Property initializers below run after this block in declaration order. This works because
     * the content lambda reads them only when the view composes, not during setContent.
     */
    init {
        inflate(context, R.layout.compose_view_item, this)

        findViewById<ComposeView>(R.id.composeView).setContent {
            AccountVerificationCard(
                clientId = profileInfo?.clientId.orEmpty(),
                firstName = profileInfo?.firstName.orEmpty(),
                lastName = profileInfo?.lastName.orEmpty(),
                verificationStatus = profileInfo?.verificationStatus ?: AccountVerificationStatus.UNKNOWN,
                onCardClick = { clickListener?.invoke() }
            )
        }
    }

    /**
     * The state delegate is what triggers recomposition when Epoxy sets this prop.
     */
    @set:ModelProp
    var profileInfo: ProfileInfo? by mutableStateOf(null)

    /**
     * A plain field is enough here because onCardClick reads it when the card is tapped, not while
     * composing.
     */
    @set:ModelProp
    var clickListener: (() -> Unit)? = null
}
