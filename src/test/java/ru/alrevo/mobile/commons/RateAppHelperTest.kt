/*
 * Robolectric test of RateAppHelper's timing through its shared preferences. The install time is
 * backdated by writing initialTime into the rateApp-helper file. New helpers are created between
 * steps to show that each answer persists across restarts.
 */
package ru.alrevo.mobile.commons

import android.content.Context
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RateAppHelperTest {

    private val context = RuntimeEnvironment.getApplication()

    private fun installedDaysAgo(days: Long) {
        // commit() writes synchronously, so the next helper created reads the new time.
        context.getSharedPreferences("rateApp-helper", Context.MODE_PRIVATE).edit()
            .putLong("initialTime", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)).commit()
    }

    @Test
    fun asksOnlyAfterTheWaitAndRemembersTheAnswerAcrossRestarts() {
        assertFalse(RateAppHelper(context, 4, 20).isReadyForAction())
        installedDaysAgo(5)
        assertTrue(RateAppHelper(context, 4, 20).isReadyForAction())

        RateAppHelper(context, 4, 20).canceled()
        assertFalse(RateAppHelper(context, 4, 20).isReadyForAction())

        // Asked again after the reminder wait and cancelled again: the same helper waits anew.
        installedDaysAgo(25)
        val helper = RateAppHelper(context, 4, 20)
        assertTrue(helper.isReadyForAction())
        helper.canceled()
        assertFalse(helper.isReadyForAction())

        RateAppHelper(context, 4, 20).like()
        installedDaysAgo(30)
        // After like(), the helper stays not ready even 30 days after install.
        assertFalse(RateAppHelper(context, 4, 20).isReadyForAction())
    }
}
