/*
 * Shows the user's profile as a Compose screen inside a fragment and drives it from a view model
 * scoped to that fragment. onCreate decides the first step: it either opens the TIN screen or
 * fills the view model from the passed profile info, or fetches it. The ComposeView hands off to
 * ProfileFragmentContent, which collects the view model state and calls back into ScreenContent.
 * Every visible part is chosen from one ProfileUIState snapshot. User actions either go back to
 * the view model (refresh), to the NavController, or start DocumentCenterActivity. A fragment
 * result under ARG_SHOULD_UPDATE_PAGE makes the page load the account info again.
 */
package ru.alrevo.mobile.presentation.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import compose.AppColors
import compose.AppTextStyles
import compose.AppTheme
import compose.DevicePreview
import compose.icons.appArrowForward
import compose.icons.appBack
import compose.icons.bolt
import compose.icons.insertDriveFile
import compose.icons.triangleAttention
import compose.icons.verified
import compose.widgets.InfoListItem
import compose.widgets.SectionHeader
import ru.alrevo.BuildConfig
import ru.alrevo.common.utils.isFXTM
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.extensions.navigateSafe
import ru.alrevo.mobile.R
import ru.alrevo.mobile.domain.model.account.AccountVerificationStatus
import ru.alrevo.mobile.presentation.profile.verification.AccountVerificationBadge
import ru.alrevo.mobile.presentation.profile.verification.ProfileCard
import ru.alrevo.new_compose_screens.document_center.analytics.DocumentCenterEvent
import ru.alrevo.new_compose_screens.document_center.presentation.DocumentCenterActivity

/**
 * Fragment-result key that this fragment both posts (in onCreate) and listens for (in
 * onViewCreated); any result under it triggers a fresh fetchAccountInfo, and the bundle contents
 * are ignored.
 */
const val ARG_SHOULD_UPDATE_PAGE = "arg_should_update_page"

class ProfileFragment : Fragment() {

