/*
 * Holds three lists (plane figures, auxiliary points and auxiliary line segments) and writes them
 * to or reads them from an object tree. save adds one child folder for each non-empty list, and
 * each element writes itself into its own child folder inside it. load clears all three lists and
 * then fills them from whichever folders exist. Figures are rebuilt from the type string each one
 * stored, while points and segments are default-constructed and then load themselves. The getters
 * return the live lists, so callers fill them in place before calling save.
 */
package fenbetro.figure;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import fenbetro.KxBaseModule;
import fenbetro.KxModuleUtil;

import model2d.Figure2DType;

import proto.graphics2d.GeomNodeName;

/**
 * 存储补充的平面几何模型。 <br>
 */
public class KxAdditionalShapes extends KxBaseModule {
    /** 平面几何图形的集合 */
    private List<KxFigure2D> figureCollection;
    /**
     * Starts empty and is handed out directly by getPoints, so whatever callers add here is
     * exactly what savePoints writes.
     */
    private List<KxSunpoPoint> points = new ArrayList<KxSunpoPoint>();
    private List<KxSunpo> sunpoLines = new ArrayList<KxSunpo>();

    /**
     * 缺省构造
     */
    public KxAdditionalShapes() {
        this.figureCollection = new ArrayList<KxFigure2D>();
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller are the ones saved.
     */
    public List<KxFigure2D> getFigureCollection() {
        return figureCollection;
    }

    public List<KxSunpoPoint> getPoints() {
        return points;
    }

    public List<KxSunpo> getSunpoLines() {
        return sunpoLines;
    }

    @Override
    public void save(ObjectFolder rootNode) {
        // An empty list writes no folder at all; load then finds no node and leaves that list
        // empty, so an empty list round-trips correctly.
        if (!this.figureCollection.isEmpty()) {
            ObjectFolder figStorage = KxModuleUtil.createNode(GeomNodeName.figures);
            rootNode.addChild(figStorage, true);
            saveFigures(figStorage);
        }
        if (!this.points.isEmpty()) {
            ObjectFolder figStorage = KxModuleUtil.createNode(GeomNodeName.points);
            rootNode.addChild(figStorage, true);
            savePoints(figStorage);
        }
        if (!this.sunpoLines.isEmpty()) {
            ObjectFolder figStorage = KxModuleUtil.createNode(GeomNodeName.sunpolines);
            rootNode.addChild(figStorage, true);
            saveSunpo(figStorage);
        }
    }

    @Override
    public void load(ObjectFolder rootNode) {
        // Clearing first stops repeated loads from piling up entries, and it is needed because the
        // next two lookups both append to figureCollection.
        this.figureCollection.clear();
        this.points.clear();
        this.sunpoLines.clear();
        // Both the geoms folder and the figures folder are read into the same collection, although
        // save only ever writes figures.
        ObjectNode storage = rootNode.getNode(GeomNodeName.geoms.name());
        // instanceof is already false for null, so this one test both rejects a missing node and
        // rejects a leaf that is not a folder.
        if ((storage != null) && (storage instanceof ObjectFolder)) {
            loadFigures((ObjectFolder) storage);
        }
        storage = rootNode.getNode(GeomNodeName.figures.name());
        if ((storage != null) && (storage instanceof ObjectFolder)) {
            loadFigures((ObjectFolder) storage);
        }
        storage = rootNode.getNode(GeomNodeName.points.name());
        if ((storage != null) && (storage instanceof ObjectFolder)) {
            loadPoints((ObjectFolder) storage);
        }
        storage = rootNode.getNode(GeomNodeName.sunpolines.name());
        if ((storage != null) && (storage instanceof ObjectFolder)) {
            loadSunpo((ObjectFolder) storage);
        }
    }

    /**
     * 保存平面几何模型
     * 
     * @param storage
     */
    private void saveFigures(ObjectFolder storage) {
        for (KxFigure2D fig : this.figureCollection) {
            ObjectFolder figStorage = KxModuleUtil.createNode(GeomNodeName.primitive);
            fig.save(figStorage);
            storage.addChild(figStorage, true);
        }
    }

    /**
     * 读取平面几何图形
     * 
     * @param rootNode
     */
    private void loadFigures(ObjectFolder rootNode) {
        // Only children named primitive are read, matching the node name saveFigures gives each
        // figure; null means there are none.
        Vector<?> children = rootNode.getNamedElement(GeomNodeName.primitive.name());
        if ((children == null)) {
            return;
        }
        KxFigure2D line = null;
        ObjectFolder storage = null;
        String type = null;
        Object obj = null;
        for (int i = 0; i < children.size(); ++i) {
            obj = children.elementAt(i);
            // Children that are not folders cannot hold a figure, so they are skipped without
            // error.
            if (!(obj instanceof ObjectFolder)) {
                continue;
            }
            storage = (ObjectFolder) obj;
            {
                type = KxModuleUtil.getString(storage, GeomNodeName.type);
                // The saved type name picks the Figure2DType whose createInstance builds an empty
                // figure, which then reads its own fields from the same folder.
                Figure2DType primType = Figure2DType.valueOf(type);
                line = primType.createInstance();
                line.load(storage);
                this.figureCollection.add(line);
            }
        }
    }

    /**
     * 保存辅助点集合
     * 
     * @param storage
     */
    private void savePoints(ObjectFolder storage) {
        for (KxSunpoPoint p : this.points) {
            ObjectFolder pointStorage = KxModuleUtil.createNode(GeomNodeName.point);
            p.save(pointStorage);
            storage.addChild(pointStorage, true);
        }
    }

    /**
     * 加载辅助点
     * 
     * @param rootNode
     */
    private void loadPoints(ObjectFolder rootNode) {
        // Clears again so this method is correct on its own, even though load has already cleared
        // the list.
        this.points.clear();
        Vector<?> children = rootNode.getNamedElement(GeomNodeName.point.name());
        if ((children == null)) {
            return;
        }
        KxSunpoPoint line = null;
        ObjectFolder storage = null;
        Object obj = null;
        for (int i = 0; i < children.size(); ++i) {
            obj = children.elementAt(i);
            if (!(obj instanceof ObjectFolder)) {
                continue;
            }
            storage = (ObjectFolder) obj;
            {
                // Each element gets a fresh instance, so no state carries over from the previous
                // point.
                line = new KxSunpoPoint();
                line.load(storage);
                this.points.add(line);
            }
        }
    }

    /**
     * 保存辅助线段集合
     * 
     * @param storage
     */
    private void saveSunpo(ObjectFolder storage) {
        for (KxSunpo p : this.sunpoLines) {
            // Each segment gets a folder named sunpo; loadSunpo looks children up by that same
            // name, so the two must stay in step.
            ObjectFolder pointStorage = KxModuleUtil.createNode(GeomNodeName.sunpo);
            p.save(pointStorage);
            storage.addChild(pointStorage, true);
        }
    }

    /**
     * 加载辅助线段
     * 
     * @param rootNode
     */
    private void loadSunpo(ObjectFolder rootNode) {
        this.sunpoLines.clear();
        Vector<?> children = rootNode.getNamedElement(GeomNodeName.sunpo.name());
        if ((children == null)) {
            return;
        }
        KxSunpo line = null;
        ObjectFolder storage = null;
        Object obj = null;
        for (int i = 0; i < children.size(); ++i) {
            obj = children.elementAt(i);
            if (!(obj instanceof ObjectFolder)) {
                continue;
            }
            storage = (ObjectFolder) obj;
            {
                line = new KxSunpo();
                line.load(storage);
                this.sunpoLines.add(line);
            }
        }
    }
}
