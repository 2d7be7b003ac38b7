/*
 * Holds a deck product type, saved by its constant name; on load a missing or unknown name leaves
 * the field unchanged.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;

public class KxExItem extends KxBaseModule
{
	public KxDeckProductType deckProductType;

	@Override
	public void save( ObjectFolder parent )
	{
		addEnum( parent, KxNodeName2.DECK_PRODUCT_TYPE, this.deckProductType );
	}

	@Override
	public void load( ObjectFolder parent )
	{
		try
		{
			deckProductType = KxDeckProductType.valueOf( KxModuleUtil.getString( parent, KxNodeName2.DECK_PRODUCT_TYPE ) );
		}
		catch ( Exception e )
		{
		}

		// super.save is the empty method in KxBaseModule, so this call writes nothing.
		super.save( parent );
	}

}
