package com.telelogic.rhapsody.core;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the modelling tool's server. The running application is the model in the text
 * file named by the system property rhapsody.model, one item a line:
 *   project NAME
 *   diagram NAME          the diagram the selection is in; none for a selection in the model browser
 *   element GUID METACLASS NAME
 *   view GUID             a graphical element showing that model element, or "-" for none
 *   KEY=VALUE             a graphical property of the view above it
 *   selectedViews N ...   the selected graphical elements, by place in the diagram from 1
 *   selectedElement GUID  the selected model element
 * Blank lines and lines starting with # are skipped.
 */
public class RhapsodyAppServer {

	static String file;
	static IRPApplication app;

	// The same file gives the same running application, with the changes made to it.
	public static IRPApplication getActiveRhapsodyApplication(){
		String f = System.getProperty("rhapsody.model");
		if (f == null){
			throw new IllegalStateException("No running application: name a model file with -Drhapsody.model=FILE");
		}
		if (!f.equals(file)){
			app = load(f);
			file = f;
		}
		return app;
	}

	static IRPApplication load(String f){
		IRPApplication a = new IRPApplication();
		Map<String, IRPModelElement> elts = new HashMap<String, IRPModelElement>();
		IRPGraphElement ge = null;
		try {
			for (String line: Files.readAllLines(Paths.get(f), StandardCharsets.UTF_8)){
				String s = line.trim();
				if (s.isEmpty() || s.startsWith("#")){
					continue;
				}
				String[] w = s.split("\\s+", 2);
				String rest = w.length > 1 ? w[1] : "";
				if (w[0].contains("=")){
					int i = s.indexOf('=');
					ge.setGraphicalProperty(s.substring(0, i), s.substring(i + 1));
				}
				else if (w[0].equals("project")){
					a.project = new IRPProject(rest);
				}
				else if (w[0].equals("diagram")){
					a.diagram = new IRPDiagram(rest);
				}
				else if (w[0].equals("element")){
					String[] e = rest.split("\\s+", 3);
					elts.put(e[0], new IRPModelElement(e[0], e[1], e[2]));
				}
				else if (w[0].equals("view")){
					ge = new IRPGraphElement(elts.get(rest));
					a.diagram.views.items.add(ge);
				}
				else if (w[0].equals("selectedViews")){
					for (String n: rest.split("\\s+")){
						a.selectedViews.items.add(a.diagram.views.getItem(Integer.parseInt(n)));
					}
				}
				else if (w[0].equals("selectedElement")){
					a.selectedElement = elts.get(rest);
				}
				else {
					throw new IllegalArgumentException("Unknown line in " + f + ": " + line);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return a;
	}

}
