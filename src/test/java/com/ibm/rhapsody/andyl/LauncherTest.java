/*
 * Runs the launcher both as a program and as a plugin against the sample model. It checks the
 * window each one opens: its heading, its rows and how it closes.
 */
package com.ibm.rhapsody.andyl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.telelogic.rhapsody.core.IRPApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.junit.Test;

public class LauncherTest {

	@Test
	public void mainOpensWindowForSelectedElement() throws Exception {
		Fixture.model(Fixture.sample());
		SetGraphicalProperties_Launcher.main(new String[0]);
		// main builds the window later on the event thread; wait for that.
		SwingUtilities.invokeAndWait(() -> {});
		// The window is found as the visible frame titled Graphical Properties; disposing it at
		// the end keeps later tests from finding it.
		JFrame frm = Fixture.window();
		assertNotNull(frm);
		assertEquals("Graphical Properties for Class: Engine", Fixture.find(frm, JLabel.class).get(0).getText());
		List<String> keys = new ArrayList<String>();
		for (GraphicalPropertyPanel p: Fixture.find(frm, GraphicalPropertyPanel.class)){
			keys.add(p.prpName);
		}
		// The test expects exactly these rows, in this order.
		assertEquals(Arrays.asList("ShowStereotype", "ShowName", "AttributesDisplay", "OperationsDisplay",
				"DisplayShape", "TextDisplayMode", "FillColor", "Font"), keys);
		frm.dispose();
	}

	@Test
	public void asPluginMenuItemFindsSelectionAndLeavesHostRunning() throws Exception {
		// The free shape is selected, so a window for a stale selection would show another heading.
		IRPApplication app = Fixture.model(Fixture.sample().replace("selectedViews 2", "selectedViews 1"));
		SetGraphicalProperties_Launcher p = new SetGraphicalProperties_Launcher();
		// Init comes first, to hand over the application that the menu item then works on.
		p.RhpPluginInit(app);
		p.OnMenuItemSelect("Set Graphical Properties");
		SwingUtilities.invokeAndWait(() -> {});
		JFrame frm = Fixture.window();
		assertNotNull(frm);
		assertEquals("Graphical Properties for Element with no Associated Model Object",
				Fixture.find(frm, JLabel.class).get(0).getText());
		// Closing disposes only this window, so the program it runs in keeps going.
		assertEquals(WindowConstants.DISPOSE_ON_CLOSE, frm.getDefaultCloseOperation());
		frm.dispose();
	}

}
