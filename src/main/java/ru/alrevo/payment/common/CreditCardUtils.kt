/*
 * Checks card input against Visa and Mastercard prefixes and lengths, an expiry in MMYY form and
 * the Luhn checksum. Each check stands alone, and callers combine them. Expiry dates are compared
 * as the first day of their month against the current month's first day, within a window of 15
 * years ahead.
 */
package ru.alrevo.payment.common

import android.text.TextUtils
import java.util.Calendar
import ru.alrevo.common.log.Log

object CreditCardUtils {
    private const val VISA = 1
    private const val MASTERCARD = 2
    private const val NONE = 0
    private const val VISA_PREFIX = "4"
    private const val MASTERCARD_PREFIX = "51,52,53,54,55,"
    /**
     * One 365-day year is 31536000000 ms, so the window is 15 times 365 days.
     */
    private const val MS_IN_YEARS = 31536000000L * 15 //15 years

    /**
     * Expects at least two characters. Mastercard matches when the first two digits plus a comma
     * appear in the list, so 53 matches through "53,". The result is 1, 2 or 0.
     */
    fun getCardType(cardNumber: String) = when {
        cardNumber.substring(0, 1) == VISA_PREFIX -> VISA
        MASTERCARD_PREFIX.contains("${cardNumber.substring(0, 2)},") -> MASTERCARD
        else -> NONE
    }

    /**
     * Visa accepts 13 or 16 characters and Mastercard only 16; any other prefix fails.
     */
    fun isValid(cardNumber: String) = !TextUtils.isEmpty(cardNumber) && cardNumber.length >= 4 &&
            ((getCardType(cardNumber) == VISA && (cardNumber.length == 13 || cardNumber.length == 16)) ||
                    (getCardType(cardNumber) == MASTERCARD && cardNumber.length == 16))

    /**
     * @param cardValidity format - 0333 (03 is month, 33 is year)
     */
    fun isValidDate(cardValidity: String): Boolean {
        // Example: 0333 gives month index 2 and year 2033. Other lengths return false, and the
        // input must be digits.
        if (!TextUtils.isEmpty(cardValidity) && cardValidity.length == 4) {
            val mm = cardValidity.substring(0,2)
            val yy = cardValidity.substring(2,4)
            val MM = mm.toInt() - 1
            val YY = yy.toInt()
            val current = Calendar.getInstance()
            Log.d(this, "isValidDate: ${current.timeInMillis}")
            // Both calendars are pinned to the same day and time, so only month and year differ.
            current.set(Calendar.DATE, 1)
            current.set(Calendar.HOUR, 12)
            current.set(Calendar.MINUTE, 0)
            current.set(Calendar.SECOND, 0)
            current.set(Calendar.MILLISECOND, 0)
            val validity = Calendar.getInstance()
            validity.set(Calendar.DATE, 1)
            validity.set(Calendar.HOUR, 12)
            validity.set(Calendar.MINUTE, 0)
            validity.set(Calendar.SECOND, 0)
            validity.set(Calendar.MILLISECOND, 0)
            Log.d(this, "validity: " + validity.timeInMillis)
            // Month 00 gives index -1 and month 13 gives 12, and both fail here.
            if (MM > -1 && MM < 12 && YY > -1) {
                validity.set(Calendar.MONTH, MM)
                validity.set(Calendar.YEAR, 2000 + YY)
                val maxTime = current.timeInMillis + MS_IN_YEARS
                Log.d(this, "maxTime: $maxTime, validity.timeInMillis:: ${validity.timeInMillis}")
                // A card expiring in the current month passes, because both sides fall on the same
                // first day.
                if (current <= validity && validity.timeInMillis <= maxTime) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Credit card validation algorithm
     */
    fun checkLuhn(ccNumber: String): Boolean {
        // Walks from the rightmost digit, doubling every second one. The input must be digits
        // only.
        var sum = 0
        var alternate = false
        for (i in ccNumber.length - 1 downTo 0) {
            var n = ccNumber.substring(i, i + 1).toInt()
            if (alternate) {
                n *= 2
                // n % 10 + 1 equals n minus 9 for doubled values, so 7 doubles to 14 and becomes
                // 5.
                if (n > 9) {
                    n = n % 10 + 1
                }
            }
            sum += n
            alternate = !alternate
        }
        return sum % 10 == 0
    }
}
