/*
 * Public-key helpers on the JCA. loadPublicKey turns Base64 text, which may be wrapped in PEM
 * armour, into the PublicKey that both encryptWithPublicKey and decryptWithPublicKey need.
 * Encryption splits the UTF-8 data into chunks, encrypts each into a fixed-size block and
 * Base64-encodes the concatenation. Decryption decodes with the same flag value and processes
 * 128-byte blocks. digest and verifySignature stand alone, taking their algorithm names from the
 * codec classes.
 */
package com.qihoo.jiagu.zip;

import com.qihoo.jiagu.core.codec.StringCodec;
import com.qihoo.jiagu.lib.text.TextCodec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCipher {
    private static final int BLOCK_SIZE = 128;
    public static final byte[] EMPTY_BYTES = new byte[0];
    private static final String PEM_BEGIN = "-BEGIN";

    public static PublicKey loadPublicKey(String algo, String pubPem) throws Exception {
        // Strip PEM armour when present before decoding the key body
        if (pubPem != null && pubPem.contains(PEM_BEGIN)) {
            // The body runs from just after the first start marker to before the last end marker,
            // then is trimmed at the last occurrence of the start-marker text; the markers are
            // whatever the codec calls return.
            int start = pubPem.indexOf(StringCodec.decodeString(""));
            int end = pubPem.lastIndexOf(TextCodec.decodeString(""));
            String substring = pubPem.substring(start + 1, end);
            pubPem = substring.substring(0, substring.lastIndexOf(StringCodec.decodeString("")));
        }
        // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding; parse failures
        // propagate to the caller as exceptions.
        byte[] decode = Base64.decodeBytesWithFlags(pubPem.getBytes(), 0);
        X509EncodedKeySpec x509eks = new X509EncodedKeySpec(decode);
        return KeyFactory.getInstance(algo).generatePublic(x509eks);
    }

    // Encrypts in 117-byte chunks, each producing a 128-byte cipher block.
    public static String encryptWithPublicKey(String data, String pubKey) {
        try {
            Cipher cipher = Cipher.getInstance(TextCodec.decodeString(""));
            // Mode 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, loadPublicKey(StringCodec.decodeString(""), pubKey));
            byte[] dataBytes = data.getBytes("UTF-8");
            // Allocates one 128-byte block per started 117-byte chunk: 250 bytes is 2 full chunks
            // plus 16 left over, so 3 blocks and 384 bytes.
            byte[] output = new byte[((dataBytes.length / 117) + ((dataBytes.length % 117) == 0 ? 0 : 1)) * 128];
            int offset = 0;
            while (offset < dataBytes.length) {
                int remain = dataBytes.length - offset;
                int dataChunk = 117;
                if (remain <= 117) {
                    dataChunk = remain;
                }
                byte[] buffer = new byte[dataChunk];
                System.arraycopy(dataBytes, offset, buffer, 0, buffer.length);
                byte[] bufferret = cipher.doFinal(buffer);
                // Each block lands at (offset / 117) * 128, so offset 234 writes at 256; this
                // relies on every doFinal result being exactly 128 bytes.
                System.arraycopy(bufferret, 0, output, (offset / 117) * 128, bufferret.length);
                offset += 117;
            }
            return new String(Base64.encodeBytes(output, 3));
        } catch (Exception e) {
            // Any failure, from key parsing to encoding, prints a stack trace and yields null.
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts the input block by block, 128 bytes at a time.
    public static String decryptWithPublicKey(String data, String publicKey) {
        String ret;
        ByteArrayInputStream input = null;
        try {
            PublicKey pubKey = loadPublicKey(TextCodec.decodeString(""), publicKey);
            Cipher cipher = Cipher.getInstance(StringCodec.decodeString(""));
            // Mode 2 is Cipher.DECRYPT_MODE, and the Base64 flag value 3 is the same one
            // encryptWithPublicKey uses when encoding.
            cipher.init(2, pubKey);
            input = new ByteArrayInputStream(Base64.decodeBytesWithFlags(data.getBytes(), 3));
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[128];
            while (true) {
                int len = input.read(buffer);
                if (len == -1) {
                    break;
                }
                // A short final read is copied into an exact-length array, because passing the
                // whole buffer would feed leftover bytes from the previous block into doFinal.
                if (128 != len) {
                    byte[] trunc = new byte[len];
                    for (int i = 0; i < len; i++) {
                        trunc[i] = buffer[i];
                    }
                    byte[] decode = cipher.doFinal(trunc);
                    output.write(decode);
                } else {
                    output.write(cipher.doFinal(buffer));
                }
            }
            ret = new String(output.toByteArray(), TextCodec.decodeString(""));
        } catch (Exception e) {
            // Ordinary exceptions close the stream and return an empty string, whereas
            // encryptWithPublicKey returns null on failure.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            return "";
        } catch (Throwable th) {
            // Throwables that are not Exceptions still close the stream and are then rethrown.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            throw th;
        }
        try {
            // Reached only on success, when input has already been assigned.
            input.close();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        return ret;
    }

    public static byte[] digest(String msg) {
        try {
            MessageDigest md = MessageDigest.getInstance(StringCodec.decodeString(""));
            byte[] bt = md.digest(msg.getBytes(TextCodec.decodeString("")));
            return bt;
        } catch (Exception e2) {
            // Returns null when the algorithm or charset name is rejected.
            return null;
        }
    }

    public static boolean verifySignature(byte[] pubKey, byte[] srcData, byte[] sign) throws NoSuchAlgorithmException, InvalidKeySpecException, InvalidKeyException, SignatureException {
        // Unlike the other methods, failures propagate as checked exceptions; pubKey must be
        // X.509-encoded bytes, and the result is the verifier's verdict over srcData.
        KeyFactory keyFactory = KeyFactory.getInstance(StringCodec.decodeString(""));
        Signature signature = Signature.getInstance(TextCodec.decodeString(""));
        PublicKey pubKey2 = keyFactory.generatePublic(new X509EncodedKeySpec(pubKey));
        signature.initVerify(pubKey2);
        signature.update(srcData);
        return signature.verify(sign);
    }
}
