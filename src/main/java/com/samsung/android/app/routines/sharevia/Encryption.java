/*
 * Encrypts and decrypts files and streams with AES in CBC mode with PKCS5 padding. Each output
 * starts with a random IV, and for type 1 a random 16-byte salt follows it. The key comes from the
 * password in securityPassword: for any type other than 1 it is the first 16 bytes of its SHA-256
 * digest, and for type 1 it is derived through PBKDF2 with the salt. All state is static, so
 * streamCrypt must run first to create mCipher. encryptStream and decryptStream then overwrite
 * mSalt and secretKey on every call, so both sides must use the same type.
 */
package com.samsung.android.app.routines.sharevia;

import com.samsung.android.app.routines.baseutils.log.RoutineLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Encryption {
    private static final String TAG = Encryption.class.getSimpleName();
    public static final String PREFIX_ENCRYPT = "encrypt_";
    public static final String PREFIX_EXPORT = "export_";
    public static final String PREFIX_DECRYPT = "decrypt_";

    /**
     * Salt for the PBKDF2 key. encryptStream sets it and decryptStream reads it back from the
     * stream, each just before generatePBKDF2SecretKey uses it.
     */
    private static byte[] mSalt = null;
    private static String securityPassword = "SECURITY_PASSWORD_PLACEHOLDER";
    private static SecretKeySpec secretKey = null;
    private static Cipher mCipher = null;

    /**
     * Creates the shared cipher that encryptStream and decryptStream read their block size from.
     * The key set here is replaced by those methods before the cipher is initialised.
     */
    public static void streamCrypt() throws Exception {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(securityPassword.getBytes(StandardCharsets.UTF_8));
        byte[] key = new byte[16];
        System.arraycopy(sha.digest(), 0, key, 0, key.length);
        mCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        secretKey = new SecretKeySpec(key, "AES");
    }

    public static SecretKeySpec generateSHA256SecretKey() throws Exception {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(securityPassword.getBytes(StandardCharsets.UTF_8));
        // Keeping 16 of the 32 digest bytes gives an AES-128 key.
        byte[] key = new byte[16];
        System.arraycopy(sha.digest(), 0, key, 0, key.length);
        return new SecretKeySpec(key,"AES");
    }

    public static byte[] generateEncryptSalt() throws NoSuchAlgorithmException {
        SecureRandom random = new SecureRandom();
        byte salt[] = new byte[16];
        random.nextBytes(salt);
        return salt;
    }

    public static SecretKeySpec generatePBKDF2SecretKey()
            throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
        // 1000 iterations with a 256-bit length give a 32-byte key, so type 1 uses AES-256.
        PBEKeySpec keySpec = new PBEKeySpec(securityPassword.toCharArray(), mSalt,
                1000, 256);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        SecretKey key = factory.generateSecret(keySpec);
        return new SecretKeySpec(key.getEncoded(), "AES");
    }

    /**
     * Writes the encrypted form of src to the path dest and returns that file, passing type on to
     * encryptStream. Any failure that is not an IOException is rethrown wrapped in one.
     */
    public static File encrypt(File src, String  dest, int type) throws IOException {
        OutputStream os = null;
        FileInputStream in = null;
        FileOutputStream fos = null;

        File encryptFile = new File(dest);
        try {
            if (!encryptFile.exists()) {
                encryptFile.createNewFile();
            }
            // An empty source leaves dest as created, with no IV header and no ciphertext.
            if(src.length() <= 0) {
                return encryptFile;
            }
            in = new FileInputStream(src);
            fos = new FileOutputStream(encryptFile);
            os = encryptStream(fos, type);
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = in.read(buf, 0, buf.length)) != -1) {
                os.write(buf, 0, len);
            }
        } catch (IOException e) {
            RoutineLog.d(TAG, "decrypt : IOException");
            throw e;
        }catch (Exception e) {
            RoutineLog.d(TAG, "decrypt : Exception");
            throw new IOException(e);
        } finally {
            if(in != null) in.close();
            // Closing the cipher stream finishes the cipher and writes the last padded block;
            // until then the output lacks its final bytes.
            if(os != null) os.close();
            if(fos != null) fos.close();
        }
        return encryptFile;
    }

    public static OutputStream encryptStream(OutputStream os, int type) throws Exception {
        // For AES the block size is 16, so the IV is 16 bytes. With type 1 the header grows to 32
        // bytes (IV, then salt) before the ciphertext.
        byte[] iv = new byte[mCipher.getBlockSize()];
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        // The IV and salt are written unencrypted, ahead of the cipher stream, so decryptStream
        // can read them back in the same order.
        os.write(iv);

        if(type == 1){
            mSalt = generateEncryptSalt();
            os.write(mSalt);
            secretKey = generatePBKDF2SecretKey();
        }else{
            secretKey = generateSHA256SecretKey();
        }
        
        mCipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
        return new CipherOutputStream(os, mCipher);
    }

    /**
     * Reverses encrypt: reads the header and ciphertext from is and writes the plain bytes to
     * dest. It also closes is, so the caller gives up that stream.
     */
    public static File decrypt(InputStream is, String  dest, int type) throws IOException {
        InputStream in = null;
        OutputStream fos = null;

        File decryptFile = new File(dest);
        try {
            if (!decryptFile.exists()) {
                decryptFile.createNewFile();
            }

            in = decryptStream(is, type);
            fos = new FileOutputStream(decryptFile);

            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = in.read(buf, 0, buf.length)) != -1) {
                fos.write(buf, 0, len);
            }
        }catch (IOException e) {
            RoutineLog.d(TAG, "decrypt : IOException");
            throw e;
        } catch (Exception e) {
            RoutineLog.d(TAG, "decrypt : Exception");
            throw new IOException(e);
        } finally {
            if(in != null) in.close();
            if(fos != null) fos.close();
            if(is != null) is.close();
        }
        return decryptFile;
    }

    public static InputStream decryptStream(InputStream is, int type) throws Exception {
        // Header reads must match the layout encryptStream writes: the IV first, then the 16-byte
        // salt for type 1, before any ciphertext is read.
        byte[] iv = new byte[mCipher.getBlockSize()];
        is.read(iv);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

        if(type == 1){
            mSalt = new byte[16];
            is.read(mSalt);
            secretKey = generatePBKDF2SecretKey();
        }else{
            secretKey = generateSHA256SecretKey();
        }

        mCipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
        return new CipherInputStream(is, mCipher);
    }
}
