/*
 * Tests DualInMem, which answers the qryTime*M queries from a base time kept in the object and
 * changed with setBaseTime, and shows that QryTimeInMem refuses a base time that is not fourteen
 * characters long.
 */
package com.ralreno.prodmng.atom.busi.outbusi.basebusi;

import static org.junit.Assert.assertEquals;

import com.ralreno.jcf.core.exception.BusiException;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class DualInMemTest {

    /**
     * Builds a map that holds only TIME_CYCLE; some callers pass an Integer and others a String.
     */
    private static Map cycle(Object timeCycle) {
        Map in = new HashMap();
        in.put("TIME_CYCLE", timeCycle);
        return in;
    }

    @Test
    public void shiftsTheBaseTimeInMemory() {
        DualInMem dual = new DualInMem("20130506113033");
        Map billMonth = cycle(1);
        billMonth.put("BILL_DAY", "8");
        // With a cycle of 1 and BILL_DAY 8, the base of the 6th of May gives midnight on the 8th
        // of June.
        assertEquals("20130608000000", dual.qryTime0M(billMonth).get("TIME_OUT"));
        assertEquals("20130601000000", dual.qryTime0M(cycle("1")).get("TIME_OUT"));
        assertEquals("20130606000000", dual.qryTime1M(cycle(1)).get("TIME_OUT"));
        assertEquals("20130504000000", dual.qryTime2M(cycle(-2)).get("TIME_OUT"));
        assertEquals("20150101000000", dual.qryTime4M(cycle(2)).get("TIME_OUT"));
        // A cycle of 14 adds 14 hours and keeps the minutes and seconds: 11:30:33 becomes 01:30:33
        // on the next day.
        assertEquals("20130507013033", dual.qryTime6M(cycle(14)).get("TIME_OUT"));
        assertEquals("20130506113034", dual.qryTimeAddM(new HashMap()).get("TIME_OUT"));
        assertEquals("20130506113032", dual.qryTimeMinusM(new HashMap()).get("TIME_OUT"));
        // The later queries read the new base, so adding one second carries into the next year.
        dual.setBaseTime("20131231235959");
        assertEquals("20140101000000", dual.qryTimeAddM(new HashMap()).get("TIME_OUT"));
    }

    @Test
    public void keepsTheMonthOnItsLastDays() {
        assertEquals("20130330235959", new DualInMem("20130331000000").qryTimeMinusM(new HashMap()).get("TIME_OUT"));
        DualInMem dual = new DualInMem("20130131113033");
        // One month after the 31st of January gives the 28th of February, so the month does not
        // spill into March.
        assertEquals("20130228000000", dual.qryTime1M(cycle(1)).get("TIME_OUT"));
        assertEquals("20130101000000", dual.qryTime0M(cycle(0)).get("TIME_OUT"));
    }

    @Test(expected = BusiException.class)
    public void refusesABaseTimeThatIsNotFourteenLong() {
        new QryTimeInMem("201305061130").DealTime(new HashMap());
    }
}
