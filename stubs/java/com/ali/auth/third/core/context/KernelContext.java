// Stand-in for the Alibaba Baichuan sign-in SDK (not served by the registries here): com.ali.auth.third.core.context.KernelContext.
// The application sets context in its onCreate.
package com.ali.auth.third.core.context;

import android.content.Context;

public class KernelContext {

    public static Context context;

    public static Context getApplicationContext() {
        return context;
    }
}
