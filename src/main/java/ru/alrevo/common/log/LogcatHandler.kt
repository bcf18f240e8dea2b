package ru.alrevo.common.log

import java.io.File

/**
 * Dumps this process's logcat into a file, so it can be attached to a support mail.
 */
object LogcatHandler {

    /**
     * Returns the written file, or null when logcat could not be read.
     */
    fun saveLogcatToFileByProcessId(processId: String, path: String, fileName: String): File? {
        return try {
            val file = File(path, fileName)
            val process = ProcessBuilder("logcat", "-d", "--pid=$processId")
                .redirectErrorStream(true)
                .redirectOutput(file)
                .start()
            process.waitFor()
            file
        } catch (e: Exception) {
            Log.e(this, e)
            null
        }
    }
}
