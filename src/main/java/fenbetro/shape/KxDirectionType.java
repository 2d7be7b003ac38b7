/*
 * Sign tests on a coordinate delta: PLUS accepts positive values, MINUS negative ones, OVERZERO
 * zero or positive ones, and ANY accepts everything through the default method.
 */
package fenbetro.shape;

public enum KxDirectionType {
	PLUS {
		@Override
		public boolean available(double value) {
			if (value > 0) return true;
			return false;
		}
	},
	
	MINUS {
		@Override
		public boolean available(double value) {
			if (value < 0) return true;
			return false;
		}
	},

	OVERZERO {
		@Override
		public boolean available(double value) {
			if (value >= 0) return true;
			return false;
		}
	},
	
	ANY;
	public boolean available(double value) {
		return true;
	}
}
