/*
 * Lists the product types, each carrying a display title and an image file name.
 */
package fenbetro;

/**
 * type of product
 */
public enum KxType {
	ZIMA("ジーマ", "zima"),
	KINOKI_TERRACE("樹の木テラス", "kinokiterrace"),
	COCOMA("ココマ", "cocoma"),
	COCOMA2("ココマ", "cocoma2"),
	DANRAN("暖蘭物語", "exsiorD"),
	SPEENE("スピーネ", "speene"),
	SUNNYGE("サニージュ", "sunnyge"),
	ZIMA2("ジーマ", "zima2"),
	FILIA("フィリア", "filia")
	;
	
	private String desc;
	private String imageFileName;
	
	private KxType(String desc, String fileName){
		this.desc = desc;
		this.imageFileName = fileName;
	}
	
	/** get title of the product.
	 * @return title of the product
	 */
	public String getDesc(){
		return desc;
	}
	
	public String getImageFileName(){
		return this.imageFileName;
	}
	
	@Override
	public String toString() {
		// ZIMA and ZIMA2, and COCOMA and COCOMA2, share a title, so this text alone cannot tell
		// them apart.
		return this.desc;
	}
	
}
