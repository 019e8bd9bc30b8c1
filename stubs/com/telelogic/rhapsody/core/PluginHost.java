package com.telelogic.rhapsody.core;

import com.ibm.rhapsody.andyl.SetGraphicalProperties_Plugin;

/**
 * Example that plays the modelling tool's part for the plugin, and no more: it loads the plugin,
 * initialises it with the running application, then picks its menu item.
 */
public class PluginHost {

	public static void main(String[] args){
		IRPApplication app = RhapsodyAppServer.getActiveRhapsodyApplication();
		SetGraphicalProperties_Plugin plugin = new SetGraphicalProperties_Plugin();
		plugin.RhpPluginInit(app);
		plugin.OnMenuItemSelect("Set Graphical Properties");
	}

}
