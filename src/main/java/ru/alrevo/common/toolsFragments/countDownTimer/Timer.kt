/*
 * Runs one shared countdown that reports the remaining milliseconds about once per second and
 * signals completion through callbacks. The callback properties are read each time a tick or
 * finish fires, so setOnTick and setOnFinish take effect even after startTimer. Exceptions thrown
 * by the callbacks are caught and ignored.
 */
package ru.alrevo.common.toolsFragments.countDownTimer

import android.os.CountDownTimer

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

private const val TIMER_TICK = 1000L

object Timer {

    private var active: Boolean = false
    private var timer: CountDownTimer? = null

    val timerFormatter = SimpleDateFormat("mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private var onTick: (millis: Long) -> Unit = {}
    private var onFinish: () -> Unit = {}

    fun isActive(): Boolean = active

    fun setOnTick(onTick: (millis: Long) -> Unit) {
        this.onTick = onTick
    }

    fun setOnFinish(onFinish: () -> Unit) {
        this.onFinish = onFinish
    }

    /**
     * Without forceCancel an existing timer is reused, so timerTime is ignored and start()
     * restarts it from its original duration; for example, a timer first built with 60000 runs 60
     * seconds again even if 30000 is passed.
     */
    fun startTimer(timerTime: Long, forceCancel: Boolean = false) {
        if (forceCancel) {
            timer?.cancel()
            timer = null
        }
        active = true
        if (timer == null)
            timer = object : CountDownTimer(timerTime, TIMER_TICK) {
                override fun onFinish() {
                    active = false
                    try {
                        onFinish.invoke()
                    } catch (e: Exception) {
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    try {
                        onTick.invoke(millisUntilFinished)
                    } catch (e: Exception) {
                    }
                }
            }
        timer?.start()
    }
}
