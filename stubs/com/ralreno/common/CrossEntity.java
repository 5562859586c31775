package com.ralreno.common;

import com.ralreno.jcfx.dt.MBean;
import com.ralreno.ordersvc.common.atom.impl.BillDayCalQryAoSvc;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the service framework's base of components that call other services: callService
 * runs the service registered under the interface name in this process and returns its reply body.
 */
public class CrossEntity {

    /**
     * A service of the larger system that callService can reach.
     */
    public interface Service {
        Map call(MBean in);
    }

    private static final Map<String, Service> SERVICES = new HashMap<String, Service>();

    static {
        SERVICES.put("com_ralreno_ordersvc_common_atom_inter_IBillDayCalQryAoSvc_qryBillDayCalQry",
                new BillDayCalQryAoSvc());
    }

    public Map callService(String interfaceName, MBean in) {
        Service service = SERVICES.get(interfaceName);
        if (service == null) {
            throw new IllegalArgumentException("no service named " + interfaceName);
        }
        return service.call(in);
    }
}
