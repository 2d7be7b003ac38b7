package fenbetro.figure;

import com.kt.util.tree.ObjectFolder;

import model2d.AbstractGeom2D;

/**
 * 平面几何对象接口。 <br>
 */
public interface KxFigure2D {
    /**
     * 重设图形的分类
     */
    public void initFigureTypes();

    /**
     * 设置图形的分类
     */
    public void add(KxFigureType type);

    /**
     * 返回几何对象
     */
    public AbstractGeom2D getGeom();

    /**
     * 查看是否是指定的类型
     */
    public boolean hasType(KxFigureType type);

    /**
     * 保存模型信息至指定的对象树
     */
    public void save(ObjectFolder storage);

    /**
     * 从指定的对象树中加载几何对象
     */
    public void load(ObjectFolder storage);
}
