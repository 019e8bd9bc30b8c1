package com.telelogic.rhapsody.core;

/**
 * Stand-in for a graphical element of a diagram: the model element it shows (null for a free
 * shape) and its graphical properties in order.
 */
public class IRPGraphElement {

	IRPModelElement modelObject;
	IRPCollection props = new IRPCollection();

	IRPGraphElement(IRPModelElement e){
		modelObject = e;
	}

	public IRPModelElement getModelObject(){
		return modelObject;
	}

	public IRPCollection getAllGraphicalProperties(){
		return props;
	}

	public void setGraphicalProperty(String key, String value){
		for (Object o: props.items){
			IRPGraphicalProperty p = (IRPGraphicalProperty) o;
			if (p.key.equals(key)){
				p.value = value;
				return;
			}
		}
		props.items.add(new IRPGraphicalProperty(key, value));
	}

}
