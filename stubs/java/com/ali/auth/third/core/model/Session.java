// Stand-in for the Alibaba Baichuan sign-in SDK (not served by the registries here): com.ali.auth.third.core.model.Session.
package com.ali.auth.third.core.model;

public class Session {

    public String topAccessToken;
}
