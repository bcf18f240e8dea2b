/*
 * Downloads a file through the system DownloadManager and suspends the caller until that download
 * reports completion. Each call to tryDownloadFile creates one InnerDownloader, which enqueues the
 * request. The downloader keeps a completion receiver registered only while the context's
 * lifecycle is resumed. On a broadcast, the receiver checks the id against the one it enqueued and
 * queries its status. It then unregisters itself and resumes the coroutine with the id on success
 * or a failure otherwise. Cancelling the coroutine also unregisters it.
 */
package ru.alrevo.common.network.downloadhandler

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import extensions.safeResume

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

object DownloadHandler {

    /**
     * Ставит файл в очередь загрузки и ждёт её завершения.
     * Возвращает id загрузки при успехе или ошибку.
     */
    suspend fun tryDownloadFile(context: Context, params: DownloadFileParams): Result<Long> =
        suspendCancellableCoroutine { continuation ->
            InnerDownloader(
                context = context,
                continuation = continuation,
            ).startDownload(params)
        }

    private class InnerDownloader(
        private val context: Context,
        private val continuation: CancellableContinuation<Result<Long>>,
    ) {
        /**
         * The cast throws during construction if the given context is not a LifecycleOwner.
         */
        private val lifecycleOwner: LifecycleOwner = context as LifecycleOwner
        private val downloadManager: DownloadManager by lazy {
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }
        private val downloadCompleteFilter = IntentFilter(
            DownloadManager.ACTION_DOWNLOAD_COMPLETE
        )
        /**
         * Keeps register and unregister paired, since Android throws when unregistering a receiver
         * that is not registered.
         */
        private val receiverRegistered: AtomicBoolean = AtomicBoolean(false)
        /**
         * Stays null until enqueue returns; a broadcast arriving earlier ends the wait with a
         * failure.
         */
        private var startedDownloadId: Long? = null

        private val downloadCompleteReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                intent ?: return
                // Falls back to -1 when the extra is absent; that value is then compared with
                // startedDownloadId like any other id.
                val downloadId: Long = intent.getLongExtra(
                    /* name = */ DownloadManager.EXTRA_DOWNLOAD_ID,
                    /* defaultValue = */ -1
                )
                val startedId = startedDownloadId
                when {
                    // A completion for any other download also ends this wait with a failure
                    // rather than being skipped.
                    startedId == null || startedId != downloadId -> {
                        unregisterReceiver()
                        continuation.safeResume(Result.failure(Throwable("File fetch error")))
                    }

                    // getDownloadRequestStatus gives null when no row or column is found, which
                    // lands in the failure branch.
                    getDownloadRequestStatus(downloadId) == DownloadManager.STATUS_SUCCESSFUL -> {
                        unregisterReceiver()
                        continuation.safeResume(Result.success(downloadId))
                    }

                    else -> {
                        unregisterReceiver()
                        continuation.safeResume(Result.failure(Throwable("File fetch error")))
                    }
                }
            }
        }

        init {
            // Runs when the waiting coroutine is cancelled, so the receiver does not outlive the
            // caller.
            continuation.invokeOnCancellation {
                unregisterReceiver()
            }
            // Broadcasts sent while paused are not received; adding the observer to an already
            // resumed owner dispatches onResume at once, which registers the receiver.
            lifecycleOwner.lifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    override fun onResume(owner: LifecycleOwner) {
                        registerReceiver()
                    }

                    override fun onPause(owner: LifecycleOwner) {
                        unregisterReceiver()
                    }
                }
            )
        }

        private fun registerReceiver() {
            if (receiverRegistered.get()) return
            receiverRegistered.set(true)
            context.registerReceiver(
                /* receiver = */ downloadCompleteReceiver,
                /* filter = */ downloadCompleteFilter,
            )
        }

        private fun unregisterReceiver() {
            if (!receiverRegistered.get()) return
            receiverRegistered.set(false)
            context.unregisterReceiver(downloadCompleteReceiver)
        }

        /**
         * The request sends the cookie as a header and saves under the public Downloads directory
         * using params.fileName.
         */
        fun startDownload(params: DownloadFileParams) {
            val request = DownloadManager.Request(Uri.parse(params.url))
                .setTitle(params.fileName)
                .addRequestHeader("Cookie", params.cookie)
                .setMimeType(params.mimeType.typeName)
                .setAllowedOverMetered(true)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    params.fileName,
                )
            startedDownloadId = downloadManager.enqueue(request)
        }

        /**
         * Filters by id and by the five status flags OR-ed together, then reads the status of the
         * first row; a missing column or a read error gives null.
         */
        private fun getDownloadRequestStatus(downloadId: Long): Int? {
            val query = DownloadManager
                .Query()
                .setFilterById(downloadId)
                .setFilterByStatus(
                    DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or
                            DownloadManager.STATUS_SUCCESSFUL or DownloadManager.STATUS_FAILED or
                            DownloadManager.STATUS_PAUSED
                )
            // The cursor is closed on every return path.
            downloadManager.query(query).use { cursor ->
                if (cursor.moveToFirst()) {
                    try {
                        val statusColumn = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        if (statusColumn < 0) return null
                        return cursor.getInt(statusColumn)
                    } catch (err: Exception) {
                        Timber.e(err)
                    }
                }
            }
            return null
        }
    }

    @Suppress("EnumEntryName", "EnumNaming")
    enum class MIME_TYPE(val typeName: String) {
        PDF(typeName = "application/pdf"),
    }
}
