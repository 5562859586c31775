package com.ralreno.jcfx.error;

/**
 * Stand-in for the service framework's error base class: builds an error code from its five
 * segments.
 */
public class AppError {

    public static String getErrorCode(String sysCode, String subSysCode, String moduleCode,
            String opCode, String seq) {
        return sysCode + subSysCode + moduleCode + opCode + seq;
    }
}
