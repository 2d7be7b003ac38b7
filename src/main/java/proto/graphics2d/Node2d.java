package proto.graphics2d;

/**
 * 2次元ノードを表します。
 *
 */
class Node2d {
	public double value;
	//結合上ノード
	public Node2d upper = null;
	//結合下ノード
	public Node2d lower = null;
	//リンクオブジェクト
	public Object object = null;
	/**
	 * コンストラクタ
	 */
	public Node2d(){}

}
