/*
 * Lists the screen names recorded in analytics for each step of the payment flow. The steps run
 * from the operation screens through card and document photos to the web redirect and the final
 * receipt. Renaming a value changes the recorded data.
 */
package ru.alrevo.payment.analytics

object ScreenName {
    /**
     * These three values match the operation values in PaymentMeanings character for character.
     */
    const val WITHDRAWAL = "Withdrawal"
    const val DEPOSIT = "Deposit"
    const val TRANSFER = "Transfer"
    const val SUCCESS_RECIPE = "Success / Recipe"
    const val CHOOSE_CREDIT_CARD = "Choose credit card"
    const val NEW_CREDIT_CARD = "New credit card"
    const val CARD_FRONT_PHOTO = "Credit card front side photo"
    const val CARD_FRONT_PHOTO_CONFIRMATION = "Credit card front side photo confirmation"
    const val CARD_BACK_PHOTO = "Credit card back side photo"
    const val CARD_BACK_PHOTO_CONFIRMATION = "Credit card back side photo confirmation"
    const val CARD_RECOGNITION = "Card recognition"
    const val PASSPORT_PHOTO = "Passport photo"
    const val PASSPORT_PHOTO_CONFIRMATION = "Passport photo confirmation"
    const val PROOF_OF_RESIDENCE_PHOTO = "Proof of residence photo"
    const val PROOF_OF_RESIDENCE_PHOTO_CONFIRMATION = "Proof of residence photo confirmation"
    const val WEB_REDIRECT = "Web redirect"
}
