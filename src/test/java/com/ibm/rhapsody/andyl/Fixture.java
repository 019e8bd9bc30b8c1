package com.ibm.rhapsody.andyl;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.RhapsodyAppServer;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

/**
 * Test helper: points the stand-in at a model and finds what the tool shows.
 */
class Fixture {

	static String sample() throws IOException {
		// The path is relative, so the tests must run from the folder that holds stubs.
		return new String(Files.readAllBytes(Paths.get("stubs/sample.model")), StandardCharsets.UTF_8);
	}

	// Each call names a new file, so the running application starts afresh from the text.
	static IRPApplication model(String text) throws IOException {
		File f = File.createTempFile("test", ".model");
		f.deleteOnExit();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
		System.setProperty("rhapsody.model", f.getPath());
		return RhapsodyAppServer.getActiveRhapsodyApplication();
	}

	// What the stand-in's output window gets while r runs.
	static String output(Runnable r) {
		PrintStream old = System.out;
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		System.setOut(new PrintStream(b, true));
		// System.out is restored in finally, so a failing r leaves no later output captured.
		try {
			r.run();
		} finally {
			System.setOut(old);
		}
		return b.toString();
	}

	static JFrame window() {
		for (Frame f: Frame.getFrames()){
			// Only visible frames count, so a window disposed by an earlier test is never
			// returned; null if none.
			if (f.isVisible() && f.getTitle().equals("Graphical Properties")){
				return (JFrame) f;
			}
		}
		return null;
	}

	/**
	 * Searches below c, not c itself, depth first in component order, with parents before their
	 * children.
	 */
	static <T> List<T> find(Container c, Class<T> type) {
		List<T> l = new ArrayList<T>();
		for (Component x: c.getComponents()){
			if (type.isInstance(x)){
				l.add(type.cast(x));
			}
			if (x instanceof Container){
				l.addAll(find((Container) x, type));
			}
		}
		return l;
	}

}
