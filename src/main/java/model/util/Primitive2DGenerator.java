/*
 * Holds a single shared generator that turns 3D primitives into surface-model shapes and appends
 * them to a caller's list. The methods that take box, cylinder, cone or torus objects all follow
 * the same path. Each fetches the SurfaceModelTranslator instance, converts the primitive with the
 * given matrix, and adds the resulting LsShape to the vector. The overloads that take raw arrays,
 * colours and units have empty bodies and leave the list unchanged.
 */
package model.util;

import java.awt.Color;
import java.util.Vector;

import model.primitive.LsShape;
import model.primitive.SBox;
import model.primitive.SCone;
import model.primitive.SCylinder;
import model.primitive.STorus;
import model.shape.primitive.SMatrix4d;

public class Primitive2DGenerator {

	/**
	 * Created eagerly when the class loads, so getInstance always returns this same object.
	 */
	private static final Primitive2DGenerator instance = new Primitive2DGenerator();
	public static Primitive2DGenerator getInstance() {
		return instance;
	}

	/**
	 * The constructor is private, so getInstance is the only way to obtain a generator.
	 */
	private Primitive2DGenerator() {
	}

	/**
	 * Empty body: calling this adds nothing to shapes.
	 */
	public void addSweep(Vector<?> shapes, double[][] points, double[] axis,
			boolean openEnd, boolean openStart, boolean type, Color edge,
			Color trans, int unit, int z, SMatrix4d mat) {
	}

	public void addSweep(Vector<?> shapes, double[][] points, double[] axis,
			boolean openStart, Color edge, Color trans,
			int unit, int z, SMatrix4d mat) {
	}

	public void addCylinder(Vector<?> shapes, double[] center, double radius,
			double[] axis, boolean openEnd, boolean openStart, boolean type,
			Color edge, Color trans, int unit, int z, SMatrix4d mat) {
	}

	public void addSphere(Vector<?> shapes, double[] center, double radius,
			Color trans, int unit, int z, SMatrix4d mat) {
	}

	public void addPlane(Vector<?> shapes, double[][] points, boolean openEnd,
			boolean openStart, Color edge, Color trans, int unit, int z,
			SMatrix4d mat) {
	}

	/**
	 * シェイプのリストに Box(立方体)形状を追加する
	 *
	 * @param shapes
	 *            シェイプのリスト
	 * @param box
	 *            Box 形状
	 * @param mat
	 *            座標変換の行列
	 */
	public void addNewSweep(Vector<LsShape> shapes, SBox box, SMatrix4d mat) {
		// The translator is fetched fresh on each call; the box and matrix are passed through
		// unchanged.
		SurfaceModelTranslator processor = SurfaceModelTranslator.getInstance();
		LsShape shape = processor.create(box, mat);
		shapes.add(shape);
	}

	/**
	 * シェイプのリストに円柱形状を追加する
	 *
	 * @param shapes
	 *            シェイプのリスト
	 * @param cylinder
	 *            円柱形状
	 * @param mat
	 *            座標変換の行列
	 */
	public void addCylinder(Vector<LsShape> shapes, SCylinder cylinder, SMatrix4d mat) {
		SurfaceModelTranslator processor = SurfaceModelTranslator.getInstance();
		LsShape sweep = processor.create(cylinder, mat);
		// The new shape is appended at the end of the caller's vector.
		shapes.add(sweep);
	 }

	/**
	 * シェイプのリストに円錐形状を追加する
	 *
	 * @param shapes
	 *            シェイプのリスト
	 * @param cone
	 *            円錐形状
	 * @param mat
	 *            座標変換の行列
	 */
	public void addCone(Vector<LsShape> shapes, SCone cone, SMatrix4d mat) {

		SurfaceModelTranslator processor = SurfaceModelTranslator.getInstance();
		LsShape sweep = processor.create(cone, mat);
		shapes.add(sweep);
	}

	/**
	 * シェイプのリストにトーラス形状を追加する
	 *
	 * @param shapes
	 *            シェイプのリスト
	 * @param torus
	 *            トーラス形状
	 * @param mat
	 *            座標変換の行列
	 */
	public void addTorus(Vector<LsShape> shapes, STorus torus, SMatrix4d mat) {
		SurfaceModelTranslator processor = SurfaceModelTranslator.getInstance();
		LsShape sweep = processor.create(torus, mat);
		shapes.add(sweep);
	}
}
