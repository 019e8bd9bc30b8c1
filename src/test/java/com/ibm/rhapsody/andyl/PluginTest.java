/*
 * Runs PluginHost, which loads the plugin, initialises it and picks its menu item. It then checks
 * the output and the window that follow.
 */
package com.ibm.rhapsody.andyl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.telelogic.rhapsody.core.PluginHost;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.junit.Test;

public class PluginTest {

	@Test
	public void menuItemOpensWindowThatLeavesHostRunning() throws Exception {
		Fixture.model(Fixture.sample());
		String out = Fixture.output(() -> PluginHost.main(new String[0]));
		assertTrue(out.startsWith("Attempting to detect selected Graphical Element"));
		JFrame frm = Fixture.window();
		assertNotNull(frm);
		// EXIT_ON_CLOSE would end the whole JVM, host included, when the window closed.
		assertNotEquals(WindowConstants.EXIT_ON_CLOSE, frm.getDefaultCloseOperation());
		frm.dispose();
	}

	@Test
	public void elementWithNoViewOpensNoWindow() throws Exception {
		Fixture.model(Fixture.sample().replace("selectedViews 2", "").replace("Element 7e1f0a01", "Element 7e1f0a02"));
		String out = Fixture.output(() -> PluginHost.main(new String[0]));
		// With no view found, the plugin reports this in the output window and opens nothing.
		assertEquals("Attempting to detect selected Graphical Element\nCould not detect selected Graphical Element\n", out);
		assertNull(Fixture.window());
	}

}
