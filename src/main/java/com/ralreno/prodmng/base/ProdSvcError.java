/*
 * Builds error codes from three fixed prefix segments plus the caller's operation code and
 * sequence.
 */
package com.ralreno.prodmng.base;

import com.ralreno.jcfx.error.AppError;

/**
 * 错误信息处理类
 */
public class ProdSvcError extends AppError {

   public static String getErrorCode(String opCode, String seq) {    
        return AppError.getErrorCode("100", "11", "104", opCode, seq);
    }

}
