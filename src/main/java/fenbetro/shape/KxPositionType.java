package fenbetro.shape;

public enum KxPositionType {
	NONE,  //座表Moduleを持たない場合
	FRONT, //正面視
	LEFT, //左立面視
	RIGHT, //右立面視
	BACK, //背面視
	SUPPORTFRAME_LEFT, //サポートフレーム立面視(L)
	SUPPORTFRAME_RIGHT, //サポートフレーム立面視(R)
	SUPPORTFRAME_BACK, //サポートフレーム背面視
}
