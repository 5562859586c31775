/*
 * Looks up one time rule through the inherited baseDao using the
 * PD_TIMERULE_DICT.qryTimeRuleByRuleId statement with the caller's map as parameters.
 */
package com.ralreno.prodmng.atom.busi.outbusi.basebusi;

import com.ralreno.common.LocalEntity;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeRule extends LocalEntity {

    private final static Logger logger = LoggerFactory.getLogger(TimeRule.class);

    public Map query(Map inmap) {
        logger.debug("qryTimeRuleByRuleId >>>>>>>>>>>>>>>>>>>>>>>" + inmap.toString());
        Map outMap = (Map) baseDao.queryForObject("PD_TIMERULE_DICT.qryTimeRuleByRuleId", inmap);
        // No matching row gives an empty map rather than null, so callers can read keys without a
        // null check.
        if (outMap == null) {
            outMap = new HashMap();
        }
        logger.debug("返回的bean>>>>>>>>>>>>>>>>>>>>>>" + outMap.toString());
        return outMap;
    }

}
