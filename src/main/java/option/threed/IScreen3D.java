/*
 * Defines the callbacks a 3D view gets from its host: a pixel buffer with its size, plus mouse,
 * key, wheel and enter/exit input given as plain ints.
 */
package option.threed;

public interface IScreen3D {
    public void updateBuffer(int[] rgb, int width, int height);

    public void mouseMoved(int x, int y, int modifiers);
    public void mouseDragged(int x, int y, int modifiers);
    public void mouseReleased(int x, int y, int modifiers);

    public void keyPressed(int keyCode, int modifiers);
    public void keyReleased(int keyCode);

    public void mouseWheelMoved(int rotation);

    public void mouseEntered(int x, int y);
    public void mouseExited(int x, int y);

}
