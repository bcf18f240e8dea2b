/*
 * Shows a scrollable list of verification steps, each followed by its privileges, drawn as cards
 * joined on the left by a vertical connector line. The UI state comes from the view model's
 * uiState flow; each step's action decides whether tapping its card opens RegFullActivity,
 * DocumentCenterActivity or nothing. Returning from either activity, or receiving the document
 * upload fragment result, calls viewModel.refreshData() so the list is rebuilt. StepCard and
 * StepPrivilegeCard turn a step's status into colours, markers and transparency, then hand off to
 * CommonFeatureCard. CommonFeatureCard places a StepConnector beside a text block, and the
 * connector position decides which halves of the line are drawn so consecutive rows look joined.
 */
package ru.alrevo.mobile.presentation.profile.features

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.createViewModelLazy
import base.BaseComposeFragment
import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.icons.Cancel
import compose.icons.CheckCircle
import compose.icons.ChevronRight
import extensions.conditional
import ru.alrevo.mobile.domain.model.features.VerificationStepAction
import ru.alrevo.mobile.domain.model.features.VerificationStepStatus
import ru.alrevo.new_compose_screens.document_center.presentation.DocumentCenterActivity
import ru.alrevo.personal_account.regfull.RegFullActivity

class CurrentFeaturesFragment : BaseComposeFragment() {

