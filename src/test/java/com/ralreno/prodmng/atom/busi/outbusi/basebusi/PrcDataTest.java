/*
 * Checks the keys and empty defaults that PrcData.toJson exports, that toString equals the
 * exported map's text, and that clone copies the fields but shares the attribute-limit map.
 */
package com.ralreno.prodmng.atom.busi.outbusi.basebusi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class PrcDataTest {

    @Test
    public void exportsAndClonesThePriceRecord() {
        PrcData prcData = new PrcData();
        prcData.setProdPrcId("P1001");
        prcData.setCalEffDate("20130507000000");
        prcData.setproddesc("monthly plan");
        prcData.setmempriority(3L);

        // The keys follow their own spelling, not the setters' names: calEffDate goes out as
        // EFF_DATE and proddesc as PORD_DESC.
        Map json = prcData.toJson();
        assertEquals("P1001", json.get("PROD_PRCID"));
        assertEquals("20130507000000", json.get("EFF_DATE"));
        assertEquals("monthly plan", json.get("PORD_DESC"));
        assertEquals(Long.valueOf(3), json.get("MEM_PRIORITY"));
        // A name that was never set goes out as an empty string, but the limit list has no key at
        // all until it is set.
        assertEquals("", json.get("PROD_NAME"));
        assertFalse(json.containsKey("PRCATTR_LIMT_LIST"));
        assertEquals(json.toString(), prcData.toString());

        HashMap<String, Object> limits = new HashMap<String, Object>();
        limits.put("ATTR", "1");
        prcData.setprcattrlimit(limits);
        Map limitsOut = (Map) prcData.toJson().get("PRCATTR_LIMT_LIST");
        assertEquals(limits, limitsOut);
        // The exported limits are equal in content but are held in another map object.
        assertNotSame(limits, limitsOut);

        // Changing the copy's id leaves the original alone, yet the limit map is the same object
        // in both.
        PrcData copy = prcData.clone();
        copy.setProdPrcId("P2002");
        assertEquals("P1001", prcData.getProdPrcId());
        assertEquals("20130507000000", copy.getCalEffDate());
        assertSame(limits, copy.getprcattrlimit());
    }
}
