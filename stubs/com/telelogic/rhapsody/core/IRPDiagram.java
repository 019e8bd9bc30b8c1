package com.telelogic.rhapsody.core;

/**
 * Stand-in for a diagram of the modelling tool: its graphical elements in order.
 */
public class IRPDiagram extends IRPModelElement {

	IRPCollection views = new IRPCollection();

	IRPDiagram(String name){
		super(name, "Diagram", name);
	}

	public IRPCollection getGraphicalElements(){
		return views;
	}

}
