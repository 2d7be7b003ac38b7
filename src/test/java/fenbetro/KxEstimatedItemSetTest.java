/*
 * Saves two estimate lines into a folder, loads them into a new set, and checks each field and the
 * computed total.
 */
package fenbetro;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.kt.util.tree.ObjectFolder;

public class KxEstimatedItemSetTest {

	@Test
	public void savedLinesLoadBackWithTheirTotal() {
		KxEstimatedItemSet set = new KxEstimatedItemSet();
		set.getItems().add(new KxEstimatedItem("A-1", "deck board", 3, 1000, 3000, KxItemGroup.main));
		set.getItems().add(new KxEstimatedItem("B-2", "step", 1, 500, 500, KxItemGroup.option));
		ObjectFolder folder = new ObjectFolder("ESTIMATEDITEMSET");
		set.save(folder);

		KxEstimatedItemSet loaded = new KxEstimatedItemSet();
		loaded.load(folder);
		assertEquals(2, loaded.getItems().size());
		KxEstimatedItem first = loaded.getItems().get(0);
		assertEquals("A-1", first.getCode());
		assertEquals("deck board", first.getDesc());
		assertEquals(3, first.getQuantity());
		assertEquals(1000, first.getUnitPrice());
		assertEquals(KxItemGroup.main, first.getGroup());
		assertEquals(KxItemGroup.option, loaded.getItems().get(1).getGroup());
		// 3500 is 3000 + 500, the two lines' amounts, and also each quantity times its unit price.
		assertEquals(3500, loaded.getTotalAmount());
	}
}
