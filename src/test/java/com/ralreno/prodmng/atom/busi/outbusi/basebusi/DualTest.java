/*
 * Runs each qryTime* query of Dual on one input map, 2013-01-30 11:30:33 with a cycle of 1, so the
 * expected results differ only in unit and truncation.
 */
package com.ralreno.prodmng.atom.busi.outbusi.basebusi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class DualTest {

    @Test
    public void shiftsTheTimeInTheDatabase() {
        Dual dual = new Dual();
        Map in = new HashMap();
        in.put("TIME_IN", "20130130113033");
        in.put("TIME_CYCLE", 1);
        // The natural-day query truncates to midnight, but the logic-day query on the next line
        // keeps the time of day.
        assertEquals("20130131000000", dual.qryTimeNaturalDay(in).get("TIME_OUT"));
        assertEquals("20130131113033", dual.qryTimeLogicDay(in).get("TIME_OUT"));
        assertEquals("20130201000000", dual.qryTimeNaturalMonth(in).get("TIME_OUT"));
        assertEquals("20130201000000", dual.qryTimePureNaturalMonth(in).get("TIME_OUT"));
        // The logic month gives the 28th of February at midnight, while qryTimeAddMonth keeps
        // 11:30:33.
        assertEquals("20130228000000", dual.qryTimeLogicMonth(in).get("TIME_OUT"));
        assertEquals("20140101000000", dual.qryTimeNaturalYear(in).get("TIME_OUT"));
        assertEquals("20140130000000", dual.qryTimeLogicYear(in).get("TIME_OUT"));
        assertEquals("20130130123033", dual.qryTimeHour(in).get("TIME_OUT"));
        assertEquals("20130228113033", dual.qryTimeAddMonth(in).get("TIME_OUT"));
        assertEquals("20130131113033", dual.qryLastDay(in).get("TIME_OUT"));
        assertEquals("20130130113034", dual.qryTimeAdd(in).get("TIME_OUT"));
        assertEquals("20130130113032", dual.qryTimeMinus(in).get("TIME_OUT"));
        // BILL_DAY is added last because the natural-month asserts above expect the 1st; with it,
        // the natural month gives the 15th.
        in.put("BILL_DAY", "15");
        assertEquals("20130215000000", dual.qryTimeNaturalMonth(in).get("TIME_OUT"));
        // The current time cannot be fixed in advance, so only its fourteen-digit shape is
        // checked.
        assertTrue(dual.qryTimeNow().get("TIME_OUT").toString().matches("\\d{14}"));
    }
}
