package en.kepham.english.toeic.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the database's text columns: AES in 16-byte blocks (ECB, PKCS5 padding) over Base64
 * text, with the key from AppUtils.deriveKey.
 */
public class CryptoHelper {

	public static String decrypt(byte[] key, String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
		return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
	}
}
