/*
 * Copies a file picked through a content Uri into the app's cache directory, so it can be handled
 * as an ordinary File. The cache file takes the provider's display name if one can be read and
 * used. Otherwise it is named from the current time plus the text after the Uri's last dot. The
 * copy streams 4096-byte chunks. removeAll deletes the whole cache directory, not only the files
 * copied here.
 */
package ru.alrevo.new_compose_screens.document_center.domain

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

class CacheFilesManager(private val context: Context) {

    private val contentResolver: ContentResolver = context.contentResolver
    private val cacheLocation: File = context.cacheDir

    /**
     * Создание файла в кеше на основе uri
     * @param uri url выбранного пользователем файла
     * @return созданный File
     */
    @Suppress("NestedBlockDepth")
    fun cacheContentSelectedFile(uri: Uri): File {
        val fileExtension = uri.getFileExtension()
        // Two picks with the same display name map to the same cache file, so the later copy
        // overwrites the earlier one.
        val fileName = uri.queryName()?.toCacheFileName() ?: fileExtension.getFileName()

        val cacheFile = File(cacheLocation, fileName)

        // A null stream throws RuntimeException before the cache file is opened for writing.
        contentResolver.openInputStream(uri).let {
            it ?: throw RuntimeException("Cannot open for reading $uri")
            val bufferedInputStream = BufferedInputStream(it)

            cacheFile.let { cacheFileValue ->
                val bufferedOutputStream =
                    BufferedOutputStream(
                        FileOutputStream(cacheFileValue)
                    )

                val buf = ByteArray(DEFAULT_BUFFER_SIZE)
                // read returns -1 at end of stream, and each write copies only bytesRead bytes, so
                // a short last read adds no leftover buffer bytes.
                do {
                    val bytesRead = bufferedInputStream.read(buf)
                    if (bytesRead == -1) break
                    bufferedOutputStream.write(buf, 0, bytesRead)
                    bufferedOutputStream.flush()
                } while (true)

                bufferedOutputStream.flush()

                it.close()
                bufferedInputStream.close()
                bufferedOutputStream.close()
            }

        }

        return cacheFile
    }

    private fun Uri.getFileExtension(): String {
        return this
            .toString()
            .split(".")
            .last()
    }

    /**
     * Returns null only when the query yields no cursor; otherwise it reads DISPLAY_NAME from the
     * first row.
     */
    private fun Uri.queryName(): String? {
        val returnCursor: Cursor? = contentResolver.query(this, null, null, null, null)
        returnCursor ?: return null
        val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        val fileName: String = returnCursor.getString(nameIndex)
        returnCursor.close()
        return fileName
    }

    /**
     * Keeps only the last path segment, e.g. "a/b.pdf" becomes "b.pdf"; an empty result, "." or
     * ".." returns null, which selects the timestamp name.
     */
    private fun String.toCacheFileName(): String? =
        File(this).name.takeIf { it.isNotEmpty() && it != "." && it != ".." }

    /**
     * Example: extension "jpg" at time 1700000000000 gives "1700000000000.jpg".
     */
    private fun String.getFileName(): String =
        buildString {
            append(System.currentTimeMillis())
            append(".")
            append(this@getFileName)
        }

    /**
     * Удаление всех временных файлов из кеша
     */
    fun removeAll() {
        // Deletes the directory itself along with everything in it, including cache files written
        // by any other part of the app.
        val cacheDir = context.cacheDir
        cacheDir.deleteRecursively()
    }

    companion object {
        private const val BASE_BUFFER_SIZE = 1024
        /**
         * 4 * 1024 = 4096 bytes per read.
         */
        private const val DEFAULT_BUFFER_SIZE = BASE_BUFFER_SIZE * 4
    }

}
