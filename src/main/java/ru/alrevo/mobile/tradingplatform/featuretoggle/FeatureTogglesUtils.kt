/*
 * Copies feature-toggle values from a FeatureToggles source into global AppConfig fields, with one
 * setter per feature area. Each boolean read falls back to false when isFeatureEnabled returns
 * null, so a missing or unset key leaves that feature off. The setters write separate AppConfig
 * fields, so they can be called in any order. AppConfig only reflects the toggles as they were
 * when a setter last ran, so a caller must call it again after the toggles change.
 */
package ru.alrevo.mobile.tradingplatform.featuretoggle

import remote_config.FT_DOCUMENT_CENTER_UPLOAD
import remote_config.MULTIFORM_WITHDRAWAL_PAYMENT_SYSTEMS
import remote_config.ZENDESK_SMOOCH_CHAT_IS_ENABLED
import ru.alrevo.AppConfig
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.CONTENT_CARD_SECTION
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MULTIFORM_DEPOSIT_IS_ENABLED
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MULTIFORM_DEPOSIT_PAYMENT_SYSTEMS
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MULTIFORM_IS_ENABLED
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MULTIFORM_TRANSFER_IS_ENABLED
import ru.alrevo.mobile.tradingplatform.repository.remoteconfig.MULTIFORM_WITHDRAWAL_IS_ENABLED

object FeatureTogglesUtils {

    fun setSDKMultiformFeatureToggles(featureToggles: FeatureToggles) {
        AppConfig.isMultiformEnabled = featureToggles.isFeatureEnabled(key = MULTIFORM_IS_ENABLED) ?: false

        // Each sub-flow flag is read on its own key and is not combined here with the master
        // multiform flag set above.
        AppConfig.isMultiformDepositEnabled = featureToggles.isFeatureEnabled(key = MULTIFORM_DEPOSIT_IS_ENABLED) ?: false
        AppConfig.isMultiformTransferEnabled = featureToggles.isFeatureEnabled(key = MULTIFORM_TRANSFER_IS_ENABLED) ?: false
        AppConfig.isMultiformWithdrawalEnabled = featureToggles.isFeatureEnabled(key = MULTIFORM_WITHDRAWAL_IS_ENABLED) ?: false

        // Unlike the flags, these lists get no fallback: whatever
        // getAllEnabledFeatureKeysFromGroup returns for the group is stored as is.
        AppConfig.multiformDepositEnabledPaymentSystems = featureToggles.getAllEnabledFeatureKeysFromGroup(MULTIFORM_DEPOSIT_PAYMENT_SYSTEMS)
        AppConfig.multiformWithdrawEnabledPaymentSystems = featureToggles.getAllEnabledFeatureKeysFromGroup(MULTIFORM_WITHDRAWAL_PAYMENT_SYSTEMS)
    }

    fun setContentCardsFeatureToggles(featureToggles: FeatureToggles) {
        AppConfig.isContentCardsEnabled = featureToggles.isFeatureEnabled(key = CONTENT_CARD_SECTION) ?: false
    }

    fun setZendeskFeatureToggles(featureToggles: FeatureToggles) {
        AppConfig.isSmoochChatEnabled = featureToggles.isFeatureEnabled(key = ZENDESK_SMOOCH_CHAT_IS_ENABLED) ?: false
    }

    fun setDocumentCenterUploadFeatureToggles(featureToggles: FeatureToggles) {
        AppConfig.isNewUploadDocumentsEnabled = featureToggles.isFeatureEnabled(key = FT_DOCUMENT_CENTER_UPLOAD) ?: false
    }
}
