/*
 * Base class for modules that write themselves into an ObjectFolder tree and read themselves back.
 * Subclasses override save and load, and nearly every helper here forwards to KxModuleUtil. Node
 * names come either from an enum constant's name() or from a KxModuleReference that maps the
 * module's runtime class to a node. Composite modules pass each child to saveChild or loadChild in
 * their own save and load.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

public abstract class KxBaseModule implements KxModule
{
	/**
	 * save, load and adaptVersion do nothing here, so a subclass with no state to persist needs no
	 * override.
	 */
	public void save( ObjectFolder folder )
	{
	}

	public void load( ObjectFolder folder )
	{
	}

	public void adaptVersion()
	{
	}

	/**
	 * Uses getClass() rather than a fixed class, so each subclass names the folder after its own
	 * node in kxModuleReference without overriding this method.
	 */
	public void setName( ObjectFolder folder, KxModuleReference kxModuleReference )
	{
		folder.setName( kxModuleReference.getNode( getClass() ).name() );
	}

	public static ObjectFolder createNode()
	{
		return KxModuleUtil.createNode();
	}

	public static ObjectFolder createNode( Enum<?> enumType )
	{
		return KxModuleUtil.createNode( enumType );
	}

	public static void set( ObjectFolder folder, KxNodeName name )
	{
		KxModuleUtil.set( folder, name );
	}

	/**
	 * Looks up the child of root by the same class-to-node mapping that setName writes, so a
	 * folder named by setName can be found again here.
	 */
	public ObjectNode getNode( ObjectFolder root, KxModuleReference kxModuleReference )
	{
		return root.getNode( kxModuleReference.getNode( getClass() ).name() );
	}

	public static ObjectNode getNode( ObjectFolder root, Enum<?> enumType )
	{
		return KxModuleUtil.getNode( root, enumType );
	}

	public void saveChild( ObjectFolder root, KxBaseModule child,
		KxModuleReference chId )
	{
		KxModuleUtil.saveChild( root, child, chId );
	}

	public void saveChild( ObjectFolder root, KxBaseModule child, Enum<?> chId )
	{
		KxModuleUtil.saveChild( root, child, chId );
	}

	public void loadChild( ObjectFolder root, KxBaseModule child,
		KxModuleReference chId )
	{
		KxModuleUtil.loadChild( root, child, chId );
	}

	public Object loadChild( ObjectFolder root,
		Class<? extends KxBaseModule> clazz, KxModuleReference chId )
	{
		return KxModuleUtil.loadChild( root, clazz, chId );
	}
	
	public Object loadChildNode( ObjectFolder root,
		Class<? extends KxBaseModule> clazz, KxModuleReference chId )
	{
		return KxModuleUtil.loadChildNode( root, clazz, chId );
	}

	public Object loadChild( ObjectFolder root, KxModuleReference cmr,
		String prefix )
	{
		return KxModuleUtil.loadChild( root, cmr, prefix );
	}


	public Object loadChild( ObjectFolder root,
		Class<? extends KxBaseModule> clazz, Enum<?> chId )
	{
		return KxModuleUtil.loadChild( root, clazz, chId );
	}

	public String getString( ObjectFolder root, Enum<?> vId )
	{
		return KxModuleUtil.getString( root, vId );
	}

	public int getInt( ObjectFolder root, Enum<?> vId )
	{
		return KxModuleUtil.getInt( root, vId );
	}

	public float getFloat( ObjectFolder root, Enum<?> vId )
	{
		return KxModuleUtil.getFloat( root, vId );
	}

	/**
	 * This overload passes true as the default value to KxModuleUtil.getBool.
	 */
	public boolean getBool( ObjectFolder root, Enum<?> vId )
	{
		return KxModuleUtil.getBool( root, vId, true );
	}

	public boolean getBool( ObjectFolder root, Enum<?> vId, boolean defaultValue )
	{
		return KxModuleUtil.getBool( root, vId, defaultValue );
	}

	public void addInt( ObjectFolder root, Enum<?> vId, int value )
	{
		KxModuleUtil.addInt( root, vId, value );
	}

	public void addFloat( ObjectFolder root, Enum<?> vId, float value )
	{
		KxModuleUtil.addFloat( root, vId, value );
	}

	public void addString( ObjectFolder root, Enum<?> vId, String value )
	{
		KxModuleUtil.addString( root, vId, value );
	}

	public void addBool( ObjectFolder root, Enum<?> vId, boolean bValue )
	{
		KxModuleUtil.addBool( root, vId, bValue );
	}
	
	/**
	 * A null eValue writes no node at all; otherwise the constant's name() is stored as a string,
	 * which a reader turns back into the constant with the enum's valueOf.
	 */
	public void addEnum( ObjectFolder root, Enum<?> vId, Enum<?> eValue )
	{
		if ( eValue== null ) return;
		
		KxModuleUtil.addString( root, vId, eValue.name() );
	}
}
