package com.ralreno.ordersvc.common.atom.impl;

import com.ralreno.common.CrossEntity;
import com.ralreno.jcfx.dt.MBean;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the order service's bill-day query (qryBillDayCalQry), a server of the larger
 * system. A user's bill day comes from the system property billday.ID_NO: "10", or "10,20" while a
 * change to day 20 is pending; anyone without one has bill day 1. The reply is computed from
 * BUSI_INFO.BASE_TIME: EFF_DATE starts the bill cycle that holds it, PUR_EFF_DATE the next one.
 */
public class BillDayCalQryAoSvc implements CrossEntity.Service {

    public Map call(MBean in) {
        Map busiInfo = (Map) in.getBody().get("BUSI_INFO");
        String sBaseTime = busiInfo.get("BASE_TIME").toString();
        String[] billDays = System.getProperty("billday." + busiInfo.get("ID_NO"), "1").split(",");
        int iBillDayNow = Integer.parseInt(billDays[0].trim());

        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Integer.parseInt(sBaseTime.substring(0, 4)), Integer.parseInt(sBaseTime.substring(4, 6)) - 1,
                iBillDayNow);
        if (Integer.parseInt(sBaseTime.substring(6, 8)) < iBillDayNow) {
            cal.add(Calendar.MONTH, -1);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd000000");

        Map<String, Object> out = new HashMap<String, Object>();
        out.put("BILL_DAY_NOW", iBillDayNow);
        out.put("EFF_DATE", format.format(cal.getTime()));
        if (billDays.length == 1) {
            out.put("BILL_DAY_FLAG", "1");
        } else {
            out.put("BILL_DAY_FLAG", "0");
            out.put("BILL_DAY_PUR", Integer.valueOf(billDays[1].trim()));
            cal.add(Calendar.MONTH, 1);
            out.put("PUR_EFF_DATE", format.format(cal.getTime()));
        }
        return out;
    }
}
