package com.telelogic.rhapsody.core;

/**
 * Stand-in for the base class of the modelling tool's plugins: the callbacks the tool makes.
 */
public abstract class RPUserPlugin {

	public abstract void RhpPluginInit(IRPApplication rpyApplication);

	public abstract void RhpPluginInvokeItem();

	public abstract void OnMenuItemSelect(String menuItem);

	public abstract void OnTrigger(String trigger);

	public abstract boolean RhpPluginCleanup();

	public abstract void RhpPluginFinalCleanup();

	public void RhpPluginAfterProjectNew(){
	}

}
