package com.telelogic.rhapsody.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the modelling tool's collection; items are counted from 1.
 */
public class IRPCollection {

	List<Object> items = new ArrayList<Object>();

	public int getCount(){
		return items.size();
	}

	public Object getItem(int i){
		return items.get(i - 1);
	}

	public List<Object> toList(){
		return new ArrayList<Object>(items);
	}

}
