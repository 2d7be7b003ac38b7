package fenbetro;

import com.kt.util.tree.ObjectFolder;

import java.awt.Color;
import java.awt.Font;

/**
 * text printed on EstimateSheet
 */
public class KxTextOnEstimateSheet extends KxBaseModule {

	/** x position of the text */
	public float x;

	/** y position of the text */
	public float y;

	/** content of text */
	public String desc;

	/** type of sheet to print */
	public KxSheetType sheetType = KxSheetType.DIMENSION_1;
	
	/** coordinate type*/
	public KxCoordinateYType coordinateType = KxCoordinateYType.TOP_TO_BOTTOM;

	public String fontFamily = "ＭＳ ゴシック";
	
	/** font size */
	public float fontSize = 3.0f;
	
	public int fontStyle = Font.PLAIN;
	
	/** color of text. null if not set */
	public Color color=null;


	/**
	 * font component based on the data
	 * @return
	 */
	public Font getFont(){
		return new Font(fontFamily, fontStyle, (int)fontSize);
	}

	/*
	 * serialize
	 */
	@Override
	public void save(ObjectFolder data) {
		addFloat(data, KxFigureNodeName.x, x);
		addFloat(data, KxFigureNodeName.y, y);
		addString(data, KxFigureNodeName.desc, desc);
		addString(data, KxFigureNodeName.sheetType, sheetType.name());
		addString(data, KxFigureNodeName.coordinateType, coordinateType.name());
		addString(data, KxFigureNodeName.fontFamily, fontFamily);
		addFloat(data, KxFigureNodeName.fontSize, fontSize);
		addInt(data, KxFigureNodeName.fontStyle, fontStyle);
		if (color!=null){
			addInt(data, KxFigureNodeName.color, color.getRGB());
		}
	}

	/*
	 * deserialize
	 */
	@Override
	public void load(ObjectFolder data) {
		x = getFloat(data, KxFigureNodeName.x);
		y = getFloat(data, KxFigureNodeName.y);
		desc = getString(data, KxFigureNodeName.desc);
		sheetType = KxSheetType.valueOf(getString(data, KxFigureNodeName.sheetType));
		coordinateType= KxCoordinateYType.valueOf(getString(data, KxFigureNodeName.coordinateType));
		fontFamily = getString(data, KxFigureNodeName.fontFamily);
		fontSize = getFloat(data, KxFigureNodeName.fontSize);
		fontStyle = getInt(data, KxFigureNodeName.fontStyle);
		if (null!=data.getNode(KxFigureNodeName.color.name())){
			int rgb = getInt(data, KxFigureNodeName.color);
			color = new Color(rgb);
		}
	}
	
}
