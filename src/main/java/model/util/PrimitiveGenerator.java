package model.util;

import java.awt.Color;

import model.primitive.LsShape;
import model.shape.primitive.SMatrix4d;

public interface PrimitiveGenerator {

	/**
	 * スイープ形状を作成する
	 *
	 * @param points スイープの断面を表す２次元座標点の列
	 * @param axis	中心軸を表す３次元ベクトル
	 * @param openEnd プライマリ形状の端の面を閉じる場合は true
	 * @param openStart プライマリ形状の始端の面を閉じる場合は true
	 * @param type "Free Transform" or "Profile Normal"
	 * @param realFS
	 * @param realFE
	 * @param renderedFS
	 * @param renderedFE
	 * @param edge
	 * @param trans
	 * @param unit
	 * @param z
	 * @param mat 座標位置と方向を表す行列
	 */
	public void addSweep(double[][] points, double[] axis, boolean openEnd, boolean openStart,
			 boolean type, boolean realFS, boolean[] realFE, boolean[] renderedFS, boolean[] renderedFE, Color edge, Color trans, int unit, int z, int nLayer, SMatrix4d mat);

	/**
	 * スイープ形状を作成する
	 *
	 * @param points スイープの断面を表す２次元座標点の列
	 * @param axis	中心軸を表す３次元ベクトル
	 * @param openStart プライマリ形状の始端の面を閉じる場合は true
	 * @param edge
	 * @param trans
	 * @param unit
	 * @param z
	 * @param mat 座標位置と方向を表す行列
	 */
	public void addSweep(double[][] points, double[] axis, boolean openStart, Color edge, Color trans, int unit, int z, SMatrix4d mat);

	/**
	 * 円柱形状を作成する
	 *
	 * @param center プライマリ形状の中心位置
	 * @param radius プライマリ形状の断面の半径
	 * @param axis 中心軸を表す３次元ベクトル
	 * @param openEnd プライマリ形状の端の面を閉じる場合は true
	 * @param openStart プライマリ形状の始端の面を閉じる場合は true
	 * @param type "Free Transform" or "Profile Normal"
	 * @param edge
	 * @param trans
	 * @param unit
	 * @param z
	 * @param mat 座標位置と方向を表す行列
	 */
	public void addCylinder(double[] center, double radius, double[] axis, boolean openEnd, boolean openStart,
			boolean type, Color edge, Color trans, int unit, int z, int nLayer, SMatrix4d mat);

	/**
	 * 円柱形状を作成する
	 *
	 * @param center プライマリ形状の中心位置
	 * @param radius プライマリ形状の断面の半径
	 * @param axis 中心軸を表す３次元ベクトル
	 * @param openEnd プライマリ形状の端の面を閉じる場合は true
	 * @param openStart プライマリ形状の始端の面を閉じる場合は true
	 * @param type "Free Transform" or "Profile Normal"
	 * @param edge
	 * @param trans
	 * @param unit
	 * @param z
	 * @param mat 座標位置と方向を表す行列
	 * @param direction
	 */
	public void addCylinder(double[] center, double radius, double[] axis, boolean openEnd, boolean openStart,
			boolean type, Color edge, Color trans, int unit, int z, int nLayer, SMatrix4d mat, int direction);

	/**
	 * 円錐形状を作成する
	 *
	 * @param center プライマリ形状の中心位置
	 * @param radius プライマリ形状の断面の半径
	 * @param axis 中心軸を表す３次元ベクトル
	 * @param openEnd プライマリ形状の端の面を閉じる場合は true
	 * @param openStart プライマリ形状の始端の面を閉じる場合は true
	 * @param toprad 上面の半径
	 * @param realFE
	 * @param renderedFE
	 * @param type "Free Transform" or "Profile Normal"
	 * @param edge
	 * @param trans
	 * @param unit
	 * @param z
	 * @param mat 座標位置と方向を表す行列
	 */
	public void addCone(double[] center, double radius, double[] axis, boolean openEnd, boolean openStart, double toprad,
			boolean realFE, boolean renderedFE, boolean type, Color edge, Color trans, int unit, int z, int nLayer, SMatrix4d mat);

