/*
 * Keeps one free-text description and maps it to and from child LINE nodes, each holding one line
 * as a VALUE string. load joins the values with CRLF, and save splits the text on any line break
 * and adds one LINE node per piece.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;

import java.util.ArrayList;
import java.util.Vector;

// システム概要
public class KxDataSpec extends KxBaseModule
{
	private String desc = "";

	public void setDesc( String desc )
	{
		this.desc = desc;
	}

	public String toString()
	{
		return desc;
	}

	public void load( ObjectFolder parent )
	{
		Vector lineVector = parent.getNamedElement( KxNodeName2.LINE.name() );

		StringBuffer sb = null;

		String tempStr = null;
		for ( int i = 0; i < lineVector.size(); i++ )
		{
			tempStr = super.getString( (ObjectFolder) lineVector.elementAt( i ), KxNodeName2.VALUE );

			if ( tempStr == null ) continue;

			if ( sb == null ) sb = new StringBuffer();

			sb.append( tempStr );

			// CRLF follows every index but the last, so a skipped null final value still leaves a
			// trailing CRLF.
			if ( i != lineVector.size() - 1 ) sb.append( "\r\n" );
		}

		// If no line had a value, desc keeps its earlier content.
		if ( sb != null ) setDesc( sb.toString() );
	}

	public void save( ObjectFolder parent )
	{
		if ( desc == null ) return;

		ArrayList<String> lineVector = separate( desc );

		ObjectFolder lineFolder = null;
		for ( int i = 0; i < lineVector.size(); i++ )
		{
			lineFolder = KxDataSpec.createNode( KxNodeName2.LINE );
			ObjectFolder.addNodeString( lineFolder, KxNodeName2.VALUE.name(),
				lineVector.get( i ) );
			parent.addChild( lineFolder, true );
		}
	}

	private ArrayList<String> separate( String src )
	{
		ArrayList<String> lineVector = new ArrayList<String>();
		// Limit -1 keeps trailing empty strings, so "a\r\n" yields two lines and "" yields one
		// empty line.
		for ( String line : src.split( "\r\n|\r|\n", -1 ) )
		{
			lineVector.add( line );
		}
		return lineVector;
	}

}
