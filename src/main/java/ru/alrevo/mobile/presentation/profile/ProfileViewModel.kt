/*
 * Holds the profile screen's state in a StateFlow and one-shot error events in a SharedFlow.
 * fetchAccountInfo starts a load through the use case, then collects its account-info flow. Each
 * successful non-null result is mapped and applied by initWithProfileInfo, and each failure clears
 * the loader and emits a snackbar event. Feature toggles and the build flavor are read again every
 * time the state is rebuilt.
 */
package ru.alrevo.mobile.presentation.profile

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import extensions.isFXTM
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import remote_config.FT_PROFILE_CURRENT_FEATURE_ENABLED
import remote_config.FT_PROFILE_TIN
import ru.alrevo.BuildConfig
import ru.alrevo.mobile.domain.usecase.account.AccountInfoUseCase
import ru.alrevo.mobile.presentation.profile.mappers.toProfileInfo
import ru.alrevo.mobile.tradingplatform.featuretoggle.FeatureToggles

class ProfileViewModel @Inject constructor(
    private val accountInfoUseCase: AccountInfoUseCase,
    private val featureToggles: FeatureToggles
) : BaseViewModel() {
    private val _uiState = MutableStateFlow(ProfileUIState())
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until current collectors receive the event, and an
     * event emitted while nothing collects is dropped.
     */
    private val _getProfileEvents = MutableSharedFlow<ProfileEvent>()
    val getProfileEvents = _getProfileEvents.asSharedFlow()

    /**
     * Keeps the running collector so that a repeated fetch can cancel it.
     */
    private var fetchJob: Job? = null

    /**
     * The loader shows from creation and is cleared by initWithProfileInfo or by a failed load.
     */
    init {
        _uiState.update {
            it.copy(
                isPullToRefreshLoading = true
            )
        }
    }

    fun fetchAccountInfo() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch(exceptionHandler) {
            // The load is started before collecting, and its outcome is read only from
            // accountInfoStateFlow, not from this call's return value.
            accountInfoUseCase.getAccountInfo()
            // This collect does not return while the source stays active, so the collector from
            // an earlier call is cancelled first.
            accountInfoUseCase.accountInfoStateFlow.collect {
                if (it.isSuccess) {
                    // A success holding null changes nothing, so the loader stays visible.
                    it.getOrNull()?.let { accountInfo ->
                        initWithProfileInfo(accountInfo.toProfileInfo())
                    }
                } else {
                    _uiState.update { state -> state.copy(isPullToRefreshLoading = false) }
                    _getProfileEvents.emit(ProfileEvent.GetProfileErrorSnackBar)
                }
            }
        }
    }

    /**
     * The toggle checks compare with true, so a null answer counts as disabled. Two fields are
     * driven by the same toggle. The TIN banner shows only when the TIN country is null or empty
     * and the flavor check passes.
     */
    fun initWithProfileInfo(profileInfo: ProfileInfo) = _uiState.update {
        it.copy(
            accountNumber = profileInfo.clientId,
            name = "${profileInfo.firstName} ${profileInfo.lastName}",
            email = profileInfo.email,
            phoneNumber = profileInfo.phoneNumber,
            isTinBannerVisible = profileInfo.tinCountry.isNullOrEmpty() && BuildConfig.FLAVOR.isFXTM(),
            tinNumber = profileInfo.tin.orEmpty(),
            isTinRequired = profileInfo.isTinRequired,
            tinCountry = profileInfo.tinCountry.orEmpty(),
            isProfileTinFeatureEnabled = featureToggles.isFeatureEnabled(FT_PROFILE_TIN) == true,
            verificationStatus = profileInfo.verificationStatus,
            isGetVerifiedEnabled = featureToggles.isFeatureEnabled(
                FT_PROFILE_CURRENT_FEATURE_ENABLED
            ) == true,
            isCurrentFeaturesEnabled = featureToggles.isFeatureEnabled(
                FT_PROFILE_CURRENT_FEATURE_ENABLED
            ) == true,
            isPullToRefreshLoading = false
        )
    }
}
