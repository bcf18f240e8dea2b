/*
 * Downloads an APK through the system DownloadManager into the app's external Downloads folder,
 * reports progress as a flow of percentages, and opens the package installer once the download
 * succeeds. enqueueDownload deletes any old file, enqueues the request, stores its id and starts a
 * coroutine that polls the status every second. removeDownloading cancels that coroutine and
 * removes the download by the stored id. installApkFile starts the installer from the activity
 * passed to setActivityContext, so that call must come first.
 */
package ru.alrevo.mobile.content.a_splash.app_update

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.core.content.FileProvider

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import ru.alrevo.BuildConfig
import ru.alrevo.common.utils.isFXTM

class DownloadController(private val context: Context) {
    private var activity: Activity? = null
    private val fileName = if (isFXTM(BuildConfig.FLAVOR)) "fxtmtrader.apk" else "alrevo.apk"
    /**
     * Lazy, so the path is built on first use; every download uses this same file, and each new
     * one replaces the previous one.
     */
    private val destination: String by lazy { "${context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/$fileName" }
    private val destinationUri: Uri by lazy { Uri.parse(FILE_BASE_PATH + destination) }
    private val downloadManager: DownloadManager by lazy { context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager }
    private var downloadId: Long? = null
    private var downloadJob: Job? = null

    fun setActivityContext(activity: Activity) {
        this.activity = activity
    }

    fun enqueueDownload(downloadUrl: String, downloadProblemBlock: () -> Unit): SharedFlow<Int> {
        var file = File(destination)
        // Clears an APK left by an earlier download so the fixed destination holds only the new
        // file.
        if (file.exists()) file.delete()

        val uri = Uri.parse(downloadUrl)
        val request = DownloadManager.Request(uri)
        request.setMimeType(MIME_TYPE)

        request.setDestinationUri(destinationUri)
        downloadId = downloadManager.enqueue(request)

        // With no replay buffer, a value emitted while nobody collects is dropped, so callers
        // should collect the returned flow at once.
        val flow = MutableSharedFlow<Int>()

        // Polls the download status once a second and emits the progress in percent
        downloadJob = GlobalScope.launch {
            var lastProgress = 0L
            delay(1000)
            while (true) {
                downloadManager.query(DownloadManager.Query().setFilterById(downloadId ?: 0)).apply {
                    if (moveToFirst()) {
                        when (getInt(getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                            DownloadManager.STATUS_FAILED -> downloadProblemBlock()

                            DownloadManager.STATUS_PAUSED -> downloadProblemBlock()

                            DownloadManager.STATUS_PENDING -> Unit

                            DownloadManager.STATUS_RUNNING -> {
                                val totalBytes: Long =
                                    getLong(getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                                // Total size is -1 until it is known; the check keeps the last
                                // progress and avoids dividing by zero or a negative number.
                                if (totalBytes > 0) {
                                    val downloadedBytes: Long =
                                        getLong(getColumnIndex(
                                            DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                    // Integer percent, truncated: 5,000,000 of 20,000,000 bytes
                                    // gives 25, and 199 of 200 gives 99.
                                    val progress = downloadedBytes * 100 / totalBytes
                                    lastProgress = progress
                                }
                            }

                            // Emits 100, closes the cursor before leaving, starts the installer,
                            // emits 100 again and ends the coroutine; this is the only branch that
                            // stops the polling.
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                lastProgress = 100L
                                flow.emit(lastProgress.toInt())
                                close()
                                this@DownloadController.installApkFile()
                                flow.emit(lastProgress.toInt())
                                return@launch
                            }
                        }
                    }
                    else downloadProblemBlock()
                    close()
                }
                // Sent every second even when unchanged, so while the download is pending the last
                // known value repeats.
                flow.emit(lastProgress.toInt())
                delay(1000)
            }
        }

        return flow
    }

    fun removeDownloading() {
        downloadJob?.cancel()
        if (downloadId != null) {
            // DownloadManager.remove also deletes the partly or fully downloaded file.
            downloadManager.remove(downloadId!!)
        }
    }

    fun installApkFile() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE,true)
            intent.data = FileProvider.getUriForFile(
                context,
                "ru.alrevo.mobile" + PROVIDER_PATH,
                File(destination)
            )
        } else {
            intent.setDataAndType(
                destinationUri,
                APP_INSTALL_MIME_TYPE
            )
        }
        // Nothing starts until setActivityContext has supplied an activity.
        activity?.startActivity(intent)
    }

    companion object {
        private const val MIME_TYPE = "application/vnd.android.package-archive"
        private const val FILE_BASE_PATH = "file://"
        private const val PROVIDER_PATH = ".file_provider"
        private const val APP_INSTALL_MIME_TYPE = "application/vnd.android.package-archive"
    }
}
