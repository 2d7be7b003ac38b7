/*
 * Extends the base item's tree load and save with a code, a quantity and an item group, each read
 * and written under its own node name.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;

/**
 * for reinforce parts
 */
public class KxReinforceItem extends KxExItem{

	public String code;
	public int quantity;
	public KxItemGroup group = KxItemGroup.kinoki3;
	
	@Override
	public void load(ObjectFolder data) {
		super.load(data);
		quantity = KxModuleUtil.getInt(data, KxNodeName2.QUANTITY);
		code = KxModuleUtil.getString(data, KxNodeName2.CODE);
		// Any failure reading or parsing the group, such as a name that matches no constant, falls
		// back to the default group.
		try{
			group = KxItemGroup.valueOf(KxModuleUtil.getString(data, KxNodeName2.GROUP));
		}catch(Exception e){
			group = KxItemGroup.kinoki3;
		}
	}

	@Override
	public void save(ObjectFolder data) {
		super.save(data);
		ObjectFolder.addNodeString(data, KxNodeName2.CODE.name(), code);
		ObjectFolder.addNodeInt(data, KxNodeName2.QUANTITY.name(), quantity);
		ObjectFolder.addNodeString(data, KxNodeName2.GROUP.name(), group.name());
	}

}
