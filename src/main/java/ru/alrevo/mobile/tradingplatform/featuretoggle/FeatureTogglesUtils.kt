package ru.alrevo.mobile.tradingplatform.featuretoggle

import remote_config.FT_DOCUMENT_CENTER_UPLOAD
import remote_config.MULTIFORM_WITHDRAWAL_PAYMENT_SYSTEMS
import remote_config.ZENDESK_SMOOCH_CHAT_IS_ENABLED
import ru.alrevo.AppConfig

/**
 * Each setter copies toggles into global AppConfig and overwrites the previous values, so it must
 * run again after the toggles change.
 */
object FeatureTogglesUtils {

    fun setSDKMultiformFeatureToggles(featureToggles: FeatureToggles) {
        // A null from isFeatureEnabled is treated as disabled, so every flag defaults to off.
        AppConfig.isMultiformEnabled = featureToggles.isFeatureEnabled(key = "ft_multiform") ?: false

        AppConfig.isMultiformDepositEnabled = featureToggles.isFeatureEnabled(key = "ft_multiform_deposit") ?: false
        AppConfig.isMultiformTransferEnabled = featureToggles.isFeatureEnabled(key = "ft_multiform_transfer") ?: false
        AppConfig.isMultiformWithdrawalEnabled = featureToggles.isFeatureEnabled(key = "ft_multiform_withdrawal") ?: false

        // These lists are assigned as returned. Nothing here ties them to multiformDepositEnabled
        // or multiformWithdrawalEnabled.
        AppConfig.multiformDepositEnabledPaymentSystems = featureToggles.getAllEnabledFeatureKeysFromGroup("ft_multiform_deposit_payment_systems")
        AppConfig.multiformWithdrawEnabledPaymentSystems = featureToggles.getAllEnabledFeatureKeysFromGroup(MULTIFORM_WITHDRAWAL_PAYMENT_SYSTEMS)
    }

    fun setContentCardsFeatureToggles(featureToggles: FeatureToggles) {
        AppConfig.isContentCardsEnabled = featureToggles.isFeatureEnabled(key = "ft_contentcard_section") ?: false
    }

    fun setZendeskFeatureToggles(featureToggles: FeatureToggles) {
        AppConfig.isSmoochChatEnabled = featureToggles.isFeatureEnabled(key = ZENDESK_SMOOCH_CHAT_IS_ENABLED) ?: false
    }

    fun setDocumentCenterUploadFeatureToggles(featureToggles: FeatureToggles) {
        AppConfig.isNewUploadDocumentsEnabled = featureToggles.isFeatureEnabled(key = FT_DOCUMENT_CENTER_UPLOAD) ?: false
    }
}
