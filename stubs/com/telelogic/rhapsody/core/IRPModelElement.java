package com.telelogic.rhapsody.core;

/**
 * Stand-in for the modelling tool's model element, read from the stand-in's model file.
 */
public class IRPModelElement {

	String guid;
	String metaClass;
	String name;

	IRPModelElement(String guid, String metaClass, String name){
		this.guid = guid;
		this.metaClass = metaClass;
		this.name = name;
	}

	public String getGUID(){
		return guid;
	}

	public String getName(){
		return name;
	}

	public String getUserDefinedMetaClass(){
		return metaClass;
	}

}
