package com.ixrevan.sns.prooface.network

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

interface SecureChannel {

    /**
     * Throws these errors when the Base64 text cannot be turned into a usable public key.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun setServerPublicKey(serverPublicKeyBase64: String)

    /**
     * Encrypts data using the given salt
     *
     * @param data - byte array
     * @param salt - byte array
     */
    fun encrypt(data: ByteArray, salt: ByteArray): ByteArray?

}
