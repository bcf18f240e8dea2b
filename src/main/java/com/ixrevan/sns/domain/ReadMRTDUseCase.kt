/*
 * Reads an electronic travel document over NFC and uploads its raw files for an applicant. The
 * public invoke opens a PassportService on the IsoDep tag and tries PACE with a key built from the
 * hex seed, falling back to BAC with the seed's first 16 bytes. It then reads EF.COM, EF.SOD and
 * each data group EF.COM lists. Each file's bytes are Base64 encoded into one list sent through
 * ApplicantRepository, and the outcome is returned as MRTDReadResult. Failures along the way go to
 * Timber and to LogRepository via logKibana, which catches its own errors.
 */
package com.ixrevan.sns.domain

import android.nfc.tech.IsoDep
import android.util.Base64
import android.util.Log
import com.ixrevan.sns.core.common.hexToByteArray
import com.ixrevan.sns.core.data.model.LogParams
import com.ixrevan.sns.core.data.model.LogType
import com.ixrevan.sns.core.data.model.SNSAuthenticationFailureException
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.source.applicant.ApplicantRepository
import com.ixrevan.sns.core.data.source.common.CommonRepository
import com.ixrevan.sns.core.data.source.log.LogRepository
import com.ixrevan.sns.core.domain.base.onWrapException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.CardServiceException
import org.jmrtd.AccessKeySpec
import org.jmrtd.BACKeySpec
import org.jmrtd.PACEKeySpec
import org.jmrtd.PassportService
import org.jmrtd.lds.CardAccessFile
import org.jmrtd.lds.PACEInfo
import org.jmrtd.lds.SODFile
import org.jmrtd.lds.icao.COMFile
import timber.log.Timber

