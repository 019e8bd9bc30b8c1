/*
 * Shows one editable row for a single graphical property of a diagram element and writes changes
 * straight back to that element. buildGui reads the property's key and value and picks an editor
 * from them: a True/False combo for boolean values, a fixed-choice combo for a few known keys, and
 * otherwise a text field, with a colour picker added when the key contains Color. Every editor
 * sends its edits through setPrpValue, which skips unchanged values and writes inside an undo
 * transaction.
 */
package com.ibm.rhapsody.andyl;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPGraphElement;
import com.telelogic.rhapsody.core.IRPGraphicalProperty;
import com.telelogic.rhapsody.core.IRPModelElement;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import se.datadosen.component.RiverLayout;

public class GraphicalPropertyPanel extends JPanel {

	private static final long serialVersionUID = 1L;
	/**
	 * The element being edited and the property this row shows; every write goes to GELT under
	 * GPRP's key.
	 */
	IRPGraphElement GELT;
	IRPGraphicalProperty GPRP;
	JLabel lbl;
	JTextField txtValue;
	IRPModelElement locateElt;
	JComboBox cmb;
	String prpName;
	/**
	 * Holds the last value read or written; setPrpValue compares against it so that only real
	 * changes reach the model.
	 */
	String prpValue;
	JPanel pnl;
	IRPApplication rpApp;
	JColorChooser jcc;
	/**
	 * Created in addEmptyComboBox. The combo builders attach it only after filling the combo and
	 * choosing the initial item, so the initial selection does not write the property back.
	 */
	ActionListener theActionListener;
	
	public GraphicalPropertyPanel(IRPGraphicalProperty gprp, IRPGraphElement gelt, IRPApplication app){
		GELT = gelt;
		GPRP = gprp;
		rpApp = app;
		buildGui();
	}
	
	private void buildGui() {
		// pnl must be set before any add method runs, because addEmptyComboBox adds to this field
		// rather than to its parameter.
		pnl = this;
		pnl.setLayout(new RiverLayout());
		prpName = GPRP.getKey();
		prpValue = GPRP.getValue();
		lbl = new JLabel(prpName + ": ");
		
		// The boolean check runs first, so a key such as ShowName holding TRUE still gets the
		// True/False combo.
		if (isBoolean()){
			addBooleanComboBox(pnl);
		}
		else if (prpName.equals("ShowName")){
			addShowNameCombo(pnl);
		}
		else if (prpName.equals("AttributesDisplay")
				   || prpName.equals("OperationsDisplay")){
			addOperationsAttributesCombo(pnl);
		}
		else if (prpName.equals("DisplayShape")){
			addBoxStyleCombo(pnl);
		}
		else if (prpName.equals("TextDisplayMode")){
			addTextDisplayModeCombo(pnl);
		}
		else {
			addTextField(pnl);
		}
	}

	private void addTextDisplayModeCombo(JPanel pnl) {
		addEmptyComboBox();
		cmb.addItem("Description");
		cmb.addItem("Specification");
		cmb.addItem("Label");
		cmb.addItem("Name");
		// If the stored value is not one of the items, the non-editable combo keeps its first item
		// selected.
		cmb.setSelectedItem(prpValue);
		cmb.addActionListener(theActionListener);
		pnl.add("p left",lbl);
		pnl.add("hfill",cmb);
	}

	private void addBoxStyleCombo(JPanel pnl) {
		addEmptyComboBox();
		cmb.addItem("BoxStyle");
		cmb.addItem("NoteSymbol");
		cmb.setSelectedItem(prpValue);
		cmb.addActionListener(theActionListener);
		pnl.add("p left",lbl);
		pnl.add("hfill",cmb);
	}

	private void addOperationsAttributesCombo(JPanel pnl) {
		addEmptyComboBox();
		cmb.addItem("Explicit");
		cmb.addItem("None");
		cmb.addItem("All");
		cmb.addItem("Public");
		cmb.setSelectedItem(prpValue);
		cmb.addActionListener(theActionListener);
		pnl.add("p left",lbl);
		pnl.add("hfill",cmb);
	}

	private void addShowNameCombo(JPanel pnl) {
		addEmptyComboBox();
		cmb.addItem("Name_only");
		cmb.addItem("Full_path");
		cmb.addItem("Relative");
		cmb.addItem("Label");
		cmb.setSelectedItem(prpValue);
		cmb.addActionListener(theActionListener);
		pnl.add("p left",lbl);
		pnl.add("hfill",cmb);
	}

	private boolean isBoolean() {
		// Case is ignored: "true", "False" and "TRUE" all count, while an empty value or "1" does
		// not.
		if (prpValue.toUpperCase().equals("TRUE") || prpValue.toUpperCase().equals("FALSE")) {
			return true;
		} else {
			return false;
		}
	}
	
	private void addTextField(JPanel pnl) {
		JButton butPick = null;
		pnl.add("p left", lbl);
		txtValue = new JTextField(prpValue);
		// A JTextField fires its action on Enter, so typed text is written only when the user
		// presses Enter.
		txtValue.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setPrpValue(txtValue.getText());
			}
		});
		if (prpName.contains("Color")){
			butPick = new JButton("...");
			butPick.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				// The chooser opens on white rather than on the current colour; cancelling returns
				// null and leaves the property unchanged.
				Color newColor = JColorChooser.showDialog(
			             null,
			             "Choose a Color",
			             Color.white);
				 if (newColor!=null){
					 String colorString = getRGBFromColor(newColor);
					 setPrpValue(colorString);
				 }
				}
			});
		}
		pnl.add("hfill", txtValue);
		if (butPick!=null){
			pnl.add("right",butPick);
		}
	}
	
	
	private String getRGBFromColor(Color c) {
		// Formats the components as comma-separated decimals, so red 255, green 128 and blue 0
		// give "255,128,0".
		return c.getRed() + "," + c.getGreen() + "," + c.getBlue();
	}



	private void setPrpValue(String s) {
		// Equal strings are dropped, so choosing the current item again or pressing Enter without
		// an edit causes no model write and no undo step.
		if (!prpValue.equals(s)){
			prpValue = s;
			setNewPropertyValue();
		}
	}



	private void setNewPropertyValue() {
		// The write sits inside one undo transaction, so a single undo reverts it; the transaction
		// is ended even when the write fails.
		rpApp.startUndoTransaction();
		try {
			GELT.setGraphicalProperty(GPRP.getKey(), prpValue);
			rpApp.writeToOutputWindow(null,"Graphical Property " + prpName + " set to " + prpValue + "\n");
		} finally {
			rpApp.endUndoTransaction();
		}
	}

	private void addEmptyComboBox() {
		cmb = new JComboBox();
		theActionListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The cast to String holds because every item added to the combo is a String.
				setPrpValue((String) cmb.getSelectedItem());
			}
		};
		// The label and combo are added here, which is why addBooleanComboBox adds nothing itself.
		pnl.add("p left", lbl);
		pnl.add("hfill", cmb);
	}
	
	private void addBooleanComboBox(JPanel pnl) {
		addEmptyComboBox();
		cmb.addItem("True");
		cmb.addItem("False");
		
		// A stored true or false, in any case, is mapped to the mixed-case items.
		if (prpValue.equalsIgnoreCase("TRUE")){
			cmb.setSelectedItem("True");
		}
		
		else if (prpValue.equalsIgnoreCase("FALSE")){
			cmb.setSelectedItem("False");
		}
		
		else {
			cmb.setSelectedItem(prpValue);
		}
		
		cmb.addActionListener(theActionListener);
	}
	
}
