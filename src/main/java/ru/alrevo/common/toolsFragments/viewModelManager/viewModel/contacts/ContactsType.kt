/*
 * Maps each contact channel to the drawable shown beside it; several channels share one icon, so
 * an icon alone cannot tell which channel it belongs to.
 */
package ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts

import androidx.annotation.DrawableRes
import ru.alrevo.accountComponent.R

enum class ContactsType(@DrawableRes val imageRes: Int) {
    PHONE(R.drawable.ic_phone),
    EMAIL(R.drawable.ic_email),
    VIBER(R.drawable.ic_viber_call),
    SKYPE(R.drawable.ic_skype),
    FACEBOOK(R.drawable.ic_messenger),
    TELEGRAM(R.drawable.ic_telegram_android),
    VKONTAKTE(R.drawable.ic_vk),
    WHATSAPP(R.drawable.ic_whatsapp),
    WEIBO(R.drawable.ic_weibo_call),
    WECHAT(R.drawable.ic_wechat_call),
    LINE(R.drawable.ic_line_call),
    /**
     * HELP_CENTER and RAISE_REQUEST reuse the email drawable, just as EMAIL does.
     */
    HELP_CENTER(R.drawable.ic_email),
    RAISE_REQUEST(R.drawable.ic_email)
}
