package com.telelogic.rhapsody.core;

/**
 * Stand-in for one graphical property (key and value) of a graphical element.
 */
public class IRPGraphicalProperty {

	String key;
	String value;

	IRPGraphicalProperty(String key, String value){
		this.key = key;
		this.value = value;
	}

	public String getKey(){
		return key;
	}

	public String getValue(){
		return value;
	}

}
