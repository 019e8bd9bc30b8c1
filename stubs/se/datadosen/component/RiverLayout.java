/*
 * Lays out visible components in rows at preferred size, left to right with 5-pixel gaps. Spare
 * width is shared among hfill components, or else pushes the first right component over. Any other
 * constraint word, such as br, tab or vfill, has no effect here, though RiverLayout acts on them.
 */
package se.datadosen.component;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement for the third-party RiverLayout, with only the constraints this project uses:
 * "p" starts a new row, "left" keeps it left, "hfill" gives the component the row's spare width,
 * "right" puts the component at the row's right end.
 */
public class RiverLayout implements LayoutManager2 {

	static final int GAP = 5;
	Map<Component, List<String>> cons = new HashMap<Component, List<String>>();

	public void addLayoutComponent(Component c, Object o){
		cons.put(c, Arrays.asList(String.valueOf(o).split("\\s+")));
	}

	public void addLayoutComponent(String s, Component c){
		addLayoutComponent(c, s);
	}

	public void removeLayoutComponent(Component c){
		cons.remove(c);
	}

	boolean has(Component c, String word){
		List<String> l = cons.get(c);
		return l != null && l.contains(word);
	}

	private List<List<Component>> rows(Container p){
		List<List<Component>> rows = new ArrayList<List<Component>>();
		List<Component> row = null;
		for (Component c: p.getComponents()){
			if (!c.isVisible()){
				continue;
			}
			if (row == null || has(c, "p")){
				row = new ArrayList<Component>();
				rows.add(row);
			}
			row.add(c);
		}
		return rows;
	}

	private Dimension size(Container p, boolean min){
		Insets in = p.getInsets();
		int w = 0, h = 0;
		for (List<Component> row: rows(p)){
			int rw = 0, rh = 0;
			for (Component c: row){
				Dimension d = min ? c.getMinimumSize() : c.getPreferredSize();
				rw += d.width + GAP;
				rh = Math.max(rh, d.height);
			}
			w = Math.max(w, rw + GAP);
			h += rh + GAP;
		}
		return new Dimension(w + in.left + in.right, h + GAP + in.top + in.bottom);
	}

	public Dimension preferredLayoutSize(Container p){
		return size(p, false);
	}

	public Dimension minimumLayoutSize(Container p){
		return size(p, true);
	}

	public Dimension maximumLayoutSize(Container p){
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public void layoutContainer(Container p){
		Insets in = p.getInsets();
		int width = p.getWidth() - in.left - in.right;
		int y = in.top + GAP;
		for (List<Component> row: rows(p)){
			int used = GAP, rh = 0, fills = 0;
			for (Component c: row){
				Dimension d = c.getPreferredSize();
				used += d.width + GAP;
				rh = Math.max(rh, d.height);
				if (has(c, "hfill")){
					fills++;
				}
			}
			int spare = Math.max(0, width - used);
			// Right-aligned components are pushed over by the spare width when nothing fills it.
			boolean pushed = false;
			int x = in.left + GAP;
			for (Component c: row){
				Dimension d = c.getPreferredSize();
				int cw = d.width;
				if (has(c, "hfill")){
					cw += spare / fills;
				}
				else if (has(c, "right") && fills == 0 && !pushed){
					x += spare;
					pushed = true;
				}
				c.setBounds(x, y + (rh - d.height) / 2, cw, d.height);
				x += cw + GAP;
			}
			y += rh + GAP;
		}
	}

	public float getLayoutAlignmentX(Container p){
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container p){
		return 0.5f;
	}

	public void invalidateLayout(Container p){
	}

}
