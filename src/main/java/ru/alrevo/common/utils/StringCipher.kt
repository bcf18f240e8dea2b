/*
 * Encrypts strings with AES-GCM under 16 freshly random bytes per call and returns the Base64
 * ciphertext together with those bytes in a CipherHolder. decrypt needs both parts of that holder
 * to reverse it. Both methods catch every exception, print its stack trace and return the input
 * string unchanged, so a failed call returns the same type as a successful one.
 */
package ru.alrevo.common.utils

import android.util.Base64
import java.nio.charset.Charset
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object StringCipher {
	private val random = SecureRandom()
	
	private const val ALGORITHM = "AES/GCM/NoPadding"
	
	/**
	 * @param valueToEnc string to encrypt
	 * */
	fun encrypt(valueToEnc: String): CipherHolder {
		// Allocated before the try so the fallback holder in the catch can still carry it.
		val bytesIV = ByteArray(16)
		return try {
			val c: Cipher = Cipher.getInstance(ALGORITHM)
			
			random.nextBytes(bytesIV)
			val key = SecretKeySpec(
				bytesIV,
				ALGORITHM
			)
			c.init(
				Cipher.ENCRYPT_MODE,
				key,
				IvParameterSpec(bytesIV)
			)
			
			// Kotlin's toByteArray defaults to UTF-8, which matches the UTF-8 decoding in decrypt.
			val encryptedValue = c.doFinal(valueToEnc.toByteArray())
			val encryptedVal: String =
				Base64.encodeToString(
					encryptedValue,
					Base64.NO_WRAP
				)
			
			CipherHolder(encryptedVal, bytesIV)
		} catch (e: Exception) {
			e.printStackTrace()
			// On failure, str holds the plaintext itself rather than Base64 ciphertext.
			CipherHolder(valueToEnc, bytesIV)
		}
		
	}
	
	/**
	 * @param holder holder with encrypted string
	 * */
	fun decrypt(holder: CipherHolder): String {
		val decryptedVal: String
		return try {
			val key = SecretKeySpec(
				holder.bytes,
				ALGORITHM
			)
			val ivParams = IvParameterSpec(holder.bytes)
			val c = Cipher.getInstance(ALGORITHM)
			c.init(Cipher.DECRYPT_MODE, key, ivParams)
			val decodedValue = Base64.decode(
				holder.str,
				Base64.NO_WRAP
			)
			// doFinal checks the GCM tag, so an altered str or wrong bytes throw and fall to the
			// catch.
			val decryptedValue = c.doFinal(decodedValue)
			decryptedVal = String(
				decryptedValue,
				Charset.forName("UTF-8")
			)
			decryptedVal
		} catch (e: java.lang.Exception) {
			e.printStackTrace()
			// Any failure returns str exactly as stored in the holder.
			holder.str
		}
	}
}
