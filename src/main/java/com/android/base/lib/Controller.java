/*
 * Hook base class; onAdEventTracked does nothing unless overridden.
 */
package com.android.base.lib;

import java.util.Map;

public abstract class Controller {
    public void onAdEventTracked(String eventName,
                                 Map<String, String> params
    ) {
    }
}
