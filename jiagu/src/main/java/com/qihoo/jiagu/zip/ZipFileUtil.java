/*
 * Reads the first bytes of a zip entry or a plain file and renders them as lowercase hex, and also
 * undoes a two-key character XOR. readEntryChecksum and readFileHeaderHex both format through
 * toHexString; the zip path first goes through readEntryBytes, which scans entries in order and
 * stops at the first name that ends with the given suffix. Most failures come back as null instead
 * of an exception; a blank zip path or a zero byte count throws.
 */
package com.qihoo.jiagu.zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.http.util.TextUtils;

import com.qihoo.jiagu.bean.category.CategoryNode;
import com.qihoo.jiagu.support.text.TextCipher;

public class ZipFileUtil {
	public static final String EMPTY_PREFIX = "";
	public static final String EMPTY_SUFFIX = "";


	/**
	 * 读取zip包中名称以entryName结尾的条目的前readBytes个字节
	 */
	private static byte[] readEntryBytes(String zipFile, String entryName,int readBytes) {
		if (TextUtils.isEmpty(zipFile) || readBytes == 0)
			throw new RuntimeException(CategoryNode.decryptText(""));
		ZipFile zip = null;
		InputStream in = null;
		byte[] buffer = new byte[readBytes];

		try {
			zip = new ZipFile(zipFile);
			Enumeration<?> zipEntries = zip.entries();
			if (zipEntries == null){
				return null;
			}


			while (zipEntries.hasMoreElements()) {
				ZipEntry entry = ((ZipEntry) zipEntries.nextElement());
				in = zip.getInputStream(entry);
				if (in == null){
					return null;
				}

				String name = entry.getName();
				if (name == null){
					return null;
				}

				// Suffix match, so the first entry in enumeration order wins when several names
				// end the same way.
				if (name.endsWith(entryName)) {
					in.read(buffer);

					return buffer;
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				if (zip != null)
					zip.close();
				if (in != null)
					in.close();
			} catch (IOException ex) {
			}
		}
		// Reached when no entry matches or when an exception was caught and printed.
		return null;
	}

	/**
	 * zip包中指定条目前8字节的16进制表示
	 */
	public static String readEntryChecksum(String zipPath, String soName) {
		byte buff[] = readEntryBytes(zipPath, soName, 8);
		if (buff == null){
			return null;
		}

		// An 8-byte buffer yields 16 hex characters.
		return toHexString(buff,buff.length);
	}

	private final static String toHexString(byte[] buff,int length){
		StringBuilder ret = new StringBuilder();
		if (buff != null && buff.length > 0) {
			for (int i = 0; i < buff.length; i++) {
				int b = buff[i];
				// Masking with 0xFF keeps negative bytes positive, so (byte)-1 becomes "ff" rather
				// than a sign-extended value.
				String v = Integer.toHexString(b & 0xFF);
				if (v.length() < 2) {
					ret.append(0);
				}
				ret.append(v);
				// Stops after length bytes even if the buffer is longer.
				if (i == length - 1) {
					break;
				}
			}
			return ret.toString();
		}
		return null;
	}

	/**
	 * 获取文件头8字节的16进制表示
	 */
	public final static String readFileHeaderHex(File odexFile){
		byte[] header = new byte[8];
		String headerStr = null;
		FileInputStream fi = null;
		try {
			fi = new FileInputStream(odexFile);
			fi.read(header);
			headerStr = toHexString(header, 8);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (fi != null) {
				try {
					fi.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		return headerStr;
	}

	/**
	 * 从末尾起交替以0x3a、0x7b异或每个字符
	 */
	public static  String decodeXorString(String src) {
		int len = src.length();
		char[] dest = new char[len];
		// Walks from the end in pairs: for length 3, index 2 is XORed with 0x3a, index 1 with
		// 0x7b, and index 0 with 0x3a.
		while (--len >= 0) {
			 dest[len] = (char)((int)src.charAt(len) ^ 0x3a);
			if (--len < 0) {
				break;
			}
			dest[len] = (char)((int)src.charAt(len) ^ 0x7b);
		}
		String rv = new String(dest);
		return rv;
	}


	public static void main(String[] args) throws Exception{
		System.out.println(TextCipher.decrypt(""));
	}

}
