// Stand-in for the Cocos2d-x engine's bridge to the game's script: with no script engine here, it
// logs each script, so that a run shows what reached the game.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", script);
    }
}
