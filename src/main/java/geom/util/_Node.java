/*
 * Unbalanced binary search tree keyed by double, each node optionally carrying an object. getPoint
 * and getObject walk it in order, so keys or objects land in the Vector in ascending key order.
 * Duplicate keys are dropped, so the first object stored for a key stays.
 */
package geom.util;

import java.util.Vector;

class _Node{
	public double value;
	public _Node lower = null;
	public _Node upper = null;

	public Object obj;

	/**
	 * This form leaves value at 0.0, which then acts as a real key, so a later addValue(0.0) is
	 * dropped as a duplicate.
	 */
	public _Node(){

	}

	public _Node(double value){
		this();
		this.value = value;
	}

	public void getPoint(Vector vec){
		if(lower != null){
			lower.getPoint(vec);
		}
		vec.addElement(new Double(value));
		if(upper != null){
			upper.getPoint(vec);
		}

	}

	public void getObject(Vector vec){
		if(lower != null){
			lower.getObject(vec);
		}
		vec.addElement(obj);
		if(upper != null){
			upper.getObject(vec);
		}

	}

	public void addValue(double dat, Object obj){
		// Exact double comparison; adding 1.5 twice keeps only the first node and its object.
		if(value == dat){
			return;
		}else if(dat < value){
			if(lower == null){
				lower = new _Node(dat);
				lower.obj = obj;
			}else{
				lower.addValue(dat, obj);
			}
		}else{
			if(upper == null){
				upper = new _Node(dat);
				upper.obj = obj;
			}else{
				upper.addValue(dat, obj);
			}
		}
	}

	public void addValue(double dat){
		if(value == dat){
			return;
		}else if(dat < value){
			if(lower == null){
				lower = new _Node(dat);
			}else{
				lower.addValue(dat);
			}
		}else{
			if(upper == null){
				upper = new _Node(dat);
			}else{
				upper.addValue(dat);
			}
		}
	}

	/**
	 * Drops only the stored objects; keys and tree shape remain.
	 */
	public void clear(){
		if(lower != null){
			lower.clear();
		}
		obj =null;
		if(upper != null){
			upper.clear();
		}
	}
}