    /**
     * Created lazily through the androidx helper on first access, so it must not be touched before
     * the fragment is attached.
     */
    val viewModel: CurrentFeaturesViewModel by createViewModelLazy(CurrentFeaturesViewModel::class, FragmentViewModelStoreProvider(this), factoryProducer = ViewModelFactoryProvider())
    /**
     * Registered as a property initializer, which runs during construction, as the Activity Result
     * API requires before the fragment is started; only RESULT_OK triggers a reload, so a
     * cancelled questionnaire leaves the list as it is.
     */
    private val regFullResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.refreshData()
        }
    }

    /**
     * The document center runs in its own activity, so the steps are reloaded whenever it returns.
     */
    private val documentCenterResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.refreshData()
    }

    /**
     * The listener is bound to this fragment's lifecycle and fires only for results set under
     * exactly the same key by the sending screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reload the steps after a document was uploaded in the document center
        setFragmentResultListener("document_center_document_upload_success") { _, _ ->
            viewModel.refreshData()
        }
    }

    /**
     * collectAsState recomposes the screen each time uiState emits a new value and stops
     * collecting when the composition is disposed.
     */
    override fun ComposeView.setupContent() {
        setContent {
            val uiState by viewModel.uiState.collectAsState()
            CurrentFeaturesScreen(uiState)
        }
    }

    /**
     * The back icon forwards to the activity's back dispatcher, so it behaves exactly like the
     * system back gesture, including any registered back callbacks.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun CurrentFeaturesScreen(
        @PreviewParameter(CurrentFeaturesUiStateProvider::class) uiState: CurrentFeaturesUiState,
    ) {
        AppTheme {
            // The padding values supplied by Scaffold keep the scrolling content below the top
            // bar.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {},
                        navigationIcon = {
                            IconButton(onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "")
                            }
                        }
                    )
                },
                content = { paddingValues ->
                    ScreenContent(modifier = Modifier.padding(paddingValues), state = uiState)
                }
            )
        }
    }

    /**
     * For each step, one StepCard is emitted, followed by its privilege cards, all in one
     * scrolling column; e.g. step A with two privileges, then step B with none, gives A (TOP), A1
     * (MIDDLE), A2 (BOTTOM), B (TOP).
     */
    @Composable
    internal fun ScreenContent(modifier: Modifier = Modifier, state: CurrentFeaturesUiState) {
        Column(
            modifier = modifier.verticalScroll(rememberScrollState())
        ) {
            // stepIndex is zero-based; StepCard adds one when it draws the number, so the first
            // step shows 1.
            state.steps.forEachIndexed { stepIndex, stepUiState ->
                StepCard(
                    index = stepIndex,
                    nameText = stepUiState.name,
                    descriptionText = stepUiState.description,
                    stepStatus = stepUiState.status,
                    actionHandler = when (stepUiState.action) {
                        // Only these two actions get a handler; any other action passes null,
                        // which makes the card neither clickable nor shown with a chevron.
                        VerificationStepAction.QUESTIONNAIRE -> ::navigateToRegFull
                        VerificationStepAction.DOCUMENTS -> ::navigateToDocumentsCenter
                        else -> null
                    }
                )
                // Privileges reuse their step's status, so they share its colours and its half
                // transparency when disabled.
                stepUiState.privileges.forEachIndexed { privilegeIndex, privilegeUiState ->
                    StepPrivilegeCard(
                        stepStatus = stepUiState.status,
                        nameText = privilegeUiState.name,
                        descriptionText = privilegeUiState.description,
                        stepConnectorPosition =
                            if (privilegeIndex == stepUiState.privileges.lastIndex) {
                                StepConnectorPosition.BOTTOM
                            } else {
                                StepConnectorPosition.MIDDLE
                            }
                    )
                }
            }
            // Leaves 24dp of empty space after the last card when scrolled to the end.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }

    /**
     * Status maps to looks as follows: DONE gives a positive connector, a check mark, no
     * background and a positive description; IN_PROGRESS gives a tertiary connector, the step
     * number, no background and a waiting-coloured description; any other status gives the number,
     * a layer01 background and a secondary description.
     */
    @Composable
    fun StepCard(
        index: Int,
        nameText: String,
        descriptionText: String,
        stepStatus: VerificationStepStatus,
        actionHandler: (() -> Unit)? = null,
    ) {
        val stepConnectorColor = if (stepStatus == VerificationStepStatus.DONE) {
            AppColors.contentPositive
        } else {
            AppColors.contentTertiary
        }
        // Only steps that are neither done nor in progress get a filled background behind their
        // text.
        val textBlockBackground =
            if (stepStatus != VerificationStepStatus.DONE && stepStatus != VerificationStepStatus.IN_PROGRESS) {
                AppColors.layer01
            } else {
                Color.Transparent
            }
        val descriptionTextColor = when (stepStatus) {
            VerificationStepStatus.DONE -> AppColors.contentPositive
            VerificationStepStatus.IN_PROGRESS -> AppColors.contentWaiting
            else -> AppColors.contentSecondary
        }
        // TOP draws no line above the marker, so each step starts a new line segment that its
        // privileges continue downward.
        CommonFeatureCard(
            modifier = Modifier.conditional(
                condition = stepStatus == VerificationStepStatus.DISABLED
            ) { alpha(0.5f) },
            nameText = nameText,
            descriptionText = descriptionText,
            descriptionTextColor = descriptionTextColor,
            textBlockBackground = textBlockBackground,
            wrapTextWithStroke = true,
            stepConnectorPosition = StepConnectorPosition.TOP,
            stepConnectionMarker = {
                // A finished step shows a check mark, the others show their number
                if (stepStatus == VerificationStepStatus.DONE) {
                    IconMarker(isLarge = true, color = stepConnectorColor, icon = CheckCircle)
                } else {
                    DigitMarker(digit = index + 1, color = stepConnectorColor)
                }
            },
            stepConnectorColor = stepConnectorColor,
            actionHandler = actionHandler
        )
    }

    /**
     * Privilege cards use a small marker, a check when the step is DONE and a cancel icon
     * otherwise; they have no background because wrapTextWithStroke keeps its false default, and
     * they are never clickable.
     */
    @Composable
    fun StepPrivilegeCard(
        stepStatus: VerificationStepStatus,
        nameText: String,
        descriptionText: String,
        stepConnectorPosition: StepConnectorPosition,
    ) {
        val stepConnectorColor = if (stepStatus == VerificationStepStatus.DONE) {
            AppColors.contentPositive
        } else {
            AppColors.contentTertiary
        }
        val markerIcon = if (stepStatus == VerificationStepStatus.DONE) {
            CheckCircle
        } else {
            Cancel
        }
        CommonFeatureCard(
            modifier = Modifier.conditional(stepStatus == VerificationStepStatus.DISABLED) {
                alpha(0.5f)
            },
            nameText = nameText,
            descriptionText = descriptionText,
            stepConnectorPosition = stepConnectorPosition,
            stepConnectionMarker = { IconMarker(isLarge = false, stepConnectorColor, markerIcon) },
            stepConnectorColor = stepConnectorColor,
        )
    }

    /**
     * The row has two parts: the connector column on the left and the text block filling the rest
     * of the width.
     */
    @Composable
    fun CommonFeatureCard(
        modifier: Modifier = Modifier,
        nameText: String = "",
        descriptionText: String = "",
        nameTextColor: Color = AppColors.contentPrimary,
        descriptionTextColor: Color = AppColors.contentSecondary,
        textBlockBackground: Color = AppColors.layer01,
        chevronTint: Color = AppColors.contentTertiary,
        wrapTextWithStroke: Boolean = false,
        stepConnectorPosition: StepConnectorPosition = StepConnectorPosition.MIDDLE,
        stepConnectionMarker: @Composable BoxScope.() -> Unit = {},
        stepConnectorColor: Color = AppColors.contentPositive,
        actionHandler: (() -> Unit)? = null,
    ) {
        // IntrinsicSize.Min makes the row as tall as its content needs, giving the connector's
        // weighted lines a definite height to stretch across; the 48dp minimum keeps short rows
        // from collapsing.
        Row(
            modifier = modifier
                .height(IntrinsicSize.Min)
                .defaultMinSize(minHeight = 48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StepConnector(
                color = stepConnectorColor,
                position = stepConnectorPosition,
                marker = stepConnectionMarker,
            )
            // Only the start corners are rounded; the end side runs to the row's edge because the
            // block fills the width.
            val textBlockShape = RoundedCornerShape(topStart = 10.dp, bottomStart = 10.dp)
            // Padding comes before background and clickable, so the 8dp vertical gap stays outside
            // both the painted area and the touch area, leaving space between cards.
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .conditional(wrapTextWithStroke) {
                        background(color = textBlockBackground, shape = textBlockShape)
                    }
                    .conditional(actionHandler != null) {
                        // Applied only when a handler exists, so cards without an action get no
                        // ripple and take no clicks.
                        clickable { actionHandler?.invoke() }
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the texts all leftover width, which pushes the chevron to the
                // end.
                Column(
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .weight(1f)
                ) {
                    Text(
                        modifier = Modifier.padding(start = 16.dp),
                        text = nameText,
                        color = nameTextColor,
                        style = AppTextStyles.body01
                    )
                    // An empty description is skipped entirely, so the card shows only its name
                    // and relies on the 48dp minimum height.
                    if (descriptionText.isNotEmpty()) {
                        Text(
                            modifier = Modifier.padding(start = 16.dp),
                            text = descriptionText,
                            color = descriptionTextColor,
                            style = AppTextStyles.caption
                        )
                    }
                }
                // The chevron appears under the same condition as clickable, so it marks exactly
                // the tappable cards.
                if (actionHandler != null) {
                    Icon(
                        modifier = Modifier.padding(end = 16.dp),
                        imageVector = ChevronRight,
                        contentDescription = "",
                        tint = chevronTint,
                    )
                }
            }
        }
    }

    /**
     * Tells StepConnector which sides of the marker get a line: TOP only below, MIDDLE both above
     * and below, BOTTOM only above.
     */
    enum class StepConnectorPosition {
        TOP,
        MIDDLE,
        BOTTOM,
    }

    /**
     * The column is at least 44dp wide; a top part and a bottom part with equal weights surround
     * the marker, which keeps the marker vertically centred whether each part is a line or a
     * spacer.
     */
    @Composable
    fun StepConnector(
        modifier: Modifier = Modifier,
        color: Color = AppColors.contentPositive,
        position: StepConnectorPosition = StepConnectorPosition.MIDDLE,
        marker: @Composable BoxScope.() -> Unit,
    ) {
        Column(
            modifier = modifier.defaultMinSize(minWidth = 44.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The upper line rounds its bottom end, which touches the marker, and keeps a square
            // top that meets the lower line of the row above.
            if (position != StepConnectorPosition.TOP) {
                VerticalLine(
                    modifier = modifier.weight(1f),
                    color = color,
                    roundedOnBottom = true,
                )
            } else {
                // A weighted spacer replaces the missing line so the marker stays centred.
                Spacer(modifier = modifier.weight(1f))
            }
            Box(
                modifier = Modifier
                    .padding(vertical = 6.dp)
                    .wrapContentSize()
            ) {
                marker()
            }
            if (position != StepConnectorPosition.BOTTOM) {
                // The lower line rounds its top end next to the marker; its square bottom meets
                // the upper line of the next row.
                VerticalLine(
                    modifier = modifier.weight(1f),
                    color = color,
                    roundedOnTop = true,
                )
            } else {
                Spacer(modifier = modifier.weight(1f))
            }
        }
    }

    /**
     * Draws a 2dp-wide bar whose height comes from the caller's weight modifier; the 20dp corner
     * is larger than the width allows, and Compose clamps rounded corners to half the smaller
     * side, so the rounded ends become 1dp caps.
     */
    @Composable
    private fun VerticalLine(
        modifier: Modifier = Modifier,
        color: Color,
        roundedOnTop: Boolean = false,
        roundedOnBottom: Boolean = false
    ) {
        val corner = 20.dp
        val topCorner = if (roundedOnTop) corner else 0.dp
        val bottomCorner = if (roundedOnBottom) corner else 0.dp
        Box(
            modifier = modifier
                .width(2.dp)
                .clip(
                    RoundedCornerShape(
                        topStart = topCorner,
                        topEnd = topCorner,
                        bottomEnd = bottomCorner,
                        bottomStart = bottomCorner
                    )
                )
                .background(color)
        )
    }

    /**
     * The two conditions exclude each other, so exactly one size applies: 20dp for step markers
     * and 16dp for privilege markers.
     */
    @Composable
    fun IconMarker(
        isLarge: Boolean,
        color: Color,
        icon: ImageVector,
    ) {
        Icon(
            modifier = Modifier
                .conditional(isLarge) { size(20.dp) }
                .conditional(!isLarge) { size(16.dp) },
            imageVector = icon,
            contentDescription = "",
            tint = color,
        )
    }

    /**
     * The later child of a Box is drawn on top, so the number appears centred over a 20dp filled
     * circle in the step's connector colour.
     */
    @Composable
    fun DigitMarker(digit: Int, color: Color) {
        Box(contentAlignment = Alignment.Center) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .clip(shape = CircleShape)
                    .background(color = color),
            )
            Text(
                text = digit.toString(),
                color = AppColors.contentOnColorPrimary,
                style = AppTextStyles.headline02
            )
        }
    }

    /**
     * Launched through regFullResult, so the steps reload only when the questionnaire finishes
     * with RESULT_OK; the type extra is passed under the key RegFullActivity reads.
     */
    private fun navigateToRegFull() {
        val intent = Intent(requireContext(), RegFullActivity::class.java)
        intent.putExtra("arg_reg_full_type", RegFullActivity.RegFullType.AFTER_REG_MY)
        regFullResult.launch(intent)
    }

    private fun navigateToDocumentsCenter() {
        // Launched through documentCenterResult so that returning from the document center reloads
        // the steps.
        documentCenterResult.launch(Intent(context, DocumentCenterActivity::class.java))
    }
}
