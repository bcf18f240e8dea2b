/*
 * Decides when to show a rate-the-app prompt, keeping the user's last answer and a start time in
 * private preferences. The start time is saved on first construction. The prompt is due
 * showAfterDays after it while no answer is stored, or remindAfterDays after the last cancel. A
 * like or dislike stops the prompt for good.
 */
package ru.alrevo.mobile.commons

import android.content.Context
import android.content.SharedPreferences
import java.util.Calendar
import java.util.concurrent.TimeUnit

class RateAppHelper(
        context: Context,
        private val showAfterDays: Int,
        private val remindAfterDays: Int
) {

    private val KEY = "rateApp-helper"
    private val KEY_INIT_TIME = "initialTime"
    private val KEY_STATE = "state"

    private val sharedPrefs = context.getSharedPreferences(KEY, Context.MODE_PRIVATE)
    /**
     * One editor is reused for every write, and apply saves in the background.
     */
    private val editor = sharedPrefs.edit()

    private var state: State = State.NONE
    private var initialTime: Long

    init {
        val currentTimeMillis = System.currentTimeMillis()
        // The current time is the default, so equality means no value was stored yet, and the
        // first-run time is then written.
        initialTime = sharedPrefs.getLong(KEY_INIT_TIME, currentTimeMillis)
        if (initialTime == currentTimeMillis) {
            editor.putLong(KEY_INIT_TIME, currentTimeMillis).apply()
        }
        state = restoreState()
    }

    private fun restoreState(): State {
        val stringValue = sharedPrefs.getString(KEY_STATE, State.NONE.name)!!
        // An unknown stored name makes valueOf throw, which falls back to NONE.
        return try {
            State.valueOf(stringValue)
        } catch (e: Exception) {
            State.NONE
        }
    }

    fun isReadyForAction(): Boolean {
        when(state) {
            State.NONE -> {
                // Example: with showAfterDays 3, the diff is 3 at the start and reaches 0 once
                // less than a full day remains, because toDays truncates toward zero.
                val dayDiff = calculateTimeDiff(showAfterDays, initialTime)
                if (dayDiff <= 0) return true
            }
            State.CANCELED -> {
                val dayDiff = calculateTimeDiff(remindAfterDays, initialTime)
                if (dayDiff <= 0) return true
            }
            State.LIKE -> return false
            State.DISLIKE -> return false
        }
        return false
    }

    fun like(){
        saveState(State.LIKE)
    }

    fun dislike() {
        saveState(State.DISLIKE)
    }

    fun canceled() {
        saveState(State.CANCELED)
        // Restarts the wait from now, so remindAfterDays counts from the cancel.
        initialTime = System.currentTimeMillis()
        editor.putLong(KEY_INIT_TIME, initialTime).apply()
    }

    private fun saveState(newState: State) {
        state = newState
        editor.putString(KEY_STATE, newState.name).apply()
    }

    /**
     * Whole days from now until initialTime plus countOfDays: zero or less once the wait is over.
     */
    private fun calculateTimeDiff(countOfDays: Int, initialTime: Long): Int {
        val timeWithDayOffset = getTimeWithDayOffset(initialTime, countOfDays)
        return TimeUnit.MILLISECONDS.toDays(timeWithDayOffset - System.currentTimeMillis()).toInt()
    }

    private fun getDayOfYear(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar.get(Calendar.DAY_OF_YEAR)
    }

    private fun getTimeWithDayOffset(time: Long, offset: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        if (offset != 0) {
            // Calendar.DATE adds calendar days, so across a daylight saving change the offset can
            // differ from n times 24 hours by an hour.
            calendar.add(Calendar.DATE, offset)
        }
        return calendar.timeInMillis
    }

    companion object {
        enum class State {
            CANCELED, DISLIKE, LIKE, NONE;
        }
    }
}
