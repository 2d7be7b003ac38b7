/*
 * Root module that aggregates the system info, estimate, item, extended items, estimated item set,
 * cut parts list and glass list. It saves and loads each of them as a child through the shared
 * generic module reference. An optional SEQ value rides along as savedSeq.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

public class KxData extends KxBaseModule
{
	private int seq;
	/**
	 * A value of -1 means no sequence; save then writes no SEQ node, and load changes it only when
	 * a SEQ node exists.
	 */
	private int savedSeq = -1;

	private KxSystemInfo systemInfo;
	private KxEstimate estimateInfo;
	private KxItem item;
	private KxExtendedItem extendedItems;

	private KxEstimatedItemSet items;

	/**
	 * Unlike the other parts, these two are not created by the constructor and stay null until
	 * load or their setters assign them.
	 */
	private KxCutPartsList cutPartList;
	private KxGlassList glassList;

	public KxData()
	{
		super();

		systemInfo = new KxSystemInfo();
		estimateInfo = new KxEstimate();
		item = new KxItem();
		extendedItems = new KxExtendedItem();

		items = new KxEstimatedItemSet();
	}

	public KxSystemInfo getSystemInfo()
	{
		return systemInfo;
	}

	public KxEstimate getEstimateInfo()
	{
		return estimateInfo;
	}

	public KxItem getItem()
	{
		return item;
	}

	public int getSeq()
	{
		return seq;
	}

	public int getSavedSeq()
	{
		return savedSeq;
	}

	public void setSavedSeq( int savedSeq )
	{
		this.savedSeq = savedSeq;
	}

	public KxExtendedItem getExtendedItems()
	{
		return extendedItems;
	}

	/**
	 * Light pass that reads only the system info. A null root is ignored.
	 */
	public void loadPre( ObjectFolder root )
	{
		if ( root == null ) return;

		KxModuleReferenceGeneric cmr = KxModuleReferenceGeneric.getInstance();

		loadChild( root, systemInfo, cmr );
	}

	public void load( ObjectFolder root )
	{
		if ( root == null ) return;

		KxModuleReferenceGeneric cmr = KxModuleReferenceGeneric.getInstance();

		loadChild( root, systemInfo, cmr );
		loadChild( root, estimateInfo, cmr );
		loadChild( root, extendedItems, cmr );
		loadChild( root, items, cmr );

		loadChild( root, item, cmr );

		// These two are loaded by class, so load assigns new instances here, while the children
		// above are filled in place.
		cutPartList = (KxCutPartsList) loadChild( root, KxCutPartsList.class, cmr );
		glassList = (KxGlassList) loadChild( root, KxGlassList.class, cmr );

		ObjectNode node = root.getNode( KxNodeName2.SEQ.name() );
		if ( node != null )
		{
			setSavedSeq( ObjectFolder.getNodeInt( node ) );
		}
	}

	public void save( ObjectFolder root )
	{
		KxModuleReferenceGeneric cmr = KxModuleReferenceGeneric.getInstance();

		// Names root after this class's node before any child is written under it.
		setName( root, cmr );

		saveChild( root, systemInfo, cmr );
		saveChild( root, item, cmr );
		saveChild( root, items, cmr );
		saveChild( root, extendedItems, cmr );
		saveChild( root, estimateInfo, cmr );

		saveChild( root, cutPartList, cmr );
		saveChild( root, glassList, cmr );

		// Skipped while savedSeq is still -1, for example when no SEQ node was read and
		// setSavedSeq was never called.
		if ( savedSeq != -1 ) addInt( root, KxNodeName2.SEQ, savedSeq );
	}

	public KxEstimatedItemSet getEstimatedItemList()
	{
		return items;
	}

	public KxCutPartsList getCutPartList()
	{
		return cutPartList;
	}

	public void setCutPartList( KxCutPartsList cutPartList )
	{
		this.cutPartList = cutPartList;
	}

	public KxGlassList getGlassList()
	{
		return glassList;
	}

	public void setGlassList( KxGlassList glassList )
	{
		this.glassList = glassList;
	}

}
