package com.elvarel.app.utils;

import java.security.MessageDigest;

/**
 * MD5 Utils
 *
 */
public class MD5Utils {

    /**
     * Generates the lowercase hex MD5 of a string
     *
     * @param sInput sInput
     * @param code   charset, UTF-8 when null or empty
     * @return md5
     * @throws Exception Exception
     */
    public static String md5(String sInput, String code) throws Exception {
        if (code == null || code.length() == 0) {
            code = "UTF-8";
        }
        // An unknown charset name throws here rather than falling back to UTF-8.
        byte[] bytes = sInput.getBytes(code);
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(bytes);
        byte[] encryContext = md.digest();
        StringBuilder buf = new StringBuilder();
        for (byte element : encryContext) {

            // element & 0xff maps the signed byte to 0..255. Values below 16 get a leading zero so
            // every byte gives two chars, e.g. 0x0a gives "0a", for 32 chars in all.
            if ((element & 0xff) < 0x10) {
                buf.append("0");
            }

            buf.append(Long.toString(element & 0xff, 16));
        }

        return buf.toString().toLowerCase();
    }
}
