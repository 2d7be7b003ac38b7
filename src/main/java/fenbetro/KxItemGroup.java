/*
 * Item groups, each with a display label.
 */
package fenbetro;

public enum KxItemGroup {
	/** 本体 */
	main("本体"),
	/** オプション */
	option("オプション"),
	/** パネル部 */
	panel("パネル部"),
	/** ミッドテリアプロジェクト商品 */
	midterior("ミッドテリアプロジェクト商品"),
	/** その他 */
	generic("その他"),
	/** 樹の木Ⅲ */
	kinoki3("樹の木Ⅲ"),
	/** 内面 */
	naimen("内面"),
	/** 正面開口ユニット */
	openingFront("正面開口ユニット"),
	/** 側面開口ユニット（外観左） */
	openingLeft("側面開口ユニット（外観左）"),
	/** 側面開口ユニット（外観右） */
	openingRight("側面開口ユニット（外観右）"),;

	private String label;

	private KxItemGroup(String label) {
		this.label = label;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * ラベル変換
	 * @param front
	 * @return
	 */
	public String toLabel(String front) {
		// Puts the optional prefix and the label between full-width hyphens. For example,
		// main.toLabel("A") gives "－A本体－", and a null prefix leaves out only the prefix.
		StringBuffer sb = new StringBuffer();
		sb.append("\uff0d");
		if (front != null)
			sb.append(front);
		sb.append(label);
		sb.append("\uff0d");
		return sb.toString();
	}
}
