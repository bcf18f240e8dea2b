/*
 * Wraps the document-center network service for the screens: each call moves to the IO dispatcher,
 * sends the app locale, and runs inside the session-expired handler. The two upload methods copy
 * each picked file into the cache through the cache manager. They recompress anything that is not
 * a document type as JPEG, then send all files as one multipart form with its extra fields.
 * Compression lowers JPEG quality until the bytes fit a size limit and writes them to a prefixed
 * file beside the cached copy.
 */
package ru.alrevo.new_compose_screens.document_center.domain

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.net.toUri
import extensions.appLocale
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Paths
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.alrevo.common.network.SessionExpiredHandler
import ru.alrevo.new_compose_screens.document_center.data.DocumentCenterService
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentListResponse
import ru.alrevo.new_compose_screens.document_center.data.models.DocumentTypeListResponse
import ru.alrevo.new_compose_screens.document_center.data.models.SumSubApplicantStatusResponse
import ru.alrevo.new_compose_screens.document_center.data.models.SumSubTokenResponse
import ru.alrevo.new_compose_screens.document_center.data.models.UploadDocumentsResponse
import ru.alrevo.new_compose_screens.document_center.presentation.upload_documents.UploadDocumentsUiState
import timber.log.Timber

class DocumentCenterUseCaseImpl @Inject constructor(
    private val documentCenterService: DocumentCenterService,
    private val sessionExpiredHandler: SessionExpiredHandler,
    context: Context,
) : DocumentCenterUseCase {

    /**
     * Built once per instance from the injected context, so both upload methods write into the
     * same cache location.
     */
    private val cacheFilesManager = CacheFilesManager(context)

    override suspend fun checkIsRegfull(): Boolean {
        // The service call runs on the IO dispatcher, and only the isRegFull flag is returned to
        // the caller.
        val response = withContext(Dispatchers.IO) {
            sessionExpiredHandler.handle {
                documentCenterService.isClientRegfull(
                    use_locale = appLocale()
                )
            }
        }
        return response.isRegFull
    }

    /**
     * The body's value is returned as is, and the same shape is repeated by the next three
     * methods.
     */
    override suspend fun getDocumentTypeList(): DocumentTypeListResponse = withContext(Dispatchers.IO) {
        sessionExpiredHandler.handle {
            documentCenterService.getDocumentTypes(
                locale = appLocale(),
            )
        }
    }

    override suspend fun getDocuments(documentType: String): DocumentListResponse = withContext(Dispatchers.IO) {
        sessionExpiredHandler.handle {
            documentCenterService.getDocuments(
                locale = appLocale(),
                typeAlias = documentType,
            )
        }
    }

    override suspend fun getSumSubToken(documentType: String): SumSubTokenResponse = withContext(Dispatchers.IO) {
        sessionExpiredHandler.handle {
            documentCenterService.getSumSubToken(
                locale = appLocale(),
                documentType = documentType,
            )
        }
    }

    override suspend fun getSumSubApplicantStatus(): SumSubApplicantStatusResponse = withContext(Dispatchers.IO) {
        sessionExpiredHandler.handle {
            documentCenterService.getSumSubApplicantStatus(
                locale = appLocale(),
            )
        }
    }

    override suspend fun uploadDocuments(
        files: List<UploadDocumentsUiState.FileState>,
        documentType: String,
    ): UploadDocumentsResponse = withContext(Dispatchers.IO) {
        // One form-type multipart body holds every file plus the extra fields, so the whole batch
        // goes out in a single request.
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        for (file in files) {
            // The picked URI is first copied into a cache file, because the request body and the
            // compressor both need a real File.
            var fileStored = cacheFilesManager.cacheContentSelectedFile(file.uri)
            val fileType = getFileTypeFromFileName(file.fileName)
            // Only non-document types are recompressed, and the media type still comes from the
            // original file name.
            if (!isDocumentFile(fileType)) {
                val compressedFile = compressImage(fileStored.toUri())
                if (compressedFile != null) {
                    fileStored = compressedFile
                } else {
                    // A failed compression aborts the whole upload before any request is sent,
                    // even if earlier files were fine.
                    throw IllegalStateException("Can't compress file")
                }
            }

            // Every file uses the same part name, so the server receives them as one list. A type
            // string that cannot be parsed gives a null media type.
            builder.addFormDataPart(
                name = "files[]",
                filename = fileStored.name,
                body = fileStored.asRequestBody(fileType.value.toMediaTypeOrNull())
            )
        }
        builder.addFormDataPart("document", documentType)
        // The body is built inside the handler block so that the build and the request run
        // together under it.
        sessionExpiredHandler.handle {
            val requestBody = builder
                .build()
            documentCenterService.uploadDocuments(
                locale = appLocale(),
                files = requestBody,
            )
        }
    }

    override suspend fun uploadPaymentMethods(
        files: List<UploadDocumentsUiState.FileState>,
        documentType: String,
        externalMethodId: Int?,
    ): UploadDocumentsResponse = withContext(Dispatchers.IO) {
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        for (file in files) {
            var fileStored = cacheFilesManager.cacheContentSelectedFile(file.uri)
            val fileType = getFileTypeFromFileName(file.fileName)
            if (!isDocumentFile(fileType)) {
                val compressedFile = compressImage(fileStored.toUri())
                if (compressedFile != null) {
                    fileStored = compressedFile
                } else {
                    throw IllegalStateException("Can't compress file")
                }
            }

            builder.addFormDataPart(
                name = "files[]",
                filename = fileStored.name,
                body = fileStored.asRequestBody(fileType.value.toMediaTypeOrNull())
            )
        }
        // Same flow as uploadDocuments, but the document type goes in the "type" field.
        builder.addFormDataPart("type", documentType)
        // The externalMethodId field is added only when an id is given, so a null id leaves it out
        // of the form.
        externalMethodId?.let {
            builder.addFormDataPart("externalMethodId", externalMethodId.toString())
        }
        sessionExpiredHandler.handle {
            val requestBody = builder
                .build()
            documentCenterService.uploadPaymentMethods(
                locale = appLocale(),
                files = requestBody,
            )
        }
    }

    /**
     * Returns null when the URI has no path, when the bitmap cannot be decoded, or when writing
     * the output throws.
     */
    private fun compressImage(fileUri: Uri, targetSizeByte: Long = COMPRESSED_FILE_TARGET_SIZE_KB): File? {
        val path = fileUri.path ?: return null
        val fileFrom = File(path)
        val fileName = Paths.get(path).fileName.toString()
        Timber.d("ImageCompressUseCase the origin file size is ${fileFrom.length() / 1024} KB")
        val bmp = BitmapFactory.decodeFile(path) ?: return null
        val os = ByteArrayOutputStream()
        // Lower the JPEG quality step by step until the result fits the target size
        for (q in STARTER_QUALITY downTo LOWEST_QUALITY step 5) {
            // Clears the stream so each try measures only its own output, not the sum of all
            // tries.
            os.reset()
            bmp.compress(Bitmap.CompressFormat.JPEG, q, os)
            Timber.d("ImageCompressUseCase trying quality $q, file size is ${os.toByteArray().size / 1024} KB")
            if (os.toByteArray().size <= targetSizeByte) {
                break
            }
        }
        val fileTo = try {
            val compressedFile =
                File(path.replace(fileName, "${COMPRESSED_FILE_PREFIX}_${fileName}"))
            // Deletes any file left by an earlier run before the new bytes are written.
            if (compressedFile.exists()) {
                compressedFile.delete()
            }
            compressedFile.also { file ->
                FileOutputStream(file).use {
                    it.write(os.toByteArray())
                }
                Timber.d("ImageCompressUseCase The file size is ${file.length() / 1024} KB")
            }
        } catch (ex: Throwable) {
            return null
        }
        return fileTo
    }

    companion object {
        /**
         * This is 524,288 bytes (512 KB) and is compared against a byte count, even though the
         * name says KB.
         */
        private const val COMPRESSED_FILE_TARGET_SIZE_KB = 512 * 1024L
        private const val COMPRESSED_FILE_PREFIX = "compressed"
        private const val STARTER_QUALITY = 80
        private const val LOWEST_QUALITY = 10
    }
}
