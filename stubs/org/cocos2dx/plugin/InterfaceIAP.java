package org.cocos2dx.plugin;

import java.util.Hashtable;

/**
 * Stand-in for the game engine's in-app-purchase plug-in protocol: the calls the engine makes.
 */
public interface InterfaceIAP {
	void configDeveloperInfo(Hashtable<String, String> cpInfo);

	void payForProduct(Hashtable<String, String> cpInfo);

	void setDebugMode(boolean debug);

	String getSDKVersion();

	String getPluginVersion();
}
