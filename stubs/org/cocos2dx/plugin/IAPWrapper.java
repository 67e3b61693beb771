package org.cocos2dx.plugin;

import android.util.Log;

/**
 * Stand-in for the game engine's plug-in layer, where pay results are handed to the game: it logs them.
 */
public class IAPWrapper {
	public static void onPayResult(InterfaceIAP adapter, int code, String msg) {
		Log.i("IAPWrapper", adapter.getClass().getSimpleName() + " " + code + " " + msg);
	}
}