class ReadMRTDUseCase constructor(
    private val applicantRepository: ApplicantRepository,
    private val logRepository: LogRepository,
    private val commonRepository: CommonRepository
) {

    /**
     * BAC key spec whose key bytes are supplied directly rather than derived; getKey returns the
     * constructor's array as is.
     */
    private class BACKey(private val keyData: ByteArray) : BACKeySpec {
        override fun getDocumentNumber(): String = ""
        override fun getDateOfBirth(): String = ""
        override fun getDateOfExpiry(): String = ""
        override fun getKey(): ByteArray = keyData
        override fun getAlgorithm(): String = "BAC"
    }

    /**
     * Outcome of invoke: Success only when the upload response has ok == 1; Error wraps the
     * exception on every other path, including failed authentication.
     */
    sealed class MRTDReadResult {
        object Success : MRTDReadResult()
        data class Error(val e: Exception) : MRTDReadResult()
    }

    suspend operator fun invoke(
        applicantId: String,
        country: String,
        idDocType: String,
        tag: IsoDep,
        seed: String,
        imageId: String,
        progressCallback: (Int) -> Unit
    ): MRTDReadResult {
        // All card I/O and network calls run on the IO dispatcher, since NFC transceive calls
        // block the calling thread.
        return withContext(Dispatchers.IO) {
            try {
                val seedBytes = seed.hexToByteArray()
                val cardService = CardService.getInstance(tag)
                val passportService = PassportService(cardService, PassportService.NORMAL_MAX_TRANCEIVE_LENGTH, PassportService.DEFAULT_MAX_BLOCKSIZE, false, false)
                passportService.open()
                delay(50)
                // tryPACE returns false rather than throwing, so a PACE failure continues to the
                // BAC path below.
                var isPaceSucceeded = tryPACE(applicantId, passportService, PACEKeySpec(seedBytes, 1))
                delay(50)
                // The BAC key is built from the first 16 bytes of the seed
                val bacKey = BACKey(seedBytes.copyOfRange(0, 16))
                // The select-applet call is told whether PACE succeeded; doBAC runs only when it
                // did not, and any exception it throws goes to the outer catch.
                passportService.sendSelectApplet(isPaceSucceeded)
                delay(50)
                if (!isPaceSucceeded) {
                    passportService.doBAC(bacKey)
                }
                delay(50)
                // bacResult is computed only when PACE failed, by tryBAC reading from EF.COM. When
                // PACE succeeded it stays false, and the condition below passes on the PACE flag
                // alone.
                val bacResult = if (isPaceSucceeded) {
                    false
                } else {
                    tryBAC(applicantId, passportService)
                }
                if (isPaceSucceeded || bacResult) {
                    // Upload order is fixed: EF.COM, then EF.SOD, then each data group in EF.COM
                    // tag-list order, skipping groups whose read returned null.
                    val hashes = mutableListOf<String>()
                    val comInputStream = passportService.getInputStream(PassportService.EF_COM, PassportService.DEFAULT_MAX_BLOCKSIZE)
                    val comFile = COMFile(comInputStream)
                    Timber.d("COM: $comFile")
                    val sodInputStream = passportService.getInputStream(PassportService.EF_SOD, PassportService.DEFAULT_MAX_BLOCKSIZE)
                    val sodFile = SODFile(sodInputStream)
                    Timber.d("SOD: $sodFile")
                    logKibana(applicantId, "COM and SOD", "$comFile; $sodFile", "")
                    hashes += Base64.encodeToString(comFile.encoded, Base64.NO_WRAP)
                    hashes += Base64.encodeToString(sodFile.encoded, Base64.NO_WRAP)
                    // Progress is index / tag count * 100, reported before each read, so with 4
                    // tags the callback sees 0, 25, 50, 75 and no 100 is sent here. With an empty
                    // tag list the callback is never called.
                    val progressFactor: Float = comFile.tagList.size.toFloat()
                    comFile.tagList.mapIndexed { index, tag ->
                        Timber.d("Reading ${ldsTAGtoFID(tag)}...")
                        progressCallback.invoke(((index / progressFactor) * 100).toInt())
                        // An unrecognised tag maps to -1, which is passed on as the file id.
                        readFile(applicantId, passportService, ldsTAGtoFID(tag))?.let { hashes.add(it) }
                    }
                    val response = applicantRepository.sendMRTD(applicantId, imageId, country, idDocType, hashes)
                    // Any ok value other than 1 becomes SNSException.Unknown.
                    when (response.ok) {
                        1 -> MRTDReadResult.Success
                        else -> MRTDReadResult.Error(SNSException.Unknown())
                    }
                } else {
                    MRTDReadResult.Error(SNSAuthenticationFailureException("PACE and BAC failed"))
                }
            } catch (e: Exception) {
                Timber.e(e)
                logKibana(applicantId, "invoke", e)
                MRTDReadResult.Error(commonRepository.onWrapException(e))
            }
        }
    }

    /**
     * Returns the file's full contents Base64 encoded, or null if it is empty or the card raises a
     * CardServiceException; other exception types propagate to invoke's catch.
     */
    private suspend fun readFile(applicantId: String, passportService: PassportService, fid: Short): String? {
        return try {
            val inputStream = passportService.getInputStream(fid, PassportService.DEFAULT_MAX_BLOCKSIZE)
            val hash = inputStream.readBytes()
            inputStream.close()
            if (hash.isNotEmpty()) {
                Base64.encodeToString(hash, Base64.NO_WRAP)
            } else null
        } catch (e: CardServiceException) {
            Timber.e(e)
            logKibana(applicantId, "readFile", e)
            null
        }
    }

    /**
     * Reads EF.CardAccess, keeps only PACEInfo entries, and runs doPACE with the given key for
     * every one of them in turn. Returns true if at least one entry exists and no doPACE call
     * throws; no PACEInfo gives false, and any exception, including a failed EF.CardAccess read,
     * gives false after logging.
     */
    private suspend fun tryPACE(applicantId: String, passportService: PassportService, key: AccessKeySpec): Boolean {
        Timber.d("Trying PACE...")
        val result = try {
            val dgInputStream = passportService.getInputStream(PassportService.EF_CARD_ACCESS, PassportService.DEFAULT_MAX_BLOCKSIZE)
            val cardAccessFile = CardAccessFile(dgInputStream)
            val securityInfoCollection = cardAccessFile.securityInfos
            val paceInfos = securityInfoCollection.mapNotNull {
                if (it is PACEInfo) {
                    it
                } else null
            }
            paceInfos.map {
                passportService.doPACE(key, it.objectIdentifier, PACEInfo.toParameterSpec(it.parameterId), null)
                Timber.d("PACE successful")
                return@map true
            }.any { it }
        } catch (e: Exception) {
            Timber.e("PACE fail: ${Log.getStackTraceString(e)}")
            logKibana(applicantId, "tryPACE", e)
            false
        }
        return result
    }

    /**
     * Treats a one-byte read of EF.COM, after doBAC, as proof that access works; any exception
     * means failure and is logged.
     */
    private suspend fun tryBAC(applicantId: String, passportService: PassportService): Boolean {
        Timber.d("Trying BAC...")
        return try {
            val dgInputStream = passportService.getInputStream(PassportService.EF_COM, PassportService.DEFAULT_MAX_BLOCKSIZE)
            dgInputStream.read()
            Timber.d("BAC successful")
            true
        } catch (e: Exception) {
            Timber.e("BAC fail: ${Log.getStackTraceString(e)}")
            logKibana(applicantId, "tryBAC", e)
            false
        }
    }

    /**
     * Exception variant: a null message becomes an empty string and the stack trace is sent as
     * text.
     */
    private suspend fun logKibana(applicantId: String, location: String, e: Exception) {
        logKibana(applicantId, location, e.message.orEmpty(), Log.getStackTraceString(e))
    }

    /**
     * Sends a warning-level entry with the location placed in logLevelName; any exception from the
     * repository is only written to Timber, so logging never interrupts the card read.
     */
    private suspend fun logKibana(applicantId: String, location: String, message: String, stackTrace: String) {
        try {
            logRepository.send(
                LogType.Warn, LogParams(
                    logLevelName = location,
                    logFilePath = "ReadMRTDUseCase.kt",
                    applicantId = applicantId,
                    logMessage = message,
                    stacktrace = stackTrace
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Maps an EF.COM data-group tag to the PassportService file id for DG1 through DG16; any other
     * tag yields -1.
     */
    private fun ldsTAGtoFID(tag: Int): Short {
        return when (tag) {
            0x61 -> PassportService.EF_DG1
            0x75 -> PassportService.EF_DG2
            0x63 -> PassportService.EF_DG3
            0x76 -> PassportService.EF_DG4
            0x65 -> PassportService.EF_DG5
            0x66 -> PassportService.EF_DG6
            0x67 -> PassportService.EF_DG7
            0x68 -> PassportService.EF_DG8
            0x69 -> PassportService.EF_DG9
            0x6a -> PassportService.EF_DG10
            0x6b -> PassportService.EF_DG11
            0x6c -> PassportService.EF_DG12
            0x6d -> PassportService.EF_DG13
            0x6e -> PassportService.EF_DG14
            0x6f -> PassportService.EF_DG15
            0x70 -> PassportService.EF_DG16
            else -> -1
        }
    }
}
