package fenbetro;

/**
 * 図形、シートノード名列挙
 */
public enum KxFigureNodeName {
	fontSize,
	fontFamily,
	fontStyle,
	x,	//座標x
	y,	//座標y
	x1,	//座標x1
	y1,	//座標y1
	x2, //座標x2
	y2,	//座標y2
	left,
	right,
	desc,	//字説明用
	text,	//字

	color,
	
	sheetType, // 2次元シート系識別タイプ
	coordinateType, //座標系識別タイプ

}
