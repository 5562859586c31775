/*
 * Passes a billing-day query to a named remote service and returns that service's result map.
 */
package com.ralreno.prodmng.comp.busi.outbusi;

import com.ralreno.common.CrossEntity;
import com.ralreno.jcfx.dt.MBean;

import java.util.Map;

public class BillDayBusi extends CrossEntity {
	public Map qryBillDayByIdNo(Map inParam){
		MBean inbean=new MBean();
		// The caller's map is set as the request body.
		inbean.setBody(inParam);
		String interfaceName="com_ralreno_ordersvc_common_atom_inter_IBillDayCalQryAoSvc_qryBillDayCalQry";
		return this.callService(interfaceName, inbean);
	}
	
	
}
