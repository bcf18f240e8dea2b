/*
 * Lists the supported messengers. Each pairs the drawable shown by MessengerItemView with the
 * Android package name of the app it targets.
 */
package ru.alrevo.money_transaction_form.ui.bank_transfer_details

import ru.alrevo.accountComponent.R

enum class MessengerType(val iconRes: Int, val packageName: String) {
    Email(R.drawable.ic_email, "com.google.android.gm"),
    Telegram(R.drawable.ic_telegram_android, "org.telegram.messenger"),
    Viber(R.drawable.ic_viber_call, "com.viber.voip"),
    Whatsapp(R.drawable.ic_whatsapp, "com.whatsapp"),
    Messenger(R.drawable.ic_messenger, "com.facebook.orca")
}
