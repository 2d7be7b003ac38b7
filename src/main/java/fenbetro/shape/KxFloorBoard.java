/*
 * Floor board module with a type, height, thickness, length, class length and a point array,
 * stored as named nodes through the inherited helpers. The point array is written as a single
 * comma-separated string on save and parsed back from that string on load. Load reads every field
 * without first checking that its node exists.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxBaseModule;
import fenbetro.KxNodeName2;
import fenbetro.StringUtil;

public class KxFloorBoard extends KxBaseModule {
	private KxFloorBoardType type = KxFloorBoardType.NAIMEN;
	private float height;
	private float thickness;
	private float length;
	private float points[];
	private float classLength;

	public KxFloorBoardType getType() {
		return this.type;
	}
	public void setType(KxFloorBoardType type) {
		this.type = type;
	}
	public float getHeight() {
		return this.height;
	}
	public float getThickness() {
		return this.thickness;
	}
	public float getLength() {
		return this.length;
	}
	public float getClassLength() {
		return this.classLength;
	}
	public float[] getPoints() {
		return this.points;
	}
	public void setPoints(float[] points) {
		this.points = points;
	}
	public void setHeight(float height) {
		this.height = height;
	}
	public void setLength(float length) {
		this.length = length;
	}
	public void setClassLength(float classLength) {
		this.classLength = classLength;
	}
	public void setThickness(float thickness) {
		this.thickness = thickness;
	}

	@Override
	public void save(ObjectFolder target) {
		addString(target, KxNodeName2.TYPE, this.type.name());
		addFloat(target, KxNodeName2.LENGTH, this.length);
		// classLength is kept under the PICKUPCLASS key, and load reads it back from the same key.
		addFloat(target, KxNodeName2.PICKUPCLASS, this.classLength);
		addFloat(target, KxNodeName2.HEIGHT, this.height);
		addFloat(target, KxNodeName2.THICKNESS, this.thickness);
		// The whole array becomes one string joined with commas, which load splits on the same
		// separator.
		addString(target, KxNodeName2.POINTS, StringUtil.toString(this.points, ","));
	}

	@Override
	public void load(ObjectFolder source) {
		// The stored type string must name a KxFloorBoardType constant, or valueOf throws.
		setType(KxFloorBoardType.valueOf(getString(source, KxNodeName2.TYPE)));
		setLength(getFloat(source, KxNodeName2.LENGTH));
		setClassLength(getFloat(source, KxNodeName2.PICKUPCLASS));
		setHeight(getFloat(source, KxNodeName2.HEIGHT));
		setThickness(getFloat(source, KxNodeName2.THICKNESS));

		setPoints(StringUtil.parseFloatArray(getString(source, KxNodeName2.POINTS), ","));
	}
}
