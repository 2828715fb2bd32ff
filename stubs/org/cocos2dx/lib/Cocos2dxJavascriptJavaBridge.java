// Stand-in for the Cocos2d-x engine's Cocos2dxJavascriptJavaBridge, for builds and tests here (not the real engine).
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> evaluated = new ArrayList<>();

    /**
     * Runs no script: logs and keeps it, unlike the engine.
     */
    public static int evalString(String script) {
        System.out.println("evalString: " + script);
        evaluated.add(script);
        return 0;
    }
}
