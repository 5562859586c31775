/*
 * Tests CalculateDate, wired the way the framework wires it, against the numbered rules. Bill days
 * come from billday.ID_NO system properties, which the order service's bill-day query reads.
 */
package com.ralreno.prodmng.atom.busi.outbusi.combusi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralreno.jcf.core.exception.BusiException;
import com.ralreno.prodmng.atom.busi.outbusi.basebusi.Dual;
import com.ralreno.prodmng.atom.busi.outbusi.basebusi.PrcData;
import com.ralreno.prodmng.atom.busi.outbusi.basebusi.TimeRule;
import com.ralreno.prodmng.base.ProdSvcError;
import com.ralreno.prodmng.comp.busi.outbusi.BillDayBusi;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Rules 1NN offset by OFFSET_UNIT N (test-rules.sql); 200 is absolute, 20991231235959.
 */
public class CalculateDateTest {

    /**
     * The base is the 6th of May 2013 at 11:30:33, and the expected dates below are derived from
     * it.
     */
    private static final String BASE_TIME = "20130506113033";

    /** Joins the components as the service framework and the example do. */
    private static CalculateDate calculateDate() {
        // The three collaborators are set before any calculation, and most tests build a fresh
        // instance.
        CalculateDate calculateDate = new CalculateDate();
        calculateDate.setdual(new Dual());
        calculateDate.settimeRule(new TimeRule());
        calculateDate.setbillDayBusi(new BillDayBusi());
        return calculateDate;
    }

    private static Map base(String key, Object value) {
        Map in = new HashMap();
        in.put("BASE_TIME", BASE_TIME);
        in.put(key, value);
        return in;
    }

    @Test
    public void calculatesEffectiveExpiryAndCancelDates() {
        Map in = base("EFF_RULE_ID", "102");
        in.put("EXP_RULE_ID", "200");
        in.put("CANCEL_RULE_ID", "106");
        Map out = calculateDate().calculateDirect(in);
        assertEquals("20130507000000", out.get("EFF_DATE"));
        // The expiry of the previous period is one second before EFF_DATE, while the absolute rule
        // 200 gives the same time for both EXP_DATE and EXP_DATE_EXP.
        assertEquals("20130506235959", out.get("EFF_DATE_EXP"));
        assertEquals("20991231235959", out.get("EXP_DATE"));
        assertEquals("20991231235959", out.get("EXP_DATE_EXP"));
        // Rule 106 adds two hours (11:30:33 becomes 13:30:33), and one second is taken off for a
        // cancel date.
        assertEquals("20130506133032", out.get("CANCEL_DATE"));
    }

    @Test
    public void offsetsByEveryUnit() {
        // Pairs each rule id with its expected EFF_DATE; rules 102 and 106 are checked in the
        // other tests.
        String[][] ruleAndEffDate = {
                {"100", "20130601000000"}, {"101", "20130606000000"}, {"103", "20130509113033"},
                {"104", "20140501000000"}, {"105", "20140506000000"}, {"107", "20130801000000"},
                {"108", "20130601000000"}, {"109", "20130601000000"}, {"110", "20130601000000"},
                {"111", "20130806000000"}, {"112", "20130606000000"}};
        for (String[] rule : ruleAndEffDate) {
            Map in = base("EFF_RULE_ID", rule[0]);
            in.put("TIME_IN", BASE_TIME);
            assertEquals("rule " + rule[0], rule[1], calculateDate().calculateDirect(in).get("EFF_DATE"));
        }
        Map appointed = base("EFF_RULE_ID", "102");
        // An appointed value of 3 with rule 102 moves the date from the 7th to the 9th (6 + 3).
        appointed.put("APPOINT_VALUE", 3);
        assertEquals("20130509000000", calculateDate().calculateDirect(appointed).get("EFF_DATE"));
    }

    @Test
    public void takesTheBillDayFromTheOrderService() {
        // User 7001 has bill day 10, so rule 100 gives the 10th of May instead of the 1st of June,
        // and the expiry is one second earlier.
        System.setProperty("billday.7001", "10");
        Map in = base("EFF_RULE_ID", "100");
        in.put("ID_NO", "7001");
        CalculateDate calculateDate = calculateDate();
        Map out = calculateDate.calculateDirect(in);
        assertEquals("20130510000000", out.get("EFF_DATE"));
        assertEquals("20130509235959", out.get("EFF_DATE_EXP"));
        // The same instance, for another product whose bill day is given with it.
        System.setProperty("billday.7003", "20");
        in.put("ID_NO", "7003");
        in.put("BILL_DAY", "20");
        assertEquals("20130520000000", calculateDate.calculateDirect(in).get("EFF_DATE"));
    }

    @Test
    public void countsMonthsFromAPendingBillDay() {
        // "10,20" means bill day 10 with a change to day 20 pending. init must come before
        // qryTimeMonth: cycle 0 returns the base unchanged, cycle 1 gives the next bill-cycle
        // start on the 10th of May, and cycle 2 gives the 20th of June under the new day.
        System.setProperty("billday.7002", "10,20");
        CalculateDate calculateDate = calculateDate();
        calculateDate.init(base("ID_NO", "7002"));
        String[] timeOut = {BASE_TIME, "20130510000000", "20130620000000"};
        for (int cycle = 0; cycle < timeOut.length; cycle++) {
            Map in = new HashMap();
            in.put("TIME_CYCLE", cycle);
            assertEquals("cycle " + cycle, timeOut[cycle], calculateDate.qryTimeMonth(in).get("TIME_OUT"));
        }
    }

    @Test
    public void refusesARuleThatIsNotThere() {
        try {
            calculateDate().calculateDirect(base("EFF_RULE_ID", "999"));
            fail("a missing rule must throw");
        } catch (BusiException e) {
            // The BusiException message starts with the error code followed by ":", so the prefix
            // check matches the code for a missing rule.
            assertTrue(e.getMessage().startsWith(ProdSvcError.getErrorCode("0000", "22002")));
        }
    }

    @Test
    public void takesTheDatabaseTimeWithoutABaseTime() {
        Map in = new HashMap();
        in.put("EFF_RULE_ID", "102");
        String tomorrow = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 86400000L));
        // Without BASE_TIME the current time is used, so rule 102 gives midnight tomorrow by the
        // JVM clock.
        assertEquals(tomorrow + "000000", calculateDate().calculateDirect(in).get("EFF_DATE"));
    }

    @Test
    public void calculatesTheDatesOfEachPriceLifecycle() {
        PrcData monthly = new PrcData();
        monthly.setEffRuleId("102");
        monthly.setExpRuleId("101");
        PrcData forever = new PrcData();
        forever.setEffRuleId("106");
        forever.setExpRuleId("200");
        Map in = new HashMap();
        in.put("OPT_TIME", BASE_TIME);
        // CalPrcDate writes the calculated dates back into each PrcData, counted from OPT_TIME.
        // Rule 101 ends the monthly price on the 5th of June at 23:59:59, one second before the
        // 6th of June, and rule 106 starts the other price two hours later with no second taken
        // off.
        calculateDate().CalPrcDate(in, Arrays.asList(monthly, forever));
        assertEquals("20130507000000", monthly.getCalEffDate());
        assertEquals("20130605235959", monthly.getCalExpDate());
        assertEquals("20130506133033", forever.getCalEffDate());
        assertEquals("20991231235959", forever.getCalExpDate());
    }
}