    /**
     * Resolved lazily from the fragment's arguments through ProfileFragmentArgs.fromBundle on
     * first access, so a missing profile_info key throws at the first read in onCreate, not at
     * construction.
     */
    val args: ProfileFragmentArgs by navArgs()
    /**
     * Uses this fragment's own ViewModelStore, so the view model survives configuration changes
     * but is cleared with the fragment. The factory ignores the requested class and takes its
     * instance from ComponentsHolder.
     */
    val viewModel: ProfileViewModel by createViewModelLazy(ProfileViewModel::class, ProfileFragmentViewModelStoreProvider(this), factoryProducer = ProfileViewModelFactoryProvider())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val profileInfo = args.profileInfo
        // The savedInstanceState check limits the jump to TIN to the first creation; after
        // recreation the else branch runs instead, so the screen loads its data rather than
        // opening TIN again.
        if (args.openTin && savedInstanceState == null) {
            findNavController().navigate(R.id.action_profileFragment_to_tinFragment)
            // The result is posted before any listener exists. The fragment manager holds it until
            // the listener from onViewCreated is registered and this fragment is at least started,
            // so the profile reloads once the user is back here. No other initial load happens on
            // this path.
            setFragmentResult(ARG_SHOULD_UPDATE_PAGE, Bundle())
        } else {
            // Passed profile info seeds the view model directly; only when it is null is the
            // account info fetched from the view model's source.
            profileInfo?.let { viewModel.initWithProfileInfo(it) } ?: viewModel.fetchAccountInfo()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Registered on every new view, with the same lifecycle owner as the fragment, so a stored
        // result (including the one posted in onCreate) is delivered once and then consumed.
        setFragmentResultListener(ARG_SHOULD_UPDATE_PAGE) { _: String, _: Bundle ->
            viewModel.fetchAccountInfo()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is Compose; no layout XML is inflated.
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed (for example on going to the back stack), not merely when the view
            // detaches from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    ProfileFragmentContent(this@ProfileFragment)
                }
            }
        }
    }

    /**
     * Renders ScreenContent once for each sample state supplied by ProfileUIStateProvider.
     */
    @DevicePreview
    @Composable
    fun ScreenContentPreview(
        @PreviewParameter(ProfileUIStateProvider::class) profileUIState: ProfileUIState
    ) {
        ScreenContent(profileUIState)
    }

    /**
     * Stateless apart from remembered UI state: everything shown comes from profileUIState, and
     * the refresh and navigation callbacks reach the fragment's viewModel and NavController.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ScreenContent(
        profileUIState: ProfileUIState
    ) {
        // Remembered so queued snackbars survive recomposition; the same instance is shared with
        // collectProfileEvents and the SnackbarHost at the bottom.
        val snackbarHostState = remember { SnackbarHostState() }
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on Unit, so the event collection starts once when ScreenContent enters composition
        // and is cancelled only when it leaves, not on each new state.
        LaunchedEffect(Unit) {
            collectProfileEvents(lifecycle, snackbarHostState)
        }

        // Held above the loading branch, so it stays in composition while the spinner replaces the
        // scrolled column, and it also feeds the top-bar visibility check.
        val scrollState = rememberScrollState()

        // The pull indicator's refreshing flag follows isPullToRefreshLoading from the state; a
        // completed pull gesture only asks the view model to fetch again, and the flag must come
        // back through the state to stop the indicator.
        val refreshState = rememberPullRefreshState(profileUIState.isPullToRefreshLoading, onRefresh = {
            viewModel.fetchAccountInfo()
        })

        Box {
            // Drawn first in the Box and pinned to the top centre, so the column below is laid out
            // over the same area.
            PullRefreshIndicator(
                refreshing = profileUIState.isPullToRefreshLoading,
                state = refreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = AppColors.background,
                contentColor = AppColors.contentAccent
            )
            // The pull-to-refresh gesture is attached to the outer column, so drags that the inner
            // scroll cannot consume at the top of the page count toward a refresh.
            Column(
                modifier = Modifier
                    .pullRefresh(refreshState)
                    .fillMaxSize()
            ) {
                Row {
                    // Leaves the profile by popping the NavController back stack; no result is set
                    // for the previous screen.
                    IconButton(
                        onClick = { findNavController().popBackStack() },
                        modifier = Modifier.padding(8.dp)
                    ) {
                        Icon(
                            imageVector = appBack,
                            tint = AppColors.contentPrimary,
                            contentDescription = null
                        )
                    }

                    // The name appears in the top bar once the page is scrolled past the header
                    AnimatedVisibility(
                        visible = scrollState.value > 180,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = 16.dp),
                        enter = fadeIn(),
                        exit = fadeOut()
                    ) {
                        // The threshold is a scroll offset in pixels, not dp. At 180 the row stays
                        // hidden and at 181 it fades in, so the scroll distance on screen varies
                        // with display density.
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The tick icon appears only for VERIFIED; GRACE_PERIOD and other
                            // statuses show the name alone.
                            if (profileUIState.verificationStatus == AccountVerificationStatus.VERIFIED) {
                                Icon(
                                    imageVector = verified,
                                    tint = AppColors.contentAccent,
                                    contentDescription = null,
                                    modifier = Modifier.padding(end = 2.dp)
                                )
                            }
                            Text(
                                text = profileUIState.name,
                                color = AppColors.contentPrimary,
                                style = AppTextStyles.headline02,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }

                // While a refresh is loading, the whole scrollable body is replaced by a centred
                // spinner, so none of the profile fields are shown until the flag clears.
                if (profileUIState.isPullToRefreshLoading) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = AppColors.contentAccent)
                    }
                } else {
                    // Only this inner column scrolls; the back row above it stays fixed.
                    Column(
                        modifier = Modifier.verticalScroll(scrollState)
                    ) {
                        Text(
                            text = profileUIState.name,
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            color = AppColors.contentPrimary,
                            style = AppTextStyles.title01,
                            textAlign = TextAlign.Center
                        )

                        // The badge is always shown, whatever the status; it gets its look from
                        // verificationStatus alone.
                        AccountVerificationBadge(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(top = 8.dp, bottom = 24.dp),
                            verificationStatus = profileUIState.verificationStatus
                        )

                        // The header is hidden only when the status is NOT_VERIFIED, get-verified
                        // is disabled and isFXTM(BuildConfig.FLAVOR) is false. In that case the status block
                        // below also renders nothing.
                        if (profileUIState.verificationStatus != AccountVerificationStatus.NOT_VERIFIED || profileUIState.isGetVerifiedEnabled || isFXTM(BuildConfig.FLAVOR)) {
                            SectionHeader(sectionHeader = stringResource(R.string.profile_profile_verification))
                        }

                        // Both flags must be true. When the banner flag is off but the feature
                        // flag is on, the TIN data moves to the list row further down instead (see
                        // the condition before TinListItem).
                        if (profileUIState.isTinBannerVisible && profileUIState.isProfileTinFeatureEnabled) {
                            ProfileCard(
                                icon = triangleAttention,
                                iconTintColor = AppColors.contentWarning,
                                title = stringResource(R.string.tin_title),
                                subtitle = stringResource(R.string.tin_subtitle),
                                subtitleColor = AppColors.contentSecondary,
                                onClick = { findNavController().navigate(R.id.action_profileFragment_to_tinFragment) }
                            )
                        }

                        // Only NOT_VERIFIED can render nothing, and only when isGetVerifiedEnabled
                        // is false; every other status, including GRACE_PERIOD, shows
                        // VerifiedContent. With NOT_VERIFIED, the flag off and
                        // isFXTM(BuildConfig.FLAVOR) true, the section header above is shown with
                        // no card under it.
                        when (profileUIState.verificationStatus) {
                            AccountVerificationStatus.NOT_VERIFIED -> if (profileUIState.isGetVerifiedEnabled) {
                                NotVerifiedContent()
                            }

                            else -> VerifiedContent(profileUIState)
                        }

                        Spacer(modifier = Modifier.height(16.dp))

                        SectionHeader(sectionHeader = stringResource(R.string.profile_personal_information))

                        // These test tags become resource ids because ProfileFragmentContent sets
                        // testTagsAsResourceId on the Scaffold, so UI automation can find the
                        // fields by those ids.
                        InfoListItem(
                            modifier = Modifier.testTag("AccountNumber"),
                            label = stringResource(R.string.profile_caption_account_number),
                            text = profileUIState.accountNumber
                        )
                        InfoListItem(
                            modifier = Modifier.testTag("AccountEmail"),
                            label = stringResource(R.string.profile_caption_account_email),
                            text = profileUIState.email
                        )
                        InfoListItem(
                            modifier = Modifier.testTag("AccountPhoneNumber"),
                            label = stringResource(R.string.profile_caption_account_phone),
                            text = profileUIState.phoneNumber
                        )

                        // The row needs the banner hidden, isFXTM(BuildConfig.FLAVOR) and the feature flag
                        // all at once. Turning off the feature flag removes both the banner and
                        // this row.
                        if (!profileUIState.isTinBannerVisible && isFXTM(BuildConfig.FLAVOR) && profileUIState.isProfileTinFeatureEnabled) {
                            // Shows the stored TIN values, with an arrow that opens the TIN
                            // screen.
                            TinListItem(
                                isTinRequired = profileUIState.isTinRequired,
                                tinCountry = profileUIState.tinCountry,
                                tinNumber = profileUIState.tinNumber
                            )
                        }
                    }
                }
            }

            // Pinned to the bottom with 16dp spacing and drawn last in the Box, so a snackbar
            // appears above the content; it shows whatever the shared snackbarHostState currently
            // holds.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .align(Alignment.BottomCenter)
            ) {
                Snackbar(
                    snackbarData = it,
                    containerColor = AppColors.buttonSecondary,
                    contentColor = AppColors.contentPrimary
                )
            }
        }
    }

    /**
     * The card tracks a get-verified click analytics event at medium priority before it navigates
     * to the current-features destination. It shares that destination with the current-features
     * card in VerifiedContent, but only this path records the event.
     */
    @Composable
    fun NotVerifiedContent() {
        ProfileCard(
            icon = verified,
            iconTintColor = AppColors.contentTertiary,
            title = stringResource(R.string.profile_not_verified_title),
            subtitle = stringResource(R.string.profile_not_verified_subtitle),
            subtitleColor = AppColors.contentSecondary,
            onClick = {
                ATrack.track(TrackerEvent(DocumentCenterEvent.CATEGORY, DocumentCenterEvent.GET_VERIFIED_BUTTON_CLICKED, EPriority.MEDIUM))
                findNavController().navigateSafe(ProfileFragmentDirections.actionProfileFragmentToCurrentFeaturesFragment())
            },
            useGradientBackground = true
        )
    }

    /**
     * Always shows the documents card, which opens DocumentCenterActivity as a separate activity
     * outside the nav graph using the fragment's context. For GRACE_PERIOD the subtitle switches
     * to the expired-documents text in the warning colour; every other status gets the standard
     * subtitle in the secondary colour. The current-features card is added only when
     * isCurrentFeaturesEnabled is true.
     */
    @Composable
    fun VerifiedContent(profileUIState: ProfileUIState) {
        val documentCenterTitle = stringResource(R.string.profile_my_documents_title)
        val documentCenterSubtitle = if (profileUIState.verificationStatus == AccountVerificationStatus.GRACE_PERIOD) {
            stringResource(R.string.account_verification_status_documents_expired)
        } else {
            stringResource(R.string.profile_my_documents_subtitle)
        }
        ProfileCard(
            icon = insertDriveFile,
            iconTintColor = AppColors.contentTertiary,
            title = documentCenterTitle,
            subtitle = documentCenterSubtitle,
            subtitleColor = if (profileUIState.verificationStatus == AccountVerificationStatus.GRACE_PERIOD) {
                AppColors.contentWarning
            } else {
                AppColors.contentSecondary
            },
            onClick = { startActivity(Intent(context, DocumentCenterActivity::class.java)) },
        )
        if (profileUIState.isCurrentFeaturesEnabled) {
            ProfileCard(
                icon = bolt,
                iconTintColor = AppColors.contentTertiary,
                title = stringResource(R.string.profile_my_current_features_title),
                subtitle = stringResource(R.string.profile_my_current_features_subtitle),
                subtitleColor = AppColors.contentSecondary,
                onClick = { findNavController().navigateSafe(ProfileFragmentDirections.actionProfileFragmentToCurrentFeaturesFragment()) }
            )
        }
    }

    /**
     * Draws the TIN row with a label, a value line and an arrow button that opens the TIN screen,
     * followed by a divider inset 16dp from the start with 12dp above and below.
     */
    @Composable
    fun TinListItem(
        isTinRequired: Boolean,
        tinCountry: String,
        tinNumber: String,
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = stringResource(R.string.tin_title),
                        style = TextStyle(
                            color = AppColors.contentSecondary,
                            fontSize = 12.sp
                        )
                    )
                    Row {
                        Text(
                            text = tinCountry,
                            style = TextStyle(
                                color = AppColors.contentPrimary,
                                fontSize = 16.sp
                            )
                        )
                        // The bullet and the number part appear only when a TIN is required; when
                        // it is not, the line shows the country alone and tinNumber is ignored.
                        if (isTinRequired) {
                            Text(
                                text = stringResource(R.string.symbol_bullet),
                                modifier = Modifier.padding(horizontal = 6.dp),
                                style =
                                    TextStyle(
                                        color = AppColors.contentPrimary,
                                        fontSize = 16.sp
                                    )
                            )
                            // An empty number shows a prompt in the warning colour. For example,
                            // required with "" gives "country • prompt", and required with a
                            // number gives "country • number".
                            if (tinNumber.isNotEmpty()) {
                                Text(
                                    text = tinNumber,
                                    style = TextStyle(
                                        color = AppColors.contentPrimary,
                                        fontSize = 16.sp
                                    )
                                )
                            } else {
                                Text(
                                    text = stringResource(R.string.tin_enter_the_number),
                                    style = TextStyle(
                                        color = AppColors.contentWarning,
                                        fontSize = 16.sp
                                    )
                                )
                            }
                        }
                    }
                }
                // The icon button is shrunk to 24dp, so it takes less space than the default
                // minimum touch size.
                IconButton(
                    onClick = {
                        findNavController().navigate(R.id.action_profileFragment_to_tinFragment)
                    },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(
                        imageVector = appArrowForward,
                        tint = AppColors.contentAccent,
                        contentDescription = null,
                    )
                }
            }

            Divider(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 12.dp,
                    bottom = 12.dp,
                ),
                color = AppColors.divider
            )
        }
    }

}
