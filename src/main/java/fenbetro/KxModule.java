package fenbetro;

import com.kt.util.tree.ObjectFolder;

import java.io.Serializable;

/**
 * 読み書きモジュール
 * 
 */
public interface KxModule extends Serializable {

	/**
	 * タグ書き込み
	 * 
	 * @param node
	 *            出力先ノード
	 */
	public void save(ObjectFolder node);

	/**
	 * 
	 * 読み込み
	 * 
	 * @param node
	 *            入力元ノード
	 */
	public void load(ObjectFolder node);

}
