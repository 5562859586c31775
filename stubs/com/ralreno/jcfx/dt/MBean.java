package com.ralreno.jcfx.dt;

import java.util.Map;

/**
 * Stand-in for the service framework's request envelope: it carries the request body.
 */
public class MBean {

    private Map body;

    public void setBody(Map body) {
        this.body = body;
    }

    public Map getBody() {
        return body;
    }
}
