/*
 * Builds a Swing or AWT IPanel3D depending on the flag, optionally passing a size to the chosen
 * panel.
 */
package option.threed.ui;

/**
 * IPanel3Dオブジェクトのインスタンスの生成を行うFactoryクラス.
 * Swing が対応しているかどうかによってAWTを利用するか Swing を利用するかを設定できる.
 *
 */
public class Panel3DFactory {

	public static IPanel3D createPanel(boolean swing) {
		if (swing) {
			return new option.threed.ui.swing.Panel3D();
		} else {
			return new option.threed.ui.awt.Panel3D();
		}
	}

	/**
	 * Same choice as above, with width and height forwarded unchanged to the chosen constructor.
	 */
	public static IPanel3D createPanel(boolean swing,int width,int height) {
		if (swing) {
			return new option.threed.ui.swing.Panel3D(width,height);
		} else {
			return new option.threed.ui.awt.Panel3D(width,height);
		}
	}
}
