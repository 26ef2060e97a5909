/*
 * Shared integer error codes: eleven negative values between -101 and -113, skipping -106 and
 * -107, plus the HTTP 401 status.
 */
package com.qihoo.jiagu.bean.model;

public interface ErrorCodes {
    int ERROR_CODE_NEG_102 = -102;
    int ERROR_CODE_NEG_104 = -104;
    int ERROR_CODE_NEG_108 = -108;
    int ERROR_CODE_NEG_105 = -105;
    int ERROR_CODE_NEG_111 = -111;
    int ERROR_CODE_NEG_112 = -112;
    int ERROR_CODE_NEG_103 = -103;
    int ERROR_CODE_NEG_109 = -109;
    int ERROR_CODE_NEG_110 = -110;
    int HTTP_UNAUTHORIZED = 401;

    int ERROR_CODE_NEG_113 = -113;


    int ERROR_CODE_NEG_101 = -101;
}
