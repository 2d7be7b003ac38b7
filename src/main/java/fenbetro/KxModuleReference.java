package fenbetro;

/**
 * ノード名とモジュールクラスの対応
 */
public abstract class KxModuleReference {

	/**
	 * ノード名からモジュールクラスを返す
	 * @param nodeName ノード名
	 * @return モジュールクラス、無ければ null
	 */
	public abstract Class<? extends KxBaseModule> getClass(String nodeName);

	/**
	 * モジュールクラスからノード名を返す
	 * @param cls モジュールクラス
	 * @return ノード名
	 */
	public abstract Enum<?> getNode(Class<? extends KxBaseModule> cls);

	/**
	 * モデルセットを保存するノード名
	 * @return ノード名
	 */
	public String getNodeName() {
		return KxNodeName2.MODELSET.name();
	}

	/**
	 * モジュールのインスタンスを作成する
	 * @param clazz モジュールクラス
	 * @return 新しいインスタンス、作成できなければ null
	 */
	public static KxBaseModule createInstance(Class<? extends KxBaseModule> clazz) {
		try {
			return clazz.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			return null;
		}
	}
}
