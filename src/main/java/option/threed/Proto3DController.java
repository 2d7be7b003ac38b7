/*
 * Base for 3D view controllers, keeping the target pixel buffer and its size, the last mouse
 * position and step, drawing flags and a View3D camera. updateBuffer stores a new buffer and calls
 * update only when the array or a size changed; the mouse callbacks feed updatePoint, which
 * records the movement step. Camera state goes in and out through ThreeDInfo, which copies the o,
 * t and up vectors, the two angles, the distance and the dx/dy step. Most other hooks are empty
 * here, for subclasses to override.
 */
package option.threed;

import java.awt.Color;
import java.io.Serializable;
import java.util.Vector;

import model.entity.ThreeDInfo;

public abstract class Proto3DController implements Serializable, IScreen3D {
    /**
     * Values for drawMode, which starts as DRAW_FULL.
     */
    public final static int DRAW_LIGHT = 0;
    public final static int DRAW_FULL = 1;

    public Color backGroundColor = Color.WHITE;
    public Color edgeColor = Color.BLACK;
    public Color fillColorCommon = Color.WHITE;

    // ----------------------------------------
    // common global

    protected int screenWidth;
    protected int screenHeight;
    protected int[] rgb;

    // ----------------------------------------
    protected int currmouseX = 0;
    protected int currmouseY = 0;
    protected int orgMouseX = 0;
    protected int orgMouseY = 0;
    /**
     * dx and dy hold the last mouse step from updatePoint, but setThreeDInfo can overwrite them,
     * so they also travel with a saved view.
     */
    protected int dx, dy;

    // ----------------------------------------

    protected int drawMode = DRAW_FULL;
    protected boolean drawEdge = true;
    protected boolean fillColor = true;

    protected View3D view3d = new View3D();
    protected View3D temporaryView = new View3D();

    // ----------------------------------------

    public void addObject(Object obj) {
    }

    public void removeObject(Object obj) {
    }

    public void changeColor(int index, Color color) {
    }

    public void highLight(int index, Color color) {
    }

    public void clearObject() {
    }

    public void getAllPoints(Vector _3dElements) {
    }

    // ----------------------------------------

    public void initView() {
    }

    public void initView(boolean left) {
    }

    // ----------------------------------------
    public void update() {
    }

    // ----------------------------------------

    public boolean checkScreenSize(int width, int height) {
        return false;
    }

    public boolean checkScreenSize(int width, int height, boolean multiTouch) {
        return false;
    }

    public void updateBuffer(int[] rgb, int screenWidth, int screenHeight) {
        boolean update = false;
        // The arrays are compared by reference, so a different array with the same content still
        // counts as a change.
        if (this.rgb != rgb) {
            update = true;
        }
        if (this.screenWidth != screenWidth) {
            update = true;
        }
        if (this.screenHeight != screenHeight) {
            update = true;
        }

        // Stored before update runs, so an overriding update sees the new buffer and size.
        this.rgb = rgb;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        if (update == true) {
            update();
        }

    }

    public void mouseMoved(int x, int y, int modifiers) {
        updatePoint(x, y);
    }

    public void mouseDragged(int x, int y, int modifiers) {
        updatePoint(x, y);
    }

    public void mouseReleased(int x, int y, int modifiers) {
        updatePoint(x, y);
    }

    public void keyPressed(int keyCode, int modifiers) {
    }

    /**
     * Example: with the current point at (10, 20), a move to (15, 18) gives dx 5 and dy -2, and
     * (10, 20) becomes the origin point.
     */
    public void updatePoint(int x, int y) {
        orgMouseX = currmouseX;
        orgMouseY = currmouseY;

        dx = x - currmouseX;
        dy = y - currmouseY;

        currmouseX = x;
        currmouseY = y;
    }

    // ----------------------------------------

    public void setThreeDInfo(ThreeDInfo threeDInfo) {
        // floatValue is called on each field, so a null field in threeDInfo throws
        // NullPointerException partway, leaving the earlier values already copied.
        view3d.o.x = threeDInfo.mX1.floatValue();
        view3d.o.y = threeDInfo.mY1.floatValue();
        view3d.o.z = threeDInfo.mZ1.floatValue();

        view3d.t.x = threeDInfo.mX2.floatValue();
        view3d.t.y = threeDInfo.mY2.floatValue();
        view3d.t.z = threeDInfo.mZ2.floatValue();

        view3d.up.x = threeDInfo.mX3.floatValue();
        view3d.up.y = threeDInfo.mY3.floatValue();
        view3d.up.z = threeDInfo.mZ3.floatValue();

        // The angles and distance go through the setters, so a subclass that overrides them also
        // sees these values.
        setAnglePhi(threeDInfo.mAnglePhi.floatValue());
        setAngleTheta(threeDInfo.mAngleTheta.floatValue());
        setDistance(threeDInfo.mDistance.floatValue());

        setDx(threeDInfo.mDx);
        setDy(threeDInfo.mDy);

    }

    public ThreeDInfo getThreeDInfo() {
        ThreeDInfo threeDInfo = new ThreeDInfo();

        threeDInfo.mX1 = (float) view3d.o.x;
        threeDInfo.mY1 = (float) view3d.o.y;
        threeDInfo.mZ1 = (float) view3d.o.z;

        threeDInfo.mX2 = (float) view3d.t.x;
        threeDInfo.mY2 = (float) view3d.t.y;
        threeDInfo.mZ2 = (float) view3d.t.z;

        threeDInfo.mX3 = (float) view3d.up.x;
        threeDInfo.mY3 = (float) view3d.up.y;
        threeDInfo.mZ3 = (float) view3d.up.z;

        threeDInfo.mAnglePhi = (float) view3d.anglePhi;
        threeDInfo.mAngleTheta = (float) view3d.angleTheta;
        threeDInfo.mDistance = (float) view3d.distance;

        // Read through the getters, so this saves whatever step the last updatePoint, setDx or
        // setDy left.
        threeDInfo.mDx = getDx();
        threeDInfo.mDy = getDy();

        return threeDInfo;
    }

    /**
     * Returns the live camera object, so changes made through it show in later getThreeDInfo
     * results.
     */
    public View3D getView3d() {
        return view3d;
    }

    public void setAnglePhi(double anglePhi) {
        view3d.anglePhi = anglePhi;
    }

    public void setAngleTheta(double angleTheta) {
        view3d.angleTheta = angleTheta;
    }

    public void setDistance(double distance) {
        view3d.distance = distance;
    }

    public void setDx(int dx) {
        this.dx = dx;
    }

    public void setDy(int dy) {
        this.dy = dy;
    }

    public int getDx() {
        return dx;
    }

    public int getDy() {
        return dy;
    }

}