	/**
	 * 円錐形状を作成する
	 *
	 * @param center プライマリ形状の中心位置
	 * @param radius プライマリ形状の断面の半径
	 * @param axis 中心軸を表す３次元ベクトル
	 * @param openEnd プライマリ形状の端の面を閉じる場合は true
	 * @param openStart プライマリ形状の始端の面を閉じる場合は true
	 * @param toprad 上面の半径
	 * @param realFE
	 * @param renderedFE
	 * @param type "Free Transform" or "Profile Normal"
	 * @param edge
	 * @param trans
	 * @param unit
	 * @param z
	 * @param mat 座標位置と方向を表す行列
	 * @param direction
	 */
	public void addCone(double[] center, double radius, double[] axis, boolean openEnd, boolean openStart, double toprad,
			boolean realFE, boolean renderedFE, boolean type, Color edge, Color trans, int unit, int z, int nLayer, SMatrix4d mat, int direction);

	/**
	 * トーラス形状を作成する
	 *
	 * @param center プライマリ形状の中心位置
	 * @param axis プライマリ形状の軸方向
	 * @param majorRadius プライマリ形状の大径
	 * @param minorRadius プライマリ形状の小径
	 * @param openEnd プライマリ形状の端の面を閉じる場合は true
	 * @param openStart プライマリ形状の始端の面を閉じる場合は true
	 * @param type "Free Transform" or "Profile Normal"
	 * @param edge
	 * @param trans
	 * @param unit
	 * @param z
	 * @param mat 座標位置と方向を表す行列
	 * @param direction
	 */
	public void addTorus(double[] center, double[] axis, double majorRadius, double minorRadius, double startAngle,
						 double sweepAngle, double[] startVec, double[] endVec, boolean openEnd, boolean openStart, boolean type, Color edge,
						 Color trans, int unit, int z, int nLayer, SMatrix4d mat, int direction);

	/**
	 * シェイプを作成する
	 *
	 * @param shape
	 */
	public void addShape(LsShape shape);

	/**
	 * @param points 画像平面の位置と幅を表す５次元座標点
	 * @param ptLoc 平面の中心位置
	 * @param xAxis 平面の幅方向のベクトル
	 * @param yAxis 平面の高さ方向のベクトル
	 * @param image
	 * @param alpha
	 * @param outlineOnly
	 * @param layer2d
	 * @param nlayer2d
	 * @param unit
	 * @param hideBack
	 * @param color
	 * @param nLayer
	 * @param mat
	 */
	public void addImagePlane(double[][] points, double[] ptLoc, double[] xAxis, double[] yAxis, Object image, Object alpha, boolean outlineOnly, double layer2d, double nlayer2d, int unit, boolean hideBack, Color color, int nLayer, SMatrix4d mat);

	/**
	 * 球体形状を作成する
	 *
	 * @param center プライマリ形状の中心位置
	 * @param radius プライマリ形状の半径
	 * @param trans
	 * @param unit
	 * @param z
	 * @param mat 座標位置と方向を表す行列
	 */
	public void addSphere(double[] center, double radius, Color trans, int unit, int z, SMatrix4d mat);

	/**
	 * 平面形状を作成する
	 *
	 * @param points 平面の位置と幅を表す５次元座標点
	 * @param openEnd プライマリ形状の端の面を閉じる場合は true
	 * @param openStart プライマリ形状の始端の面を閉じる場合は true
	 * @param edge
	 * @param trans
	 * @param unit
	 * @param z
	 * @param mat 座標位置と方向を表す行列
	 */
	public void addPlane(double[][] points, boolean openEnd, boolean openStart, Color edge, Color trans, int unit, int z, SMatrix4d mat);
}
