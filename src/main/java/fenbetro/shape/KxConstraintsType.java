package fenbetro.shape;

public enum KxConstraintsType {
	DIRECTION,			// Direction (dx,dy)	
	LENGTH,				// Length (length)
	XDIRECTION,			// Direction (x+/-)
	YDIRECTION,			// Direction (y+/-)
	FIXLENGTH,			// Fix Length
	
}
