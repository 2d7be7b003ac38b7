/*
 * A mutable 3D vector whose operations change this instance in place through set, with a
 * comma-separated text form that parseVector reads back.
 */
package model.shape.primitive;

import java.io.Serializable;

/**
 * 3次元ベクトル
 */
public class SVector3d implements Serializable {

	public double x, y, z;

	public SVector3d() {
	}

	public SVector3d(double x, double y, double z) {
		set(x, y, z);
	}

	public void set(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void set(SVector3d v) {
		set(v.x, v.y, v.z);
	}

	public void add(SVector3d v) {
		set(x + v.x, y + v.y, z + v.z);
	}

	public void scale(double s) {
		set(x * s, y * s, z * s);
	}

	public double dot(SVector3d v) {
		return x * v.x + y * v.y + z * v.z;
	}

	/** このベクトルを a × b にする */
	public void cross(SVector3d a, SVector3d b) {
		set(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x);
	}

	public double length() {
		return Math.sqrt(dot(this));
	}

	/** 長さを1にする（長さ0のときはそのまま） */
	public void normalize() {
		double l = length();
		// A zero vector stays zero rather than dividing by zero; (3, 0, 4) has length 5 and
		// becomes (0.6, 0, 0.8).
		if (l != 0) scale(1 / l);
	}

	/** parseVector で読み戻せる文字列 "x,y,z" */
	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}

	/** toString の文字列を読む */
	public void parseVector(String str) {
		// At least three comma parts are needed; fewer throw ArrayIndexOutOfBoundsException, and a
		// non-number part throws NumberFormatException.
		String[] a = str.split(",");
		set(Double.parseDouble(a[0]), Double.parseDouble(a[1]), Double.parseDouble(a[2]));
	}
}
