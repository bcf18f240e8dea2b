// Stand-in for TrueTime (not served by any registry): the library asks NTP servers for the time; here
// initialize() takes this machine's clock as the true time and now() reads it.
package com.instacart.library.truetime

import java.util.Date

class TrueTime private constructor() {

    /** Takes the offset from this machine's clock, which the stand-in trusts: none. */
    fun initialize(): TrueTime = apply { offsetMillis = 0L }

    companion object {
        @Volatile
        private var offsetMillis = 0L

        @JvmStatic
        fun build(): TrueTime = TrueTime()

        @JvmStatic
        fun now(): Date = Date(System.currentTimeMillis() + offsetMillis)
    }
}
