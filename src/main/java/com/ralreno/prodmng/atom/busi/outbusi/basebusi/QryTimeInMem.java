/*
 * Computes a timestamp string in yyyyMMddHHmmss form by taking a stored 14-character base time and
 * shifting it by optional year, month, day, hour, minute and second offsets. The base time is set
 * once at construction (the current time, or a given string) and can be replaced with SetBaseTime.
 * Each DealTime call re-parses that base, so the offsets never accumulate between calls. The
 * result comes back in a new map under TIME_OUT.
 */
package com.ralreno.prodmng.atom.busi.outbusi.basebusi;

import com.ralreno.jcf.core.exception.BusiException;
import com.ralreno.prodmng.base.ProdSvcError;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class QryTimeInMem {

    /**
     * Must be exactly 14 digits in yyyyMMddHHmmss layout for DealTime to accept it.
     */
    private String sBaseTime = null;

    public QryTimeInMem() {

        /**
         * 取当前时间
         */
        SimpleDateFormat SimpleT = new SimpleDateFormat("yyyyMMddHHmmss");
        // Uses the default time zone, so the base reflects local wall-clock time.
        Calendar cal = Calendar.getInstance();
        sBaseTime = SimpleT.format(cal.getTime());

    }


    /**
     * Stores the string unchecked; a bad value only fails later when DealTime validates and parses
     * it.
     */
    public QryTimeInMem(String sBaseTime) {
        this.sBaseTime = sBaseTime;

    }

    public void SetBaseTime(String sBaseTime) {
        this.sBaseTime = sBaseTime;

    }


    public String GetBaseTime() {
        return this.sBaseTime;
    }

    /**
     * inParam must not be null; each offset key is optional, and its value may be any object whose
     * toString is an integer, negative to go back.
     */
    public Map DealTime(Map inParam) {

        // Both the null case and the wrong-length case raise the same error code and message.
        if (sBaseTime == null) {
            throw new BusiException(ProdSvcError.getErrorCode("0000", "15009"), "获取时间失败！");
        }

        if (sBaseTime.length() != 14) {
            throw new BusiException(ProdSvcError.getErrorCode("0000", "15009"), "获取时间失败！");
        }

        Map Out = new HashMap();

        Calendar Cal = Calendar.getInstance();
        // Clearing first zeroes the milliseconds and other fields that the six-argument set below
        // leaves untouched.
        Cal.clear();

        // A non-numeric part makes Integer.valueOf throw NumberFormatException. Calendar is
        // lenient by default, so an out-of-range part such as minute 75 rolls over into the next
        // hour instead of failing.
        Cal.set(
                //年
                Integer.valueOf(sBaseTime.substring(0, 4)).intValue(),
                //月
                Integer.valueOf(sBaseTime.substring(4, 6)).intValue() - 1,
                //日
                Integer.valueOf(sBaseTime.substring(6, 8)).intValue(),
                //时
                Integer.valueOf(sBaseTime.substring(8, 10)).intValue(),
                //分
                Integer.valueOf(sBaseTime.substring(10, 12)).intValue(),
                //秒
                Integer.valueOf(sBaseTime.substring(12, 14)).intValue()
        );

        SimpleDateFormat SimpleT = new SimpleDateFormat("yyyyMMddHHmmss");

        // Offsets are applied largest unit first, and the order matters: from the 31st, ADD_MON=1
        // into a 30-day month clamps to the 30th, and a following ADD_DAY=1 then gives the 1st of
        // the month after.
        if (inParam.get("ADD_YEAR") != null) {
            Cal.add(Calendar.YEAR, Integer.valueOf(inParam.get("ADD_YEAR").toString()));

        }

        // The month from the string is 1-based but Calendar months start at 0, so the set above
        // takes it less 1, and the month add is just ADD_MON.
        if (inParam.get("ADD_MON") != null) {
            Cal.add(Calendar.MONTH, Integer.valueOf(inParam.get("ADD_MON").toString()));
        }

        if (inParam.get("ADD_DAY") != null) {
            Cal.add(Calendar.DATE, Integer.valueOf(inParam.get("ADD_DAY").toString()));

        }


        if (inParam.get("ADD_HOURS") != null) {
            // Calendar.HOUR in add shifts by whole hours, just as HOUR_OF_DAY would.
            Cal.add(Calendar.HOUR, Integer.valueOf(inParam.get("ADD_HOURS").toString()));

        }

        if (inParam.get("ADD_MINUTE") != null) {
            Cal.add(Calendar.MINUTE, Integer.valueOf(inParam.get("ADD_MINUTE").toString()));

        }

        if (inParam.get("ADD_SECOND") != null) {
            Cal.add(Calendar.SECOND, Integer.valueOf(inParam.get("ADD_SECOND").toString()));

        }

        // Formats with the same pattern as the input, so the output can be fed back in as a new
        // base time.
        Out.put("TIME_OUT", SimpleT.format(Cal.getTime()));

        return Out;
    }
}
