package fenbetro;

import com.kt.util.tree.ObjectFolder;
import com.kt.util.tree.ObjectNode;

import java.util.GregorianCalendar;

/**
 * system information
 */
public class KxSystemInfo extends KxBaseModule {

	/** description */
	private String desc;
	
	/** type of building */
	private KxType type = KxType.ZIMA;

	
	/** saved time as long-value */
	private long createTime;
		
	/** saved version info. loaded from the data if it is contained */
	private String versionDesc = "exchange0";

	/**
	 * get saved time
	 * @return long value
	 */
	public long getSavedtime() {
		return createTime;
	}

	public void setSavedtime(long savedtime) {
		this.createTime = savedtime;
	}
	
	/** 
	 * get the time string
	 * @return as string
	 */
	public String getTimeDesc(){
		GregorianCalendar now = new GregorianCalendar();
		now.setTimeInMillis(createTime);
		String slash = "/";
		String colon = ":";
		String space = " ";
		StringBuffer sb = new StringBuffer();
		sb.append(now.get(GregorianCalendar.YEAR));
		sb.append(slash);
		sb.append(to2Digits(now.get(GregorianCalendar.MONTH)+1));
		sb.append(slash);
		sb.append(to2Digits(now.get(GregorianCalendar.DATE)));
		sb.append(space);
		sb.append(to2Digits(now.get(GregorianCalendar.HOUR_OF_DAY)));
		sb.append(colon);
		sb.append(to2Digits(now.get(GregorianCalendar.MINUTE)));
		sb.append(colon);
		sb.append(to2Digits(now.get(GregorianCalendar.SECOND)));
		return sb.toString();
	}

	/**
	 * make string of 2-digits as number
	 * @param i is the value
	 * @return string of 2-digits (0-99)
	 */
	private String to2Digits(int i) {
		if (i<0)i=0;
		if (100<=i) i=99;
		
		if (i<10){
			StringBuffer sb = new StringBuffer();
			sb.append("0");
			sb.append(i);
			return sb.toString();
		}else{
			return Integer.toString(i);
		}
	}

	

	/**
	 * get type of the building
	 * @return value falls on the enum
	 */
	public KxType getType() {
		return type;
	}

	public void setType(KxType type) {
		this.type = type;
	}
	
	/**
	 * get description
	 * @return the description text
	 */
	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	/**
	 * get description of the version 
	 * @return
	 */
	public String getVersionDesc() {
		return versionDesc;
	}
	public void setVersionDesc(String versionDesc) {
		this.versionDesc = versionDesc;
	}

	@Override
	public void load(ObjectFolder data) {
		desc =  ObjectFolder.getNodeString(data.getNode(KxNodeName2.DESCRIPTION.name()));
		type = KxType.valueOf(ObjectFolder.getNodeString(data.getNode(KxNodeName2.TYPE.name())));		
		this.setSavedtime(Long.parseLong(ObjectFolder.getNodeString(data.getNode(KxNodeName2.TIME.name()))));
		ObjectNode n = data.getNode("version");
		if (n!=null) this.setVersionDesc(ObjectFolder.getNodeString(n));  
	}

	@Override
	public void save(ObjectFolder data) {
		ObjectFolder.addNodeString(data, KxNodeName2.TYPE.name(), type.name());
		ObjectFolder.addNodeString(data, KxNodeName2.DESCRIPTION.name(), desc);
		ObjectFolder.addNodeString(data, KxNodeName2.TIME.name(), Long.toString(createTime));
		ObjectFolder.addNodeString(data, "version", versionDesc);
	}

}
