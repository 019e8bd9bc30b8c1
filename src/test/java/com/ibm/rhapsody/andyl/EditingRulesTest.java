/*
 * Tests the Graphical Properties window and its selector on small models written as text. Each
 * test loads a fresh model, opens the window on one view of the diagram and drives the controls of
 * its rows, found by property name. It then checks what the view stores and what reaches the
 * output window.
 */
package com.ibm.rhapsody.andyl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPGraphElement;
import com.telelogic.rhapsody.core.IRPGraphicalProperty;

import java.awt.Window;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class EditingRulesTest {

	// A free shape, a Class, and a free shape with only GUID and Type; the Actor has no view.
	static final String M = "project P\ndiagram D\nelement g1 Class A\nelement g2 Actor B\n"
			+ "view -\nLineColor=0,0,0\n"
			+ "view g1\nGUID=g1\nType=Class\nShown=TRUE\nShowName=Relative\nAttributesDisplay=None\n"
			+ "OperationsDisplay=Public\nDisplayShape=NoteSymbol\nTextDisplayMode=Label\nFillColor=1,2,3\nFont=Arial\n"
			+ "view -\nGUID=x\nType=Note\n";

	SetGraphicalProperties_Gui gui;

	/**
	 * Runs after each test, so a window left open cannot be found by Fixture.window or by the
	 * window search of a later test.
	 */
	@After
	public void dispose() {
		if (gui != null){
			gui.frm.dispose();
		}
	}

	/**
	 * i counts the diagram's views from 1 in the order M lists them: 1 and 3 are free shapes, 2 is
	 * the Class.
	 */
	IRPGraphElement view(IRPApplication app, int i) {
		return (IRPGraphElement) app.getDiagramOfSelectedElement().getGraphicalElements().getItem(i);
	}

	/**
	 * Fixture.model names a new file each call, so each open starts from M with no edits kept from
	 * earlier tests.
	 */
	void open(int i) throws Exception {
		IRPApplication app = Fixture.model(M);
		gui = new SetGraphicalProperties_Gui(app, true, view(app, i));
	}

	// A row of the Class's window, opened once a test.
	GraphicalPropertyPanel panel(String key) throws Exception {
		// JUnit makes a new test object for each test, so the Class's window opens on the first
		// call in a test and later calls reuse it.
		if (gui == null){
			open(2);
		}
		for (GraphicalPropertyPanel p: Fixture.find(gui.frm, GraphicalPropertyPanel.class)){
			if (p.prpName.equals(key)){
				return p;
			}
		}
		return null;
	}

	/**
	 * Reads the value back from the view, not the panel, so a test sees what was written; null if
	 * the key is absent.
	 */
	static String stored(IRPGraphElement e, String key) {
		for (Object o: e.getAllGraphicalProperties().toList()){
			if (((IRPGraphicalProperty) o).getKey().equals(key)){
				return ((IRPGraphicalProperty) o).getValue();
			}
		}
		return null;
	}

	@Test
	public void selectorFindsTheView() throws Exception {
		IRPApplication app = Fixture.model(M + "selectedViews 3\n");
		assertSame(view(app, 3), new GraphicalElementSelector(app).getSelectedGraphicalElement());
		// Several selected: the selected model element's view, past the free shape.
		app = Fixture.model(M + "selectedViews 1 3\nselectedElement g1\n");
		assertSame(view(app, 2), new GraphicalElementSelector(app).getSelectedGraphicalElement());
		app = Fixture.model(M + "selectedElement g2\n");
		assertNull(new GraphicalElementSelector(app).getSelectedGraphicalElement());
		// Selected in the model browser: no diagram.
		app = Fixture.model("project P\nelement g1 Class A\nselectedElement g1\n");
		assertNull(new GraphicalElementSelector(app).getSelectedGraphicalElement());
	}

	@Test
	public void booleanListSetsChoiceOnce() throws Exception {
		GraphicalPropertyPanel p = panel("Shown");
		// Stored TRUE shows as True, and the list offers two choices.
		assertEquals("True", p.cmb.getSelectedItem());
		assertEquals(2, p.cmb.getItemCount());
		assertEquals("Graphical Property Shown set to False\n", Fixture.output(() -> p.cmb.setSelectedItem("False")));
		assertEquals("False", stored(p.GELT, "Shown"));
		// Choosing the value already stored writes nothing to the output window.
		assertEquals("", Fixture.output(() -> p.cmb.setSelectedItem("False")));
	}

	@Test
	public void namedListsShowStoredValue() throws Exception {
		for (String k: new String[] {"ShowName", "AttributesDisplay", "OperationsDisplay", "DisplayShape", "TextDisplayMode"}){
			GraphicalPropertyPanel p = panel(k);
			assertEquals(k, p.prpValue, p.cmb.getSelectedItem());
		}
	}

	@Test
	public void textFieldsAndColourButton() throws Exception {
		GraphicalPropertyPanel p = panel("Font");
		// postActionEvent acts as pressing Enter in the field, which here writes the new font to
		// the view.
		p.txtValue.setText("Courier");
		p.txtValue.postActionEvent();
		assertEquals("Courier", stored(p.GELT, "Font"));
		assertTrue(Fixture.find(p, JButton.class).isEmpty());
		assertEquals("...", Fixture.find(panel("FillColor"), JButton.class).get(0).getText());
	}

	@Test(timeout = 10000)
	public void freeShapeHeadingAndEmptyWindow() throws Exception {
		open(1);
		assertEquals("Graphical Properties for Element with no Associated Model Object",
				Fixture.find(gui.frm, JLabel.class).get(0).getText());
		IRPApplication app = gui.rpApp;
		// Nothing left to show: the message is modal, so the window is built on the event thread.
		AtomicReference<SetGraphicalProperties_Gui> ref = new AtomicReference<SetGraphicalProperties_Gui>();
		SwingUtilities.invokeLater(() -> ref.set(new SetGraphicalProperties_Gui(app, true, view(app, 3))));
		JDialog msg = null;
		// Polls every 50 ms for the modal message; the test's timeout ends the loop if it never
		// shows.
		while (msg == null){
			Thread.sleep(50);
			for (Window w: Window.getWindows()){
				if (w instanceof JDialog && w.isShowing()){
					msg = (JDialog) w;
				}
			}
		}
		assertEquals("No Applicable Graphical Properties Found", Fixture.find(msg, JOptionPane.class).get(0).getMessage());
		msg.dispose();
		// Waits for an empty task on the event thread, so the check below comes after the event
		// thread has handled the closed message.
		SwingUtilities.invokeAndWait(() -> {});
		assertFalse(ref.get().frm.isVisible());
	}

	@Test
	public void menuBarTogglesAlwaysOnTop() throws Exception {
		open(2);
		// The item starts ticked, so the first click turns always-on-top off and the second turns
		// it back on.
		gui.menuBar.item.doClick();
		assertFalse(gui.frm.isAlwaysOnTop());
		gui.menuBar.item.doClick();
		assertTrue(gui.frm.isAlwaysOnTop());
	}

}
