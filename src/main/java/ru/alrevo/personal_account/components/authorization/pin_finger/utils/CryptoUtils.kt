package ru.alrevo.personal_account.components.authorization.pin_finger.utils

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import ru.alrevo.common.log.Log

/**
 * The crypto object a fingerprint scan unlocks: a cipher over a key of the Android key store that
 * only an authenticated user may use. The key is made on first use and kept in the store.
 */
object CryptoUtils {

    private const val KEY_STORE = "AndroidKeyStore"
    private const val KEY_ALIAS = "fingerprint_pin_key"
    private const val TRANSFORMATION = "${KeyProperties.KEY_ALGORITHM_AES}/" +
            "${KeyProperties.BLOCK_MODE_CBC}/${KeyProperties.ENCRYPTION_PADDING_PKCS7}"

    /**
     * Null when the key store or the cipher can't be had, e.g. when the key was invalidated by a
     * newly enrolled finger; such a key is dropped so that the next call makes a new one.
     */
    fun getCryptoObject(): FingerprintManagerCompat.CryptoObject? {
        return try {
            val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
            val key = keyStore.getKey(KEY_ALIAS, null) as? SecretKey ?: createKey()
            val cipher = Cipher.getInstance(TRANSFORMATION)
            try {
                cipher.init(Cipher.ENCRYPT_MODE, key)
            } catch (e: Exception) {
                keyStore.deleteEntry(KEY_ALIAS)
                throw e
            }
            FingerprintManagerCompat.CryptoObject(cipher)
        } catch (e: Exception) {
            Log.e(this, e)
            null
        }
    }

    private fun createKey(): SecretKey =
        KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE).run {
            init(
                KeyGenParameterSpec.Builder(
                    KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setUserAuthenticationRequired(true)
                    .build()
            )
            generateKey()
        }
}
