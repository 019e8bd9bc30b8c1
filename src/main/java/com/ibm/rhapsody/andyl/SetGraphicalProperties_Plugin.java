/*
 * Plugin entry point that opens the graphical property editor for whatever is selected when its
 * menu item is chosen. The host calls RhpPluginInit first, which stores the application. Each
 * OnMenuItemSelect then runs go, which sets the system look and feel, resolves the selected
 * graphical element through GraphicalElementSelector and opens SetGraphicalProperties_Gui in host
 * mode. When no element is found, go reports that in the output window instead.
 */
package com.ibm.rhapsody.andyl;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPGraphElement;
import com.telelogic.rhapsody.core.IRPModelElement;
import com.telelogic.rhapsody.core.RPUserPlugin;

import javax.swing.UIManager;

/**
 * Edit the Graphical Properties of the selected graphical element.
 * If not exactly one graphical element is selected, the selected 
 * model element is looked up in its diagram instead.
 */
public class SetGraphicalProperties_Plugin extends RPUserPlugin {

	IRPApplication rpApp;
	IRPModelElement selectedElt;
    IRPGraphElement gElt;
	
	private void go() {
		try {
		    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (Exception e) {
		}
		
		RPBasicTools.reportInRhapsody("Attempting to detect selected Graphical Element");
		GraphicalElementSelector gs = new GraphicalElementSelector(rpApp);
		gElt = gs.getSelectedGraphicalElement();
		if (gElt==null){
			RPBasicTools.reportInRhapsody("Could not detect selected Graphical Element");
		}
		else {
			new SetGraphicalProperties_Gui(rpApp, true, gElt);
		}		
	}
	
	public void OnMenuItemSelect(String menuItem) {
		go();
	}

	public void OnTrigger(String trigger) {
	}

	@Override
	public boolean RhpPluginCleanup() {
		return false;
	}

	@Override
	public void RhpPluginFinalCleanup() {

	}

	@Override
	public void RhpPluginInit(IRPApplication rpyApplication) {
		rpApp = rpyApplication;
	}

	@Override
	public void RhpPluginInvokeItem() {

	}
	
	@Override
	public void RhpPluginAfterProjectNew() {
	
	}

}
