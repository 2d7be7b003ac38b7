/*
 * Gathers the shape's child modules and a standard flag, and reads or writes each module as a
 * child folder through the KxModuleReferenceGeneric registry. After loading, when an edge is
 * present, old-format data is converted. The edge adapts itself first. Then adaptVersion builds 内面
 * corner points and moves the edge's cut-off onto a neighbouring edge. The modules are read and
 * written in different orders.
 */
package fenbetro.shape;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxBaseModule;
import fenbetro.KxModuleReferenceGeneric;
import fenbetro.KxNodeName2;
import fenbetro.figure.KxAdditionalShapes;

public class KxShape extends KxBaseModule {
	
	private KxOobiki					oobiki;
	private KxStandardTsukaBashira		tsukabashira;
	private KxFloorReinforceSet			floorReinforce;
	
	private KxSizeSet					size;
	private KxExsiorEdge				edge;
	private KxNaimenArea				naimen;
	private KxNaimen					naimen1003;
	private KxPillarSet					pillarset;
	private KxAdditionalShapes			figure;
	
	/**
	 * Starts true; load sets it from the STANDARD node, passing true as the fallback value.
	 */
	public boolean standard = true;
	
	public KxShape() {
		super();
	}
	
	public KxOobiki getOobiki() {
		return oobiki;
	}
	
	public void setOobiki(KxOobiki oobiki) {
		this.oobiki = oobiki;
	}
	
	public KxStandardTsukaBashira getTsukabashira() {
		return tsukabashira;
	}
	
	public void setTsukabashira(KxStandardTsukaBashira tsukabashira) {
		this.tsukabashira = tsukabashira;
	}
	
	public KxFloorReinforceSet getFloorReinforce() {
		return floorReinforce;
	}
	
	public void setFloorReinforce(KxFloorReinforceSet floorReinforce) {
		this.floorReinforce = floorReinforce;
	}
	
	public KxSizeSet getSize() {
		return size;
	}
	
	public void setSize(KxSizeSet size) {
		this.size = size;
	}
	
	public KxExsiorEdge getEdge() {
		return edge;
	}
	
	public void setEdge(KxExsiorEdge edge) {
		this.edge = edge;
	}
	
	public KxNaimenArea getNaimen() {
		return naimen;
	}
	public KxNaimen getNaimen1003() {
		return naimen1003;
	}
	
	public void setNaimen(KxNaimenArea naimen) {
		this.naimen = naimen;
	}
	public void setNaimen1003(KxNaimen naimen) {
		this.naimen1003 = naimen;
	}
	
	public KxPillarSet getPillarset() {
		return pillarset;
	}
	
	public void setPillarset(KxPillarSet pillarset) {
		this.pillarset = pillarset;
	}
	
	public void setStandard(boolean standard) {
		this.standard = standard;
	}
	
	public boolean isStandard() {
		return standard;
	}
	
	public void load(ObjectFolder f) {
		KxModuleReferenceGeneric g = KxModuleReferenceGeneric.getInstance();
		
		this.oobiki = (KxOobiki) this.loadChild(f, KxOobiki.class, g);
		floorReinforce = (KxFloorReinforceSet) this.loadChild(f, KxFloorReinforceSet.class, g);
		tsukabashira = (KxStandardTsukaBashira) this.loadChild(f, KxStandardTsukaBashira.class, g);
		this.size = (KxSizeSet) this.loadChild(f, KxSizeSet.class, g);
		this.edge = (KxExsiorEdge) this.loadChild(f, KxExsiorEdge.class, g);
		this.naimen = (KxNaimenArea) this.loadChild(f, KxNaimenArea.class, g);
		this.naimen1003  = (KxNaimen) this.loadChild(f, KxNaimen.class, g);
		this.pillarset = (KxPillarSet) this.loadChild(f, KxPillarSet.class, g);
		this.figure = (KxAdditionalShapes) this.loadChild(f, KxAdditionalShapes.class, g);
		
		// The edge adapts itself first. adaptVersion reads the edge without a null check, so it
		// runs only when an edge was loaded.
		if (this.edge != null) {
			this.edge.adaptVersion();
		}
		if (this.edge != null) {
			this.adaptVersion();
		}
		
		this.setStandard(this.getBool(f, KxNodeName2.STANDARD, true));

	}
	
	public void save(ObjectFolder f) {
		KxModuleReferenceGeneric g = KxModuleReferenceGeneric.getInstance();
		
		this.saveChild(f, this.size, g);
		this.saveChild(f, this.edge, g);
		this.saveChild(f, this.naimen, g);
		this.saveChild(f, this.naimen1003, g);
		this.saveChild(f, this.pillarset, g);
		this.saveChild(f, oobiki, g);
		this.saveChild(f, floorReinforce, g);
		this.saveChild(f, tsukabashira, g);
		this.saveChild(f, figure, g);
		
		this.addBool(f, KxNodeName2.STANDARD, this.isStandard());
	}

	public void setFigure(KxAdditionalShapes figure) {
		this.figure = figure;
	}

	public KxAdditionalShapes getFigure() {
		return this.figure;
	}

	@Override
	public void adaptVersion() {
		// The cut-off type is read before the edge is changed below, so the 内面 step still sees the
		// old value.
		KxExsiorEdgeCutOffType eco = this.edge.getCutOffType();
		if (this.naimen != null) {
			// Only a 内面 area with no points is converted, and its x1, x2 and depth become a
			// rectangle. Example: x1 100, x2 200 and depth 50 with a LEFT cut give x1 = -100 + 5 =
			// -95 and the points (-95,0), (-95,-50), (200,-50), (200,0).
			if (this.naimen.getPoints().size() == 0) {
				float x1 = -this.naimen.getX1();
				float x2 = this.naimen.getX2();
				
				if (KxExsiorEdgeCutOffType.LEFT.equals(eco)) {
					// 旧データで左側カット存在→新データで5.0mm
					x1 += 5f;
				} else if (KxExsiorEdgeCutOffType.RIGHT.equals(eco)) {
					// 旧データで右側カット存在→新データ5.0mm
					x2 -= 5f;
				}
				
				this.naimen.addPoint(x1, 0f);
				this.naimen.addPoint(x1, -this.naimen.getDepth());
				this.naimen.addPoint(x2, -this.naimen.getDepth());
				this.naimen.addPoint(x2, 0f);
				
			}
		}
		// The old cut-off on this edge moves to the neighbouring edge with a value of 5, and this
		// edge is set to NONE. With the 内面 points also in place, a second call on the same object
		// changes nothing further.
		if (KxExsiorEdgeCutOffType.LEFT.equals(eco)) {
			KxGenericEdge ge = this.edge.getNext();
			ge.setCutOffType(KxExsiorEdgeCutOffType.LEFT);
			ge.setCutOffValue(5f);
			this.edge.setCutOffType(KxExsiorEdgeCutOffType.NONE);
		} else if (KxExsiorEdgeCutOffType.RIGHT.equals(eco)) {
			KxGenericEdge ge = this.edge.getPrev();
			ge.setCutOffType(KxExsiorEdgeCutOffType.RIGHT);
			ge.setCutOffValue(5f);
			this.edge.setCutOffType(KxExsiorEdgeCutOffType.NONE);
		}
	}
}
