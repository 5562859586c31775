package com.ralreno.prodmng.example;

import com.ralreno.prodmng.atom.busi.outbusi.basebusi.Dual;
import com.ralreno.prodmng.atom.busi.outbusi.basebusi.TimeRule;
import com.ralreno.prodmng.atom.busi.outbusi.combusi.CalculateDate;
import com.ralreno.prodmng.comp.busi.outbusi.BillDayBusi;

import java.util.HashMap;
import java.util.Map;

/**
 * Does the service framework's part: creates CalculateDate with its collaborators, calls
 * calculateDirect with the KEY=VALUE arguments and prints the result, for example
 * BASE_TIME=20130506113033 EFF_RULE_ID=1 EXP_RULE_ID=2. APPOINT_VALUE goes in as an Integer.
 */
public class CalculateDateExample {

    public static void main(String[] args) {
        CalculateDate calculateDate = new CalculateDate();
        calculateDate.setdual(new Dual());
        calculateDate.settimeRule(new TimeRule());
        calculateDate.setbillDayBusi(new BillDayBusi());

        Map<String, Object> inParam = new HashMap<String, Object>();
        for (String arg : args) {
            String key = arg.substring(0, arg.indexOf('='));
            String value = arg.substring(arg.indexOf('=') + 1);
            inParam.put(key, "APPOINT_VALUE".equals(key) ? (Object) Integer.valueOf(value) : value);
        }
        System.out.println(calculateDate.calculateDirect(inParam));
    }
}
