/*
 * Pairs each persisted node name with the module class saved under it. The constant's name() is
 * the text used as a folder label in the saved tree, as KxModuleUtil.set and its name-based
 * lookups do, and getModuleClass returns the paired class. Because stored data is matched by that
 * exact text, renaming or removing a constant leaves existing folders with the old label
 * unreachable through these lookups.
 */
package fenbetro;

import fenbetro.drawing.table.KxCell;
import fenbetro.drawing.table.KxCellFormat;
import fenbetro.drawing.table.KxColumn;
import fenbetro.drawing.table.KxRowData;
import fenbetro.drawing.table.KxTableData;
import fenbetro.figure.KxAdditionalShapes;
import fenbetro.shape.KxBaseZaiInner;
import fenbetro.shape.KxDimension;
import fenbetro.shape.KxEdgeConstraints;
import fenbetro.shape.KxExsiorEdge;
import fenbetro.shape.KxFloorBoard;
import fenbetro.shape.KxFloorReinforce;
import fenbetro.shape.KxFloorReinforceSet;
import fenbetro.shape.KxFloorSnap;
import fenbetro.shape.KxKutai;
import fenbetro.shape.KxNaimen;
import fenbetro.shape.KxNaimenArea;
import fenbetro.shape.KxOobiki;
import fenbetro.shape.KxOobikiInner;
import fenbetro.shape.KxPillar;
import fenbetro.shape.KxPillarInner;
import fenbetro.shape.KxPillarSet;
import fenbetro.shape.KxRequiredKutaiArea;
import fenbetro.shape.KxShape;
import fenbetro.shape.KxSizeDefault;
import fenbetro.shape.KxSizeKikaku;
import fenbetro.shape.KxSizeMinimum;
import fenbetro.shape.KxSizeOption;
import fenbetro.shape.KxSizeSet;
import fenbetro.shape.KxStandardTsukaBashira;
import model.item.ModelSet;

/**
 * define node-names as enum
 */
public enum KxNodeName {
	
	/**
	 * NONE pairs with the base module class itself, not a concrete subclass.
	 */
	NONE(KxBaseModule.class),
	KXDATA(KxData.class),
	SYSTEM(KxSystemInfo.class),
	ESTIMATE(KxEstimate.class),
	ITEM(KxItem.class),
	EXITEM(KxExtendedItem.class),
	FIX(KxFixParts.class),
	CITEM(KxItemByColor.class),
	ESTIMATEDITEMSET(KxEstimatedItemSet.class),
	ESTIMATEDITEM(KxEstimatedItem.class),
	SPECTEXT(KxDataSpec.class),
	
	SHAPE(KxShape.class),
	DIMENSION(KxDimension.class),
	FLOORBOARD(KxFloorBoard.class),
	REINFORCE(KxFloorReinforce.class),
	REINFORCESET(KxFloorReinforceSet.class),
	KUTAI(KxKutai.class),
	KUTAIAREA(KxRequiredKutaiArea.class),
	PILLAR(KxPillar.class),
	EDGE(KxExsiorEdge.class),
	SNAP(KxFloorSnap.class),
	NAIMEN(KxNaimenArea.class),
	/**
	 * NAIMEN and NAIMEN_V1003 are separate labels tied to different classes, so data saved under
	 * one is not read through the other.
	 */
	NAIMEN_V1003(KxNaimen.class),
	OOBIKI(KxOobiki.class),
	TSUKABASHIRA(KxStandardTsukaBashira.class),
	PILLARSET(KxPillarSet.class),
	ADDITIONALSHAPES(KxAdditionalShapes.class),
	SIZESET(KxSizeSet.class),
	MINIMUMSIZE(KxSizeMinimum.class),
	OPTIONSIZE(KxSizeOption.class),
	KIKAKUSIZE(KxSizeKikaku.class),
	DEFAULTSIZE(KxSizeDefault.class),
	
	/**
	 * These constraint labels map to classes nested inside KxEdgeConstraints.
	 */
	LENGTH(KxEdgeConstraints.Length.class),
	DIRECTION(KxEdgeConstraints.Direction.class),
	XDIRECTION(KxEdgeConstraints.XDirection.class),
	YDIRECTION(KxEdgeConstraints.YDirection.class),
	FIXLENGTH(KxEdgeConstraints.FixLength.class),
	
	TABLE(KxTableData.class),
	ROW(KxRowData.class),
	CELL(KxCell.class),
	COLUMN(KxColumn.class),
	FORMAT(KxCellFormat.class),
	
	CUTPARTSLIST(KxCutPartsList.class),
	
	OOBIKI_I(KxOobikiInner.class),
	BASE_I(KxBaseZaiInner.class),
	PILLAR_I(KxPillarInner.class),
	/**
	 * The last entry maps to a class from the model.item package, so mapped classes are not
	 * limited to fenbetro.
	 */
	MODEL(ModelSet.class);
	
	/**
	 * Assigned only in the constructor; no shown code changes it afterwards.
	 */
	private Class<? extends KxBaseModule> moduleClass;
	
	KxNodeName(Class<? extends KxBaseModule> moduleClass){
		this.moduleClass = moduleClass;
	}
	
	public Class<? extends KxBaseModule> getModuleClass(){
		return this.moduleClass;
	}
}
