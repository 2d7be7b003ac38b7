/*
 * One line of an estimate: a code, a description, unit price, quantity and amount, an item group,
 * and a set of extra strings. The extra strings are a special type, six length-symbol and length
 * pairs, and a spec item symbol. load and save map each field to one named value node under the
 * given folder, keyed by a KxNodeName2 constant's name. The group is stored by its constant name
 * and falls back to option when it cannot be read back. amount is kept as given and is not derived
 * from unitPrice and quantity.
 */
package fenbetro;

import com.kt.util.tree.ObjectFolder;

public class KxEstimatedItem extends KxBaseModule
{

	private String code;
	private String desc;
	private int unitPrice;
	private int quantity;
	/**
	 * Stored independently of unitPrice and quantity; KxEstimatedItemSet sums this field to get
	 * its total, so callers must keep it consistent themselves.
	 */
	private int amount;

	private KxItemGroup group;
	
	/**
	 * The extension strings are public as well as having setters, so they may be assigned directly
	 * without going through the setters.
	 */
	public String specialType;
	public String lengthSymbol1;
	public String length1;
	public String lengthSymbol2;
	public String length2;
	public String lengthSymbol3;
	public String length3;
	public String lengthSymbol4;
	public String length4;
	public String lengthSymbol5;
	public String length5;
	public String lengthSymbol6;
	public String length6;
	public String specItemSymbol;

	public KxEstimatedItem()
	{

	}

	/**
	 * Note the argument order: quantity comes before unitPrice. For example, new
	 * KxEstimatedItem("A", "x", 2, 500, 1000, g) gives quantity 2, unit price 500 and amount 1000.
	 */
	public KxEstimatedItem(
		String code, String desc, int quantity, int unitPrice, int amount,
		KxItemGroup group )
	{
		this();

		setCode( code );
		setDesc( desc );
		setQuantity( quantity );
		setUnitPrice( unitPrice );
		setAmount( amount );
		setGroup( group );
	}

	/**
	 * Delegates the first six arguments to the shorter constructor, then assigns the fifteen
	 * extension strings in declaration order; the same quantity-before-unitPrice order applies.
	 */
	public KxEstimatedItem(
		String code, String desc, int quantity, int unitPrice, int amount,
		KxItemGroup group,
		String specialType,
		String lengthSymbol1,
		String length1,
		String lengthSymbol2,
		String length2,
		String lengthSymbol3,
		String length3,
		String lengthSymbol4,
		String length4,
		String lengthSymbol5,
		String length5,
		String lengthSymbol6,
		String length6,
		String specItemSymbol
		)
	{
		this( code, desc, quantity, unitPrice, amount, group );

		setSpecialType(specialType);
		setLengthSymbol1(lengthSymbol1);
		setLength1(length1);
		setLengthSymbol2(lengthSymbol2);
		setLength2(length2);
		setLengthSymbol3(lengthSymbol3);
		setLength3(length3);
		setLengthSymbol4(lengthSymbol4);
		setLength4(length4);
		setLengthSymbol5(lengthSymbol5);
		setLength5(length5);
		setLengthSymbol6(lengthSymbol6);
		setLength6(length6);
		setSpecItemSymbol(specItemSymbol);

	}

	public int getAmount()
	{
		return amount;
	}

	public String getCode()
	{
		return code;
	}

	public String getDesc()
	{
		return desc;
	}

