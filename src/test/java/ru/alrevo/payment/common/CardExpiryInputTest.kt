/*
 * Drives the card expiry formatter one typed character at a time and checks the text it leaves. It
 * then checks the date validator with expiries built from today's month and year. The type helper
 * gives the watcher the callback order of an edit; the date test needs no view.
 */
package ru.alrevo.payment.common

import android.app.Application
import android.text.SpannableStringBuilder
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The add-card form's expiry field: typed digits are corrected to a possible month and then
 * checked against the allowed validity window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardExpiryInputTest {

    /**
     * Returns the field's text after each character has gone through the watcher, which may
     * rewrite it in afterTextChanged.
     */
    private fun type(text: String): String {
        val watcher = CardDateFormattingTextWatcher()
        val editable = SpannableStringBuilder()
        for (char in text) {
            val before = editable.length
            watcher.onTextChanged(editable, before, 0, 1)
            editable.append(char)
            watcher.onTextChanged(editable, before, before, before + 1)
            watcher.afterTextChanged(editable)
        }
        return editable.toString()
    }

    @Test
    fun typedMonthIsCorrectedToAPossibleOne() {
        assertEquals("05", type("5"))
        assertEquals("12", type("13"))
        assertEquals("1", type("1"))
    }

    @Test
    fun expiryOutsideTheWindowIsRejected() {
        val now = Calendar.getInstance()
        // Calendar months count from 0, so 1 is added; month index 6, for example, gives "07".
        val month = "%02d".format(now.get(Calendar.MONTH) + 1)
        val year = now.get(Calendar.YEAR) % 100
        assertTrue(CreditCardUtils.isValidDate(month + "%02d".format(year + 1)))
        assertFalse(CreditCardUtils.isValidDate(month + "%02d".format(year - 1)))
        // Month 13 is refused even in a valid year.
        assertFalse(CreditCardUtils.isValidDate("13" + "%02d".format(year + 1)))
    }
}
