package ru.alrevo.mobile.tradingplatform.featuretoggle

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
        AppConfig.multiformWithdrawEnabledPaymentSystems = featureToggles.getAllEnabledFeatureKeysFromGroup("ft_multiform_withdrawal_payment_systems")
    }

    fun setContentCardsFeatureToggles(featureToggles: FeatureToggles) {
        AppConfig.isContentCardsEnabled = featureToggles.isFeatureEnabled(key = "ft_contentcard_section") ?: false
    }

    fun setZendeskFeatureToggles(featureToggles: FeatureToggles) {
        AppConfig.isSmoochChatEnabled = featureToggles.isFeatureEnabled(key = "ft_new_live_chat_enabled") ?: false
    }

    fun setDocumentCenterUploadFeatureToggles(featureToggles: FeatureToggles) {
        AppConfig.isNewUploadDocumentsEnabled = featureToggles.isFeatureEnabled(key = "ft_new_document_upload") ?: false
    }
}
