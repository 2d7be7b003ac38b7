/*
 * Contract for a panel that shows what an IScreen3D draws: the panel listens for mouse, wheel and
 * key events, passes them to the screen attached with add3DUI, and reports the pixel size of the
 * image the screen renders into.
 */
package option.threed.ui;

import java.awt.Component;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelListener;

import option.threed.IScreen3D;

public interface IPanel3D extends MouseMotionListener,
		MouseListener, KeyListener, MouseWheelListener {
	/**
	 * 指定した IScreen3D のアダートを作成し、表示パネルとして設定する
	 */
	public void add3DUI(IScreen3D screen);

	public void remove3DUI(IScreen3D screen3d);

	/**
	 * 部分的な領域を急いで直接描き換える.
	 */
	public void repaintTemporary();

	/**
	 * 現在のイメージの幅を取得
	 * @return
	 */
	public int getScreenWidth();

	/**
	 * 現在のイメージの高さを取得
	 * @return
	 */
	public int getScreenHeight();

	/**
	 * コンポーネントのインスタンスを呼び出す
	 * @return 対象コンポーネント
	 */
	public Component getComponent();

	public void initImage();

}
