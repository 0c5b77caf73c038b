/*
 * Payment app key and secret, held as compile-time string constants.
 */
package com.valnoto.mmbwdyxcqll.constant;

public class PayConfig {
    /**
     * appKey
     */
    public static final String APP_KEY = "";

    /**
     * appSecret
     */
    public static final String APP_SECRET = "";
}
