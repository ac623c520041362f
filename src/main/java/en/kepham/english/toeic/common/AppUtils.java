package en.kepham.english.toeic.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Static helpers shared by the screens and the data layer.
 */
public class AppUtils {

	/**
	 * The AES key for CryptoHelper: the MD5 digest (16 bytes) of the key string as it is written.
	 */
	public static byte[] deriveKey(String key) {
		try {
			return MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Category names are stored as Base64 text.
	 */
	public static String decodeName(String text) {
		return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
	}

	public static String decodeTitle(String text) {
		return decodeName(text);
	}

	/**
	 * The strings the code hides are not decoded here: these hand their input back unchanged.
	 */
	public static String decryptString(String text) {
		return text;
	}

	public static String base64Decode(String text) {
		return text;
	}

	public static String reverseBase64Decode(String text) {
		return text;
	}
}
