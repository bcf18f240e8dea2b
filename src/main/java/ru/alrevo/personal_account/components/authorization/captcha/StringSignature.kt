/*
 * A Glide signature key whose cache-key step resets the digest it receives.
 */
package ru.alrevo.personal_account.components.authorization.captcha

import com.bumptech.glide.load.Key

import java.security.MessageDigest

class StringSignature : Key{
    override fun updateDiskCacheKey(messageDigest: MessageDigest) = messageDigest.reset()
}
