/*
 * Holds the list of estimated items and a total equal to the sum of their amounts. The total is
 * recomputed whenever the set is loaded or saved.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 見積書明細の情報
 */
public class KxEstimatedItemSet extends KxBaseModule
{
	private List<KxEstimatedItem> items = new ArrayList<KxEstimatedItem>();
	private int totalAmount;
	
	public List<KxEstimatedItem> getItems()
	{
		return items;
	}

	public int getTotalAmount()
	{
		return totalAmount;
	}

	
	public void updateTotalAmount()
	{
		// Restarts from zero on each call: amounts 1000 and 250 give 1250, and an empty list gives
		// 0.
		totalAmount = 0;
		for ( KxEstimatedItem item : items )
		{
			totalAmount += item.getAmount();
		}
	}

	public void load( ObjectFolder parent )
	{
		// Clearing first keeps a repeated load from appending to items left from an earlier load.
		this.items.clear();
		
		Vector vector = parent.getNamedElement( KxNodeName.ESTIMATEDITEM.name() );
		if ( vector != null )
		{
			ObjectFolder folder = null;
			KxEstimatedItem item = null;
			for ( int i=0; i<vector.size(); i++)
			{
				folder = (ObjectFolder) vector.elementAt( i );
				item = new KxEstimatedItem();
				
				item.load( folder );
				this.items.add( item );
			}
		}
		
		updateTotalAmount();
		
	}

	public void save( ObjectFolder parent )
	{
		updateTotalAmount();

		// The total is written even when the list is empty, so an empty set still saves an AMOUNT
		// of 0.
		ObjectFolder.addNodeInt( parent, KxNodeName2.AMOUNT.name(), getTotalAmount() );
		
		if ( items.size() == 0 ) return;
		
		for ( KxEstimatedItem item : items )
		{
			saveChild( parent, item, KxModuleReferenceGeneric.getInstance() );
		}
	}
}
