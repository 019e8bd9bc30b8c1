package com.ibm.rhapsody.andyl;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPCollection;
import com.telelogic.rhapsody.core.IRPDiagram;
import com.telelogic.rhapsody.core.IRPGraphElement;
import com.telelogic.rhapsody.core.IRPModelElement;

public class GraphicalElementSelector {

	IRPApplication rpApp;

	public GraphicalElementSelector(IRPApplication app){
		rpApp = app;
	}
	
	/**
	 * Returns the element when exactly one graphical element is selected; for zero or several,
	 * falls back to matching the selected model element in its diagram, which may return null.
	 */
	public IRPGraphElement getSelectedGraphicalElement(){
		IRPCollection col = rpApp.getSelectedGraphElements();
		if (col.getCount()==1){
			// Rhapsody collections are 1-based, so item 1 is the only selected element.
			return (IRPGraphElement) rpApp.getSelectedGraphElements().getItem(1);
		}
		else{
			return locateSelectedGraphicalElementFromSelection();
		}
	}
	
	// Finds the graphical element in the selected element's diagram that shows the selected model element
	private IRPGraphElement locateSelectedGraphicalElementFromSelection() {
		IRPModelElement elt = rpApp.getSelectedElement();
		IRPDiagram diag = rpApp.getDiagramOfSelectedElement();
		IRPGraphElement ge = null;
		IRPModelElement e;
		// A selection in the model browser, not in a diagram, has no diagram to look in.
		if (diag==null){
			return null;
		}
		IRPCollection col = diag.getGraphicalElements();
		// Returns the first match in the diagram's order, so a model element drawn several times
		// yields only its first view.
		for (Object o: col.toList()){
			ge = (IRPGraphElement) o;
			e = ge.getModelObject();
			// Graphical elements with no model object, such as free shapes, are skipped.
			if (e!=null){
				// Elements are matched by GUID rather than by reference.
				if (e.getGUID().equals(elt.getGUID())){
					return ge;
				}
			}
		}
		// Null tells callers that the selected model element has no view in this diagram.
		return null;
	}

}
