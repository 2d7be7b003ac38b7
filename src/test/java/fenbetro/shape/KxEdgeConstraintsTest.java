/*
 * Saves the constraint kinds through a KxGenericEdge and an ObjectFolder, and checks that each one
 * loads back as its own class. It also checks which edges each loaded constraint still accepts or
 * rejects through available.
 */
package fenbetro.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.kt.util.tree.ObjectFolder;

public class KxEdgeConstraintsTest {

	/**
	 * Puts the constraints in order into a new edge, saves it, loads it into a second edge and
	 * returns the loaded list.
	 */
	private static List<KxEdgeConstraints> roundTrip(KxEdgeConstraints... constraints) {
		KxGenericEdge edge = new KxGenericEdge();
		for (KxEdgeConstraints c : constraints) edge.getList().add(c);
		ObjectFolder folder = new ObjectFolder("EDGE");
		edge.save(folder);
		KxGenericEdge loaded = new KxGenericEdge();
		loaded.load(folder);
		return loaded.getList();
	}

	@Test
	public void eachKindComesBackAsItsOwnClassAndKeepsItsRule() {
		KxEdgeConstraints.Direction direction = new KxEdgeConstraints.Direction();
		// A direction of (3, 0) is expected back as dx 1, scaled to unit length.
		direction.setDxy(3, 0);
		KxEdgeConstraints.Length length = new KxEdgeConstraints.Length();
		length.setLength(100);
		KxEdgeConstraints.FixLength fix = new KxEdgeConstraints.FixLength();
		fix.setLength(50);
		KxEdgeConstraints.XDirection x = new KxEdgeConstraints.XDirection();
		x.setDirection(KxDirectionType.MINUS);
		KxEdgeConstraints.YDirection y = new KxEdgeConstraints.YDirection();
		y.setDirection(KxDirectionType.OVERZERO);

		List<KxEdgeConstraints> list = roundTrip(direction, length, fix, x, y);
		assertEquals(5, list.size());
		KxEdgeConstraints.Direction d = (KxEdgeConstraints.Direction) list.get(0);
		assertEquals(1, d.getDx(), 0);
		// With direction (1, 0), an edge from the origin to (10, 1) passes and one to (10, 2)
		// fails. The reverse edge to (-10, 0) also fails.
		assertTrue(d.available(0, 0, 10, 1));
		assertFalse(d.available(0, 0, 10, 2));
		assertFalse(d.available(0, 0, -10, 0));

		KxEdgeConstraints.Length l = (KxEdgeConstraints.Length) list.get(1);
		// Length 100: the origin to (60, 80) is exactly 100 and passes, while (60, 79) is just
		// under 100 and fails.
		assertTrue(l.available(0, 0, 60, 80));
		assertFalse(l.available(0, 0, 60, 79));

		KxEdgeConstraints.FixLength f = (KxEdgeConstraints.FixLength) list.get(2);
		// Fixed length 50: the origin to (30, 40) is 50 and passes, while (30, 40.01) is about
		// 50.008 and fails.
		assertTrue(f.available(0, 0, 30, 40));
		assertFalse(f.available(0, 0, 30, 40.01));

		KxEdgeConstraints.XDirection xl = (KxEdgeConstraints.XDirection) list.get(3);
		assertEquals(KxDirectionType.MINUS, xl.getDirection());
		// MINUS passes when x goes from 5 to 1 and fails when x does not change.
		assertTrue(xl.available(5, 0, 1, 0));
		assertFalse(xl.available(1, 0, 1, 0));

		KxEdgeConstraints.YDirection yl = (KxEdgeConstraints.YDirection) list.get(4);
		// OVERZERO passes when y does not change and fails when y drops from 1 to 0.
		assertTrue(yl.available(0, 1, 0, 1));
		assertFalse(yl.available(0, 1, 0, 0));
	}

	@Test
	public void directionTypesAcceptTheirSigns() {
		assertTrue(KxDirectionType.PLUS.available(0.1));
		assertFalse(KxDirectionType.PLUS.available(0));
		assertTrue(KxDirectionType.ANY.available(-5));
	}
}
