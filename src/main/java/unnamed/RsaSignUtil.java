/*
 * RSA helpers using SHA1WithRSA over the UTF-8 bytes of a string, with keys and signatures passed
 * as Base642 text. sign takes a PKCS#8 private key and returns the encoded signature, or null when
 * anything throws. verifySignature takes an X.509 public key and returns 1 on a match, 0 on a
 * mismatch and -1 when decoding or setup throws, so callers can tell a bad signature from unusable
 * input.
 */
package unnamed;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

public class RsaSignUtil
{
    private static final String KEY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1WithRSA";
    private static final String CHARSET = "UTF-8";

	public static int verifySignature(String pubKey, String signature, String signData) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(
                    Base642.decode(pubKey));
            PublicKey publicKey = keyFactory
                    .generatePublic(x509EncodedKeySpec);

            Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
            sig.initVerify(publicKey);
            sig.update(signData.getBytes(CHARSET));
            boolean result = sig.verify(Base642.decode(signature));

            return result ? 1 : 0;
        } catch (Exception e) {

        }
        // Malformed keys, bad encodings and unsupported algorithms all end here as -1 with nothing
        // logged.
        return -1;
    }

	public static String sign(String content, String privateKey)
    {
        try {

            // A null privateKey throws NullPointerException here, which the catch turns into a
            // null result.
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec5 = new PKCS8EncodedKeySpec(Base642.decode(privateKey.toString()));

            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);

            PrivateKey privateKey2 = keyFactory.generatePrivate(pkcs8EncodedKeySpec5);

            Signature signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(privateKey2);
            signature.update(content.getBytes(CHARSET));
            byte[] signed = signature.sign();

            String singStr = Base642.encode(signed);

            return singStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
