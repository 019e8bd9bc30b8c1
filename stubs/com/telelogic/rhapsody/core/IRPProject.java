package com.telelogic.rhapsody.core;

/**
 * Stand-in for the modelling tool's project.
 */
public class IRPProject extends IRPModelElement {

	IRPProject(String name){
		super(name, "Project", name);
	}

}
