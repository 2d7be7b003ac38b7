/*
 * Holds a camera's eye o, target t and up vector, the view angles, screen size, distance and
 * ratio, plus default eye, target and up vectors. setDefault writes fixed defaults and calls
 * setToDefaultView. setToDefaultView copies the defaults into the current values and derives the
 * angles from the eye-target offset, and copy takes every field from another instance.
 */
package option.threed;

import java.io.Serializable;

import model.shape.primitive.SVector3d;

/**
 * 視点情報を保持する構造体です。
 */
public class View3D implements Serializable {

    public SVector3d o;
    public SVector3d t;
    public SVector3d up;
    public double anglePers;
    public double angleTheta;
    public double anglePhi;
    public int screenx;
    public int screeny;
    public SVector3d def_o;
    public SVector3d def_t;
    public SVector3d def_up;
    public double distance;
    public double org_distance;
    public double ratio;

    /**
     * インスタンスを構築します。
     */
    public View3D() {
        anglePers = 0.5235987755982988;
        angleTheta = -2.356194490192345;
        anglePhi = 0.7853981633974483;
        ratio = 1.0;
        // Each vector is a separate instance, so the set calls in setToDefaultView and copy write
        // into them instead of sharing references.
        o = new SVector3d();
        t = new SVector3d();
        up = new SVector3d();
        def_o = new SVector3d();
        def_t = new SVector3d();
        def_up = new SVector3d();

    }

    /**
     * 視点情報を初期化します。
     */
    public void setDefault() {

        anglePers = 0.5235987755982988; // π * 1 / 6  30°
        angleTheta = -2.356194490192345; // -π * 3 / 4  -135°
        anglePhi = 0.7853981633974483; // π * 1 / 4  45°
        def_up.set(0.0, 0.0, 1.0);
        def_o.set(-500.0, -500.0, 500.0);
        def_t.set(0.0, 0.0, 0.0);

        setToDefaultView();
    }

    /**
     * 視点をデフォルトの位置に戻します。
     */
    public void setToDefaultView() {
        o.set(def_o);
        t.set(def_t);
        up.set(def_up);
        // distance is reset to org_distance, which this class itself assigns only in copy.
        distance = org_distance;

        double vx = o.x - t.x;
        double vy = o.y - t.y;
        double vz = o.z - t.z;

        // With the setDefault values the offset is (-500,-500,500), giving hypoxy ≈ 707.1, theta =
        // atan2(-500,-500) = -3π/4, and phi = atan2(500, 707.1) ≈ 0.615 rad.
        double hypoxy = Math.sqrt(vx * vx + vy * vy);
        angleTheta = Math.atan2(vy, vx); // -135°
        anglePhi = Math.atan2(vz, hypoxy); // +45°

    }

    /**
     * 別の視点情報をコピーします。
     * @param that 別のインスタンス
     */
    public void copy(final View3D that) {
        // A null source leaves this instance unchanged.
        if (that == null) {
            return;
        }
        this.anglePers = that.anglePers;
        this.angleTheta = that.angleTheta;
        this.anglePhi = that.anglePhi;
        this.o.set(that.o);
        this.t.set(that.t);
        this.up.set(that.up);
        this.def_o.set(that.def_o);
        this.def_t.set(that.def_t);
        this.def_up.set(that.def_up);
        this.distance = that.distance;
        this.org_distance = that.org_distance;
        ratio = that.ratio;
        screenx = that.screenx;
        screeny = that.screeny;
    }
}
