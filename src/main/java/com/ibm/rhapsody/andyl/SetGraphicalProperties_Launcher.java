package com.ibm.rhapsody.andyl;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPGraphElement;
import com.telelogic.rhapsody.core.IRPModelElement;
import com.telelogic.rhapsody.core.IRPProject;
import com.telelogic.rhapsody.core.RPUserPlugin;
import com.telelogic.rhapsody.core.RhapsodyAppServer;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class SetGraphicalProperties_Launcher extends RPUserPlugin{

	static IRPApplication rpApp;
	static IRPProject rpy;
	static IRPModelElement selectedElt;
	static IRPGraphElement gElt;
	static boolean isPlugin;
	
	public static void main(String[] args){
		rpApp = RhapsodyAppServer.getActiveRhapsodyApplication();
		rpy = rpApp.activeProject();		
		GraphicalElementSelector gs = new GraphicalElementSelector(rpApp);
		// The element is resolved before go(); OnMenuItemSelect does the same inside the host.
		gElt = gs.getSelectedGraphicalElement();
		if (gElt==null){
			JOptionPane.showMessageDialog(null, "Could not detect selected element");
		}
		else {
			go();
		}			
	}

	public static void go() {
		try {
		    // Look-and-feel failures are ignored; the default look is used instead.
		    UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
		} catch (Exception e) {
		}
		
		   // The GUI is built on the Swing event thread.
		   SwingUtilities.invokeLater(new Runnable() {
			        public void run() {
			        	// Standalone mode exits the process when the window closes; inside the host it doesn't.
			        	new SetGraphicalProperties_Gui(rpApp,isPlugin,gElt);
			      }
			    });
	
	}

	public void OnMenuItemSelect(String menuItem) {
		gElt = new GraphicalElementSelector(rpApp).getSelectedGraphicalElement();
		if (gElt==null){
			RPBasicTools.reportInRhapsody("Could not detect selected element");
		}
		else {
			go();
		}
	}

	public void OnTrigger(String trigger) {

	}

	public boolean RhpPluginCleanup() {
		return false;
	}

	public void RhpPluginFinalCleanup() {
	}

	public void RhpPluginInit(IRPApplication rpyApplication) {
		rpApp = rpyApplication;
		isPlugin = true;
		// The selected model element is captured once at init time; the graphical element is found
		// when a menu item is chosen.
		selectedElt = rpApp.getSelectedElement();
	}

	public void RhpPluginInvokeItem() {

	}

}
