/*
 * Encrypts a routine string with AES in CBC mode with PKCS5 padding and returns Base64 text
 * without line wraps; decrypt reverses this. The encrypt side writes a random IV first, then in
 * mode 1 a random 16-byte salt, then the cipher text, and the decrypt side reads these back in the
 * same order before it builds its cipher. Mode 1 derives the key from the passphrase and that salt
 * with PBKDF2. Any other mode uses one fixed key hashed from the passphrase, so both sides must
 * pass the same mode.
 */
package com.samsung.android.app.routines.share

import android.util.Base64
import com.samsung.android.app.routines.baseutils.log.RoutineLog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.AlgorithmParameterSpec
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class RoutineShareCipher {
    private val tag = "RoutineShareCipher"
    private val passphrase = "YOUR_PASSPHRASE_HERE"

    /**
     * Returns 16 new random bytes, which serve as the per-message salt in mode 1.
     */
    private fun randomBytes(): ByteArray {
        val random = SecureRandom()
        val saltBytes = ByteArray(16)
        random.nextBytes(saltBytes)

        return saltBytes
    }

    private fun deriveKeyFromPassphrase(salt: ByteArray): SecretKeySpec {
        val passphraseArray = passphrase.toCharArray()
        // A 256-bit output length gives a 32-byte key, so mode 1 encrypts with AES-256, and each
        // new salt gives a different key.
        val pbeKeySpec = PBEKeySpec(passphraseArray, salt, 1000, 256)
        val secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val derivedKey: SecretKey = secretKeyFactory.generateSecret(pbeKeySpec)
        val derivedKeyBytes = derivedKey.encoded

        return SecretKeySpec(derivedKeyBytes, "AES")
    }

    private fun deriveDefaultKey(): SecretKeySpec {
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(passphrase.toByteArray())
        // Only the first 16 of the 32 SHA-256 bytes are kept, which gives a 128-bit AES key. It
        // has no salt, so it is the same on every call.
        val key = ByteArray(16)
        System.arraycopy(digest.digest(), 0, key, 0, key.size)

        return SecretKeySpec(key, "AES")
    }

    // Stream layout: IV, then (in mode 1 only) a 16-byte salt, then the cipher text.
    private fun createDecryptStream(encrypted: ByteArrayInputStream, mode: Int): CipherInputStream {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // AES has a 16-byte block, so the IV fills the first 16 bytes of the stream.
        val iv = ByteArray(cipher?.blockSize ?: 1024)
        SecureRandom().nextBytes(iv)
        // Reading the IV and then the salt moves the stream past them, so the CipherInputStream
        // below sees only the cipher text.
        encrypted.read(iv)
        val params: AlgorithmParameterSpec = IvParameterSpec(iv)
        val spec: SecretKeySpec
        if (mode == 1) {
            val saltBytes = ByteArray(16)
            encrypted.read(saltBytes)
            spec = deriveKeyFromPassphrase(saltBytes)
        } else {
            spec = deriveDefaultKey()
        }
        cipher?.init(Cipher.DECRYPT_MODE, spec, params)

        return CipherInputStream(encrypted, cipher)
    }

    private fun createEncryptStream(encrypted: OutputStream, mode: Int): CipherOutputStream {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val iv = ByteArray(cipher?.blockSize ?: 1024)
        SecureRandom().nextBytes(iv)
        val params: AlgorithmParameterSpec = IvParameterSpec(iv)
        // The IV is written raw before the salt and cipher text, which is the order
        // createDecryptStream reads them in.
        encrypted.write(iv)

        val spec: SecretKeySpec
        if (mode == 1) {
            val saltBytes = randomBytes()
            encrypted.write(saltBytes)
            spec = deriveKeyFromPassphrase(saltBytes)
        } else {
            spec = deriveDefaultKey()
        }
        cipher?.init(Cipher.ENCRYPT_MODE, spec, params)

        return CipherOutputStream(encrypted, cipher)
    }

    fun decrypt(encryptData:String, mode:Int): String {
        RoutineLog.verbose(tag, "decrypt before : $encryptData")

        // NO_WRAP matches the flag that encrypt uses to encode.
        val decodeData = Base64.decode(encryptData, Base64.NO_WRAP)
        val decrypted = ByteArrayOutputStream()
        val stream: InputStream = createDecryptStream(ByteArrayInputStream(decodeData), mode)
        val buffer = ByteArray(1024)
        try {
            while (true) {
                val len = stream.read(buffer, 0, buffer.size)
                if (len == -1) {
                    break
                }
                decrypted.write(buffer, 0, len)
            }
        } catch (e: IOException) {
            RoutineLog.verbose(tag, "decrypt IOException : $e")
            // The IOException is logged and then rethrown, so the caller gets it unchanged.
            throw e
        }

        stream.close()
        decrypted.close()
        RoutineLog.verbose(tag, "decrypt after : $decrypted")

        // The bytes are decoded with the platform default charset, the same one that toByteArray
        // used in encrypt.
        return decrypted.toString()
    }

    fun encrypt(routineXml :String, mode:Int): String {
        val encrypted = ByteArrayOutputStream()
        RoutineLog.verbose(tag, "encrypt before data : $routineXml")

        val data: InputStream = ByteArrayInputStream(routineXml.toByteArray())
        val stream = createEncryptStream(encrypted, mode)
        val buffer = ByteArray(1024)
        while (true) {
            val len = data.read(buffer, 0, buffer.size)
            if (len == -1) {
                break
            }
            stream.write(buffer, 0, len)
        }

        data.close()
        // This must be closed before encrypted is read, because close writes the last padded
        // block. For example, 20 input bytes become 32 cipher bytes after the 16-byte IV.
        stream.close()
        // The Base64 text covers the IV, the optional salt and the cipher text as one block.
        val targetEncryptData = Base64.encodeToString(encrypted.toByteArray(),Base64.NO_WRAP)
        RoutineLog.verbose(tag, "encoding encrypt data : $targetEncryptData")

        return targetEncryptData
    }
}
