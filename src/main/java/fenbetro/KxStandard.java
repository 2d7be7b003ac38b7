package fenbetro;

/**
 * to manage standard spec / non-standard spec
 */
public interface KxStandard {
	
	/**
	 * check if the instance contributes to standard spec
	 * @return true for standard spec
	 */
	public boolean isStandard();

	/**
	 * set to this instance that represents this is standard spec
	 * @param stat is true if this instance represents standard spec
	 */
	public void setStandard(boolean stat);

	}
