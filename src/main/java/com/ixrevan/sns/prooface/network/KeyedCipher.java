package com.ixrevan.sns.prooface.network;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

/**
 * A cipher interface that is keyed with a secret before use.
 */
public interface KeyedCipher {

    /**
     * Implementations may reject the key or algorithm here through the declared checked
     * exceptions.
     */
    public void setKey(String secretKey) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException;

    public byte[] encrypt(byte[] data, byte[] secretKey);

}
