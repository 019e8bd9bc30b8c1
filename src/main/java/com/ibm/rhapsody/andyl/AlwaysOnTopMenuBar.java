package com.ibm.rhapsody.andyl;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Menu bar whose one check item turns the frame's always-on-top off and on.
 */
public class AlwaysOnTopMenuBar extends JMenuBar {

	private static final long serialVersionUID = 1L;
	/**
	 * Kept as a field so the item's listener can reach the frame.
	 */
	JFrame frm;
	JCheckBoxMenuItem item;

	public AlwaysOnTopMenuBar(JFrame frame){
		frm = frame;
		JMenu menu = new JMenu("Window");
		// Ticked to begin with, as the frame is set always on top when it is built.
		item = new JCheckBoxMenuItem("Always on Top", true);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Swing has already flipped the tick when this runs, so the frame follows it.
				frm.setAlwaysOnTop(item.isSelected());
			}
		});
		menu.add(item);
		add(menu);
	}

}
