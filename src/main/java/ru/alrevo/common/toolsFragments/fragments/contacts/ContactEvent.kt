/*
 * Holds string constants: a click identifier, a label, the key "channel_type", and the values that
 * a single contact channel can take under that key.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

object ContactEvent {
    const val SUPPORT_CONTACT_CLICKED = "app_cabinet_support_channel_clicked"

    const val SUPPORT_CONTACTS = "Support contacts"

    const val CHANNEL_TYPE = "channel_type"

    const val WHATSAPP = "whatsapp"
    const val TELEGRAM = "telegram"
    const val INSTAGRAM = "instagram"
    const val FACEBOOK = "facebook"
    const val VIBER = "viber"
    const val TWITTER = "twitter"
    const val PHONE = "phone"
    const val EMAIL = "email"
    const val LIVE_CHAT = "livechat"

}
