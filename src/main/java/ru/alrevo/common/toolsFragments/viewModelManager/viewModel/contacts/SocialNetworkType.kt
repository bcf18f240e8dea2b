/*
 * Maps each social network to its drawable; these icons differ from the same-named ContactsType
 * entries, for example FACEBOOK here uses ic_facebook.
 */
package ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts

import androidx.annotation.DrawableRes
import ru.alrevo.accountComponent.R

/**
 * Silences the inspection that checks enum entry naming.
 */
@Suppress("EnumEntryName")
enum class SocialNetworkType(@DrawableRes val imageRes: Int) {
    FACEBOOK(R.drawable.ic_facebook),
    TWITTER(R.drawable.ic_twitter),
    VKONTAKTE(R.drawable.ic_vkontakte),
    INSTAGRAM(R.drawable.ic_instagramm),
    OK(R.drawable.ic_odnoklas),
    YOUTUBE(R.drawable.ic_youtube),
    WECHAT(R.drawable.ic_wechat),
    WEIBO(R.drawable.ic_weibo),
    LINKEDIN(R.drawable.ic_linkedin)
}
