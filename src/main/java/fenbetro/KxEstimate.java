/*
 * Holds two optional string arrays, customer and remark, and maps each to a CUSTOMER or REMARK
 * child node. Each element is stored as one LINE node with its text under VALUE. load sets an
 * array only when its node exists. save writes an array only when it has a non-empty string, and
 * stores null elements as empty strings.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;

import java.util.Vector;

/**
 * 見積書関連情報
 */
public class KxEstimate extends KxBaseModule
{
	/**
	 * Both fields are null until set or loaded, and the getters hand back the stored references.
	 */
	private String[] customer = null;
	private String[] remark = null;

	public KxEstimate()
	{
		super();
	}

	public String[] getCustomer()
	{
		return customer;
	}

	public String[] getRemark()
	{
		return remark;
	}

	public void setCustomer( String[] customer )
	{
		this.customer = customer;
	}

	public void setRemark( String[] remark )
	{
		this.remark = remark;
	}

	public void load( ObjectFolder parent )
	{
		ObjectFolder tmp = (ObjectFolder) parent.getNode( KxNodeName2.CUSTOMER.name() );
		if ( tmp != null ) setCustomer( loadArray( tmp ) );

		tmp = (ObjectFolder) parent.getNode( KxNodeName2.REMARK.name() );
		if ( tmp != null ) setRemark( loadArray( tmp ) );

	}

	public void save( ObjectFolder parent )
	{
		ObjectFolder tmp = null;

		if ( isUsed( customer ) )
		{
			tmp = KxEstimate.createNode( KxNodeName2.CUSTOMER );
			saveArray( tmp, customer );
			parent.addChild( tmp );
		}

		if ( isUsed( remark ) )
		{
			tmp = KxEstimate.createNode( KxNodeName2.REMARK );
			saveArray( tmp, remark );
			parent.addChild( tmp );
		}
	}

	/**
	 * Returns true only if some element has length one or more, so null, empty or all-null/empty
	 * arrays are not saved.
	 */
	private boolean isUsed( String[] array )
	{
		if ( array == null ) return false;
		if ( array.length == 0 ) return false;
		for ( String str : array )
		{
			if ( str == null ) continue;

			if ( str.length() > 0 ) return true;
		}

		return false;
	}

	private void saveArray( ObjectFolder parent, String[] array )
	{
		ObjectFolder line = null;
		for ( String str : array )
		{
			line = new ObjectFolder( KxNodeName2.LINE.name() );
			if ( str == null ) str = "";
			ObjectFolder.addNodeString( line, KxNodeName2.VALUE.name(), str );
			parent.addChild( line, true );
		}
	}

	private String[] loadArray( ObjectFolder parent )
	{
		Vector lineVect = parent.getNamedElement( KxNodeName2.LINE.name() );
		if ( lineVect == null ) return null;

		// One slot per LINE node, filled in the order getNamedElement returns them.
		String[] array = new String[lineVect.size()];
		for ( int i = 0; i < lineVect.size(); i++ )
		{
			array[i] = ObjectFolder.getNodeString( ((ObjectFolder) lineVect.elementAt( i )).getNode( KxNodeName2.VALUE.name() ) );
		}

		return array;
	}
}
