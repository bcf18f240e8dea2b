/*
 * Routes a tap on a support contact to an outside app. createClickListener picks a subclass by
 * ContactsType, and that subclass builds the Intent in composeIntent. onContactClicked then hands
 * the Intent to checkAndStartIntent together with openPlayMarket as the block to run in its place.
 * Subclasses tune the store fallback only by overriding packageName and contactName.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import ru.alrevo.accountComponent.R
import ru.alrevo.analytics.tracker.ATrack
import ru.alrevo.analytics.tracker.event.EPriority
import ru.alrevo.analytics.tracker.event.TrackerEvent
import ru.alrevo.common.injection.components.checkAndStartIntent
import ru.alrevo.common.injection.components.toast
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactModel
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ContactsType

internal abstract class OnContactsClickListener constructor(val context: Context) {

    /**
     * App id for the store fallback. It is empty by default, and then openPlayMarket does nothing,
     * so a subclass that leaves it empty gets no store page at all.
     */
    open val packageName: String
        get() = ""

    /** Contact name to track analytics [ATrack] event */
    open val contactName: String
        get() = ""

    /**
     * Open so a subclass can add a step before the launch, as the WeChat listener does with its
     * dialog. composeIntent runs on each call, so every tap gets a fresh Intent.
     */
    open fun onContactClicked(contact: ContactModel) {
        context.checkAndStartIntent(composeIntent(contact)) { openPlayMarket() }
    }

    protected abstract fun composeIntent(contact: ContactModel): Intent

    private fun trackEvent() {
        if (contactName.isNotEmpty()) {
            ATrack.track(TrackerEvent(
                ContactEvent.SUPPORT_CONTACTS,
                ContactEvent.SUPPORT_CONTACT_CLICKED,
                EPriority.MEDIUM
            )
                    .withValues(ContactEvent.CHANNEL_TYPE, contactName)
            )
        }
    }

    /**
     * Chain of fallbacks: first the market: URI, then the https store page if no activity takes
     * the first. If both fail, a toast names the app, but only when contactName is not empty.
     */
    private fun openPlayMarket() {
        if (packageName.isNotEmpty()) {
            // Read once so both URIs below carry the same id, since packageName is a getter.
            val currentPackageName = packageName
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${currentPackageName}")))
            } catch (anfe: ActivityNotFoundException) {
                context.checkAndStartIntent(Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${currentPackageName}")
                )) {
                    if (contactName.isNotEmpty()) context.toast(context.getString(R.string.app_not_installed, contactName))
                }
            }

        }
    }

    companion object {
        /**
         * The when is an expression with no else branch, so a new ContactsType value fails to
         * compile until it is mapped here. Each call returns a new listener bound to the given
         * context.
         */
        internal fun createClickListener(context: Context, contactsType: ContactsType): OnContactsClickListener = when (contactsType) {
            ContactsType.VIBER -> OnViberClickListener(context)
            ContactsType.PHONE -> OnPhoneCallClickListener(context)
            ContactsType.EMAIL -> OnEmailClickListener(context)
            ContactsType.SKYPE -> OnSkypeClickListener(context)
            ContactsType.FACEBOOK -> OnFacebookClickListener(context)
            ContactsType.VKONTAKTE -> OnVkClickListener(context)
            ContactsType.TELEGRAM -> OnTelegramClickListener(context)
            ContactsType.WHATSAPP -> OnWhatsAppClickListener(context)
            ContactsType.WEIBO -> OnWeiboClickListener(context)
            ContactsType.WECHAT -> OnWechatClickListener(context)
            ContactsType.LINE -> OnLineClickListener(context)
            ContactsType.HELP_CENTER -> OnHelpCenterClickListener(context)
            ContactsType.RAISE_REQUEST -> OnRaiseRequestClickListener(context)
        }
    }
}
