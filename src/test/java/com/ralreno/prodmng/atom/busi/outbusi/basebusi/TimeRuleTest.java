/*
 * Reads TIME rules by RULE_ID: an offset rule gives its type, unit and cycle, rule 200 gives an
 * absolute Date, and an unknown id gives an empty map.
 */
package com.ralreno.prodmng.atom.busi.outbusi.basebusi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class TimeRuleTest {

    private static Map rule(String ruleId) {
        Map in = new HashMap();
        in.put("RULE_ID", ruleId);
        return new TimeRule().query(in);
    }

    @Test
    public void readsTheRuleOrNothing() {
        Map offset = rule("106");
        assertEquals("0", offset.get("RULE_TYPE"));
        assertEquals("6", offset.get("OFFSET_UNIT"));
        // compareTo is used because BigDecimal.equals would also compare the scale.
        assertEquals(0, new BigDecimal(2).compareTo((BigDecimal) offset.get("OFFSET_CYCLE")));
        assertTrue(rule("200").get("ABS_TIME") instanceof Date);
        assertTrue(rule("999").isEmpty());
    }
}