	public KxItemGroup getGroup()
	{
		return group;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public int getUnitPrice()
	{
		return unitPrice;
	}
	
	
	
	public String getSpecialType(){
		return specialType;
	}
	
	
	public String getLengthSymbol1(){
		return lengthSymbol1;
	}
	
	public String getLength1(){
		return length1;
	}	
	
	public String getLengthSymbol2(){
		return lengthSymbol2;
	}
	
	public String getLength2(){
		return length2;
	}	

	
	public String getLengthSymbol3(){
		return lengthSymbol3;
	}
	
	public String getLength3(){
		return length3;
	}	
	
	
	public String getLengthSymbol4(){
		return lengthSymbol4;
	}
	
	public String getLength4(){
		return length4;
	}	
	
	

	public String getLengthSymbol5(){
		return lengthSymbol5;
	}
	
	public String getLength5(){
		return length5;
	}	
	
	
	

	public String getLengthSymbol6(){
		return lengthSymbol6;
	}
	
	public String getLength6(){
		return length6;
	}	
	
	
	

	public String getSpecItemSymbol(){
		return specItemSymbol;
	}
	
	


	public void setAmount( int amount )
	{
		this.amount = amount;
	}

	public void setCode( String code )
	{
		this.code = code;
	}

	public void setDesc( String desc )
	{
		this.desc = desc;
	}

	public void setGroup( KxItemGroup itemGroup )
	{
		this.group = itemGroup;
	}

	public void setQuantity( int quantity )
	{
		this.quantity = quantity;
	}

	public void setUnitPrice( int unitPrice )
	{
		this.unitPrice = unitPrice;
	}

	
	
	public void setSpecialType( String specialType){
		this.specialType = specialType;
	}
	
	
	public void setLengthSymbol1( String lengthSymbol1){
		this.lengthSymbol1 = lengthSymbol1;
	}
	
	public void setLength1( String length1){
		this.length1 = length1;
	}	
	
	public void setLengthSymbol2( String lengthSymbol2){
		this.lengthSymbol2 = lengthSymbol2;
	}
	
	public void setLength2( String length2){
		this.length2 = length2;
	}	

	
	public void setLengthSymbol3( String lengthSymbol3){
		this.lengthSymbol3 = lengthSymbol3;
	}
	
	public void setLength3( String length3){
		this.length3 = length3;
	}	
	
	
	public void setLengthSymbol4( String lengthSymbol4){
		this.lengthSymbol4 = lengthSymbol4;
	}
	
	public void setLength4( String length4){
		this.length4 = length4;
	}	
	
	

	public void setLengthSymbol5( String lengthSymbol5){
		this.lengthSymbol5 = lengthSymbol5;
	}
	
	public void setLength5( String length5){
		this.length5 = length5;
	}	
	
	
	

	public void setLengthSymbol6( String lengthSymbol6){
		this.lengthSymbol6 = lengthSymbol6;
	}
	
	public void setLength6( String length6){
		this.length6 = length6;
	}	
	
	
	

	public void setSpecItemSymbol( String specItemSymbol){
		this.specItemSymbol = specItemSymbol;
	}
	

	
	/**
	 * Reads every scalar and extension string by its node name, then resolves the group last,
	 * because that step may fall back to a default.
	 */
	public void load( ObjectFolder parent )
	{
		setCode( getString( parent, KxNodeName2.CODE ) );
		setDesc( getString( parent, KxNodeName2.DESC ) );
		setUnitPrice( getInt( parent, KxNodeName2.PRICE ) );
		setQuantity( getInt( parent, KxNodeName2.QUANTITY ) );
		setAmount( getInt( parent, KxNodeName2.AMOUNT ) );
		setSpecialType( getString( parent, KxNodeName2.SPECIAL_TYPE ) );
		setLengthSymbol1( getString( parent, KxNodeName2.LENGTH_SYMBOL_1 ) );
		setLength1( getString( parent, KxNodeName2.LENGTH_1 ) );
		setLengthSymbol2( getString( parent, KxNodeName2.LENGTH_SYMBOL_2 ) );
		setLength2( getString( parent, KxNodeName2.LENGTH_2 ) );
		setLengthSymbol3( getString( parent, KxNodeName2.LENGTH_SYMBOL_3 ) );
		setLength3( getString( parent, KxNodeName2.LENGTH_3 ) );
		setLengthSymbol4( getString( parent, KxNodeName2.LENGTH_SYMBOL_4 ) );
		setLength4( getString( parent, KxNodeName2.LENGTH_4 ) );
		setLengthSymbol5( getString( parent, KxNodeName2.LENGTH_SYMBOL_5 ) );
		setLength5( getString( parent, KxNodeName2.LENGTH_5 ) );
		setLengthSymbol6( getString( parent, KxNodeName2.LENGTH_SYMBOL_6 ) );
		setLength6( getString( parent, KxNodeName2.LENGTH_6 ) );
		setSpecItemSymbol( getString( parent, KxNodeName2.SPEC_ITEM_SYMBOL ) );
		// Enum valueOf throws IllegalArgumentException for an unknown name and
		// NullPointerException for a null one; both are caught, so a missing or unrecognised group
		// becomes option instead of aborting the load.
		try
		{
			setGroup( KxItemGroup.valueOf( getString( parent, KxNodeName2.GROUP ) ) );
		}
		catch ( Exception e )
		{
			setGroup( KxItemGroup.option );
		}
	}

	/**
	 * Writes every field as a named value node directly under parent. The nodes use the same
	 * KxNodeName2 keys that load reads, so the two methods must stay paired when a field is added.
	 */
	public void save( ObjectFolder parent )
	{
		ObjectFolder.addNodeString( parent, KxNodeName2.CODE.name(), code );
		ObjectFolder.addNodeString( parent, KxNodeName2.DESC.name(), desc );
		ObjectFolder.addNodeInt( parent, KxNodeName2.PRICE.name(), unitPrice );
		ObjectFolder.addNodeInt( parent, KxNodeName2.QUANTITY.name(), quantity );
		ObjectFolder.addNodeInt( parent, KxNodeName2.AMOUNT.name(), amount );
		// Calls group.name(), so group must be set before save; an item created by the no-argument
		// constructor has no group until load or setGroup runs.
		ObjectFolder.addNodeString( parent, KxNodeName2.GROUP.name(), group.name() );

		ObjectFolder.addNodeString( parent, KxNodeName2.SPECIAL_TYPE.name(), specialType );

		ObjectFolder.addNodeString( parent, KxNodeName2.LENGTH_SYMBOL_1.name(), lengthSymbol1 );
		ObjectFolder.addNodeString( parent, KxNodeName2.LENGTH_1.name(), length1 );
		ObjectFolder.addNodeString( parent, KxNodeName2.LENGTH_SYMBOL_2.name(), lengthSymbol2 );
		ObjectFolder.addNodeString( parent, KxNodeName2.LENGTH_2.name(), length2 );
		ObjectFolder.addNodeString( parent, KxNodeName2.LENGTH_SYMBOL_3.name(), lengthSymbol3 );
		ObjectFolder.addNodeString( parent, KxNodeName2.LENGTH_3.name(), length3 );
		ObjectFolder.addNodeString( parent, KxNodeName2.LENGTH_SYMBOL_4.name(), lengthSymbol4 );
		ObjectFolder.addNodeString( parent, KxNodeName2.LENGTH_4.name(), length4 );
		ObjectFolder.addNodeString( parent, KxNodeName2.LENGTH_SYMBOL_5.name(), lengthSymbol5 );
		ObjectFolder.addNodeString( parent, KxNodeName2.LENGTH_5.name(), length5 );
		ObjectFolder.addNodeString( parent, KxNodeName2.LENGTH_SYMBOL_6.name(), lengthSymbol6 );
		ObjectFolder.addNodeString( parent, KxNodeName2.LENGTH_6.name(), length6 );
		ObjectFolder.addNodeString( parent, KxNodeName2.SPEC_ITEM_SYMBOL.name(), specItemSymbol );
		
	}
}
