package com.telelogic.rhapsody.core;

/**
 * Stand-in for the running modelling tool: its project, its diagram and the user's selection,
 * as read from the model file by RhapsodyAppServer. The output window is standard output.
 */
public class IRPApplication {

	IRPProject project;
	IRPDiagram diagram;
	IRPCollection selectedViews = new IRPCollection();
	IRPModelElement selectedElement;

	public IRPProject activeProject(){
		return project;
	}

	public IRPCollection getSelectedGraphElements(){
		return selectedViews;
	}

	public IRPModelElement getSelectedElement(){
		return selectedElement;
	}

	// The model file holds one diagram, the one the selection is in, or none.
	public IRPDiagram getDiagramOfSelectedElement(){
		return diagram;
	}

	// The stand-in keeps no undo history.
	public void startUndoTransaction(){
	}

	public void endUndoTransaction(){
	}

	public void writeToOutputWindow(String tab, String text){
		System.out.print(text);
		System.out.flush();
	}

}
