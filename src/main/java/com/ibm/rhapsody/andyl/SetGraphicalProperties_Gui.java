/*
 * Builds and shows a window that lists the editable graphical properties of one diagram element.
 * The constructor stores the application, the host-mode flag and the element, then buildGui runs.
 * It collects the element's properties except GUID and Type, makes one GraphicalPropertyPanel per
 * property in a single column, and puts a header naming the element above them, with the list in a
 * scroll pane. The window shown is the JFrame frm, kept on top; when no property qualifies, a
 * message appears and no window is built.
 */
package com.ibm.rhapsody.andyl;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPCollection;
import com.telelogic.rhapsody.core.IRPGraphElement;
import com.telelogic.rhapsody.core.IRPGraphicalProperty;
import com.telelogic.rhapsody.core.IRPModelElement;
import com.telelogic.rhapsody.core.IRPProject;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.LinkedList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;
import javax.swing.border.Border;

public class SetGraphicalProperties_Gui extends JDialog {

	private static final long serialVersionUID = 1L;

	IRPApplication rpApp;
	IRPProject rpy;
	JFrame frm;
	JComboBox cmbSelection;
	List<IRPModelElement> lstFlows;
	Boolean isPlugin;
	AlwaysOnTopMenuBar menuBar;
	IRPModelElement selectedElement;
	/**
	 * Holds the properties kept after filtering, in the order the element returns them; filled by
	 * createPropertiesPanel.
	 */
	LinkedList<IRPGraphicalProperty> PRPS; 
	IRPGraphElement SGE;
	
	public SetGraphicalProperties_Gui(IRPApplication app, Boolean runAsPlugin, IRPGraphElement elt){
		rpApp = app;
		rpy = rpApp.activeProject();
		isPlugin = runAsPlugin;
		SGE = elt;
		buildGui();
	}
	
	
	/**
	 * Keys are matched exactly and case-sensitively; only GUID and Type are hidden, and every
	 * other key gets an editor row.
	 */
	private boolean includePrp(String s){
		if (s.equals("GUID")){
			return false;
		}
		
		if (s.equals("Type")){
			return false;
		}
		
		return true;
	}
	
	
	private JPanel createPropertiesPanel() {
		JPanel pnl = new JPanel();
		
		IRPCollection col = SGE.getAllGraphicalProperties();
		String s;
		PRPS = new LinkedList<IRPGraphicalProperty>();
		for (Object o: col.toList()){
			IRPGraphicalProperty p = (IRPGraphicalProperty) o;
			s = p.getKey();
			if (includePrp(s)){
				PRPS.add(p);
			}			
		}
		
		// Returning null tells buildGui to stop before it lays out or shows the window.
		if (PRPS.size()==0){
			JOptionPane.showMessageDialog(null, "No Applicable Graphical Properties Found");
			return null;
		}
		
		
		// Setting a row count with zero columns gives a single column, so 14 properties yield 14
		// rows of one panel each.
		pnl.setLayout(new GridLayout(PRPS.size(),0));
		
		JPanel p;
		for (IRPGraphicalProperty gprp: PRPS){
			p = new GraphicalPropertyPanel(gprp, SGE, rpApp);
			pnl.add(p);
		}
		
		return pnl;
	}
	
	
	private void buildGui(){
		frm = new JFrame("Graphical Properties");
		  
		JPanel propertiesPanel = createPropertiesPanel();
		if (propertiesPanel == null){
			return;
		}
		
		JPanel namePanel = getNamePanel();
		frm.setLayout(new BorderLayout());
		frm.add(namePanel,BorderLayout.NORTH);
		JScrollPane jsp = new JScrollPane(propertiesPanel);
		
		frm.add(jsp,BorderLayout.CENTER);
		
		// Standalone runs end the JVM when the window closes; inside Rhapsody the window is
		// disposed so the host keeps running.
		if (!isPlugin){
			frm.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		}
		else {
			frm.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		}
		
		menuBar = new AlwaysOnTopMenuBar(frm);
		frm.setJMenuBar(menuBar);
		frm.setAlwaysOnTop(true);
		frm.pack();
		frm.setVisible(true);
	}
	
	
	private JPanel getNamePanel(){
		IRPModelElement e = SGE.getModelObject();
		String displayName;
		
		if (e==null){
			displayName = "Graphical Properties for Element with no Associated Model Object";
		}
		else {
			// The header joins the element's user-defined metaclass and its name.
			displayName = "Graphical Properties for " + e.getUserDefinedMetaClass() + ": " + e.getName();
		}
		
		JPanel pnl = new JPanel();
		JLabel lbl = new JLabel(displayName);
		Border bin = BorderFactory.createLineBorder(Color.blue);
		Border bout = BorderFactory.createEtchedBorder();
		// The compound border puts the etched border outside and the blue line inside.
		Border b = BorderFactory.createCompoundBorder(bout, bin);
		pnl.setBorder(b);
		pnl.add(lbl);
		return pnl;		
	}

}
