/*
 * Tests that a whole KxData document, and its nested modules one by one, come back unchanged after
 * being saved into an ObjectFolder tree and loaded into fresh objects. fullShape and table build
 * richly filled inputs, and roundTrip carries any module through one folder. Other tests check how
 * older shape data is adapted on load, that model sets load only when first asked for, lookups on
 * loaded data, and StringUtil's array conversions. Each test builds its own data, so no state is
 * shared between tests.
 */
package fenbetro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.util.List;

import org.junit.Test;

import com.kt.util.tree.ObjectFolder;

import fenbetro.drawing.table.KxAlignment;
import fenbetro.drawing.table.KxCell;
import fenbetro.drawing.table.KxCellFormat;
import fenbetro.drawing.table.KxColumn;
import fenbetro.drawing.table.KxRowData;
import fenbetro.drawing.table.KxTableData;
import fenbetro.figure.KxAdditionalShapes;
import fenbetro.figure.KxSunpo;
import fenbetro.shape.KxBaseZaiInner;
import fenbetro.shape.KxEdgeConstraints;
import fenbetro.shape.KxExsiorEdge;
import fenbetro.shape.KxExsiorEdgeCutOffType;
import fenbetro.shape.KxExsiorEdgeTerm;
import fenbetro.shape.KxExsiorEdgeTermType;
import fenbetro.shape.KxExsiorPillarType;
import fenbetro.shape.KxFloorBoard;
import fenbetro.shape.KxFloorBoardType;
import fenbetro.shape.KxFloorReinforce;
import fenbetro.shape.KxFloorReinforceSet;
import fenbetro.shape.KxFloorSnapType;
import fenbetro.shape.KxGenericEdge;
import fenbetro.shape.KxKutai;
import fenbetro.shape.KxNaimen;
import fenbetro.shape.KxNaimenArea;
import fenbetro.shape.KxOobiki;
import fenbetro.shape.KxOobikiInner;
import fenbetro.shape.KxPillar;
import fenbetro.shape.KxPillarInner;
import fenbetro.shape.KxPillarSet;
import fenbetro.shape.KxRequiredKutaiArea;
import fenbetro.shape.KxShape;
import fenbetro.shape.KxSizeDefault;
import fenbetro.shape.KxSizeKikaku;
import fenbetro.shape.KxSizeMinimum;
import fenbetro.shape.KxSizeOption;
import fenbetro.shape.KxSizeSet;
import fenbetro.shape.KxStandardTsukaBashira;
import model.item.ModelSet;
import model.shape.primitive.SVector3d;
import proto.graphics2d.Scene2D;

public class KxDataTest {

	/**
	 * Saves the module into a new folder named ROOT and loads that same folder into the target,
	 * which is returned with its own type. Every caller passes a newly built target, so each value
	 * asserted afterwards comes from what load read.
	 */
	private static <T extends KxModule> T roundTrip(KxModule module, T into) {
		ObjectFolder folder = new ObjectFolder("ROOT");
		module.save(folder);
		into.load(folder);
		return into;
	}

	/**
	 * Builds an edge end term from its type and value. It is used for both ends of an edge.
	 */
	private static KxExsiorEdgeTerm term(KxExsiorEdgeTermType type, float value) {
		KxExsiorEdgeTerm t = new KxExsiorEdgeTerm();
		t.setType(type);
		t.setValue(value);
		return t;
	}

	/**
	 * Gives every part of KxShape at least one distinct value, so that the full round trip covers
	 * sizes, edge, naimen area, naimen, pillars, oobiki, floor reinforcement, figure and
	 * tsukabashira. The same board object is put into both the naimen area list and the naimen
	 * list.
	 */
	private static KxShape fullShape() {
		KxShape shape = new KxShape();
		KxSizeSet sizes = new KxSizeSet();
		sizes.setMinimum(new KxSizeMinimum());
		sizes.setOption(new KxSizeOption());
		sizes.setKikaku(new KxSizeKikaku());
		sizes.setDefaultSize(new KxSizeDefault());
		// Each size part gets one value that is checked after load: width 900, depth 1200, x1 300
		// and a default point whose y is 2.
		sizes.getMinimum().setWidth(900);
		sizes.getOption().setDepth(1200);
		sizes.getKikaku().setX1(300);
		sizes.getDefaultSize().addPoint(1, 2);
		shape.setSize(sizes);

		KxExsiorEdge edge = new KxExsiorEdge();
		// The two ends differ in type and value, FIX 1800 and MIN 900, so a swap of the ends would
		// fail the asserts.
		edge.setTermP1(term(KxExsiorEdgeTermType.FIX, 1800));
		edge.setTermP2(term(KxExsiorEdgeTermType.MIN, 900));
		KxKutai kutai = new KxKutai();
		kutai.getStart().setValue(15);
		kutai.getEnd().setValue(25);
		edge.setKutai(kutai);
		KxRequiredKutaiArea area = new KxRequiredKutaiArea();
		area.addPoint(-900, 0);
		area.addPoint(1800, 0);
		edge.setKutaiArea(area);
		KxGenericEdge prev = new KxGenericEdge();
		// The prev edge holds a Length constraint of 600 and a RIGHT cut-off of 12.5. Load must
		// rebuild the constraint as a Length, because the test casts it back to that class.
		KxEdgeConstraints.Length length = new KxEdgeConstraints.Length();
		length.setLength(600);
		prev.getList().add(length);
		prev.setCutOffType(KxExsiorEdgeCutOffType.RIGHT);
		prev.setCutOffValue(12.5f);
		edge.setPrev(prev);
		KxGenericEdge next = new KxGenericEdge();
		KxEdgeConstraints.Direction dir = new KxEdgeConstraints.Direction();
		// A direction of (0, 2) is expected to load back with dy 1. The stored direction therefore
		// comes back scaled to unit length.
		dir.setDxy(0, 2);
		next.getList().add(dir);
		// next gets a default kutai only so that the test can check it still exists after load.
		next.setKutai(new KxKutai());
		edge.setNext(next);
		edge.getFloorSnap().setSnapType(KxFloorSnapType.FLOOR);
		edge.getFloorSnap().setValue(30);
		shape.setEdge(edge);

		KxNaimenArea naimenArea = new KxNaimenArea();
		naimenArea.setX1(100);
		naimenArea.setX2(2000);
		naimenArea.setDepth(850);
		naimenArea.addPoint(0, 0);
		naimenArea.addPoint(0, -850);
		// The board's points array is compared element by element after load, with a delta of 0.
		KxFloorBoard board = new KxFloorBoard();
		board.setType(KxFloorBoardType.CHOSEI);
		board.setHeight(400);
		board.setThickness(25);
		board.setLength(3000);
		board.setClassLength(3000);
		board.setPoints(new float[] { 0, 0, 3000, 120 });
		naimenArea.getList().add(board);
		shape.setNaimen(naimenArea);

		// The three point lists each get one point, floor (1,2), base (3,4) and pre-cut (5,6). The
		// asserts check y 2, x 3 and y 6, so a mix-up between lists shows.
		KxNaimen naimen = new KxNaimen();
		naimen.addPointForFloor(1, 2);
		naimen.addPointForBase(3, 4);
		naimen.addPointForPreCut(5, 6);
		naimen.getList().add(board);
		KxOobikiInner oobikiInner = new KxOobikiInner();
		// x2 here, and x and width on the pillar below, are public fields and are set directly.
		oobikiInner.x2 = 2000;
		oobikiInner.setHeight(300);
		oobikiInner.setPitch(new float[] { 900, 900 });
		oobikiInner.setPieceLength(new float[] { 1800 });
		oobikiInner.setClassLength(new float[] { 2000 });
		KxPillarInner pillarInner = new KxPillarInner();
		pillarInner.x = 450;
		pillarInner.width = 60;
		oobikiInner.getList().add(pillarInner);
		naimen.getOobikiCollection().add(oobikiInner);
		KxBaseZaiInner base = new KxBaseZaiInner();
		base.y2 = 1500;
		base.width = 75;
		base.setHeight(120);
		// The base holds one default pillar. Only the count of 1 is checked after load.
		base.getList().add(new KxPillarInner());
		naimen.getBaseCollection().add(base);
		shape.setNaimen1003(naimen);

		KxPillarSet pillars = new KxPillarSet();
		KxPillar pillar = new KxPillar();
		pillar.setType(KxExsiorPillarType.LEFT);
		pillar.setCx(-850);
		pillar.setCy(40);
		pillars.getList().add(pillar);
		shape.setPillarset(pillars);

		KxOobiki oobiki = new KxOobiki();
		// 910.5 checks that a fractional pitch survives exactly, since it is compared with a delta
		// of 0.
		oobiki.setPitch(new float[] { 910, 910.5f });
		oobiki.setExPitch(new float[] { 455 });
		oobiki.getAdditionalOobikiList().add(new fenbetro.shape.KxAdditionalOobiki());
		oobiki.getAdditionalOobikiList().get(0).x1 = 77;
		shape.setOobiki(oobiki);

		KxFloorReinforceSet reinforce = new KxFloorReinforceSet();
		KxFloorReinforce r = new KxFloorReinforce();
		r.setCx(1234);
		r.setOid(3);
		reinforce.getList().add(r);
		shape.setFloorReinforce(reinforce);

		KxAdditionalShapes figure = new KxAdditionalShapes();
		KxSunpo sunpo = new KxSunpo();
		sunpo.setPoints(0, 0, 1800, 0);
		sunpo.desc = "1800";
		figure.getSunpoLines().add(sunpo);
		shape.setFigure(figure);
		// KxStandardTsukaBashira adds nothing to KxBaseModule. After load the test only checks
		// that some tsukabashira is present.
		shape.setTsukabashira(new KxStandardTsukaBashira());
		shape.setStandard(false);
		return shape;
	}

	/**
	 * Builds a table with maxRow 20, minx 5, a title cell, one column format (40 percent,
	 * right-aligned, red) and one row whose cell has text A-1 and font size 4.5. It returns a new
	 * table on every call.
	 */
	private static KxTableData table() {
		KxTableData table = new KxTableData();
		table.maxRow = 20;
		table.minx = 5;
		KxCell title = new KxCell();
		title.text = "部材";
		table.titleLine.addCell(title);
		KxColumn column = new KxColumn();
		column.percentage = 40;
		column.format = new KxCellFormat();
		column.format.setAlignment(KxAlignment.RIGHT);
		column.format.color = Color.RED;
		table.getDetailFormat().add(column);
		KxRowData row = new KxRowData();
		KxCell cell = new KxCell();
		cell.text = "A-1";
		cell.format = new KxCellFormat();
		cell.format.fontSize = 4.5f;
		row.addCell(cell);
		table.addRow(row);
		return table;
	}

	@Test
	public void fullDocumentRoundTrip() {
		KxData data = new KxData();
		data.getSystemInfo().setType(KxType.COCOMA);
		data.getSystemInfo().setDesc("デッキ");
		// The millisecond part of this time value checks that the full long is kept, not just
		// whole seconds.
		data.getSystemInfo().setSavedtime(1700000000123L);
		data.getSystemInfo().setVersionDesc("exchange9");
		// The empty middle entry must stay in place, so the loaded array still has three elements.
		data.getEstimateInfo().setCustomer(new String[] { "山田様", "", "東京都" });
		data.getEstimateInfo().setRemark(new String[] { "備考" });
		KxDataSpec spec = new KxDataSpec();
		// A CRLF inside the text is expected back unchanged through the spec's toString.
		spec.setDesc("line1\r\nline2");
		data.getItem().setSpecString(spec);
		data.getItem().setSekisan("12.5");
		data.getItem().setShapeInfo(fullShape());

		KxScene2dSet scenes = new KxScene2dSet();
		KxScene2d scene = new KxScene2d();
		scene.setType(KxSceneType.SECTION);
		// The scene's name is expected back in its desc field. o, u, v and w are set to a unit
		// frame, and the width of 321 is checked after load.
		Scene2D s = new Scene2D("plan");
		s.o = new SVector3d(0, 0, 0);
		s.u = new SVector3d(1, 0, 0);
		s.v = new SVector3d(0, 1, 0);
		s.w = new SVector3d(0, 0, 1);
		s.width = 321;
		scene.setScene(s);
		scenes.getScenes().add(scene);
		KxTextOnEstimateSheet text = new KxTextOnEstimateSheet();
		text.desc = "W1800";
		text.x = 10;
		text.color = Color.BLUE;
		text.sheetType = KxSheetType.PANEL;
		scenes.getTexts().add(text);
		data.getItem().setSceneSet(scenes);

		// The constructor arguments are code, description, quantity, unit price, amount and group.
		// The loaded total of 250 is 200 + 50, which matches both the fifth arguments and quantity
		// times unit price.
		data.getEstimatedItemList().getItems().add(new KxEstimatedItem("A", "deck", 2, 100, 200, KxItemGroup.main));
		data.getEstimatedItemList().getItems().add(new KxEstimatedItem("B", "step", 1, 50, 50, KxItemGroup.naimen));

		KxItemByColor byColor = new KxItemByColor();
		byColor.setColors(new String[] { "BR", "WH" });
		byColor.setCodes(new String[] { "X-BR", "X-WH" });
		byColor.colorType = KxItemColorType.TSUKA;
		byColor.deckProductType = KxDeckProductType.KRR_MOKUCHOU;
		KxGenericItem generic = new KxGenericItem();
		generic.code = "G";
		generic.quantity = 4;
		generic.type = KxItemType.OOBIKI;
		KxItemByFL byFL = new KxItemByFL();
		byFL.code = "FL";
		byFL.group = KxItemGroup.panel;
		KxReinforceItem reinforce = new KxReinforceItem();
		reinforce.code = "R";
		KxFixParts fix = new KxFixParts();
		// The fix parts are set with setFix, not added to the list. Even so, the loaded list is
		// expected to hold six entries with the fix parts fifth. The order of these calls
		// therefore decides the expected positions.
		fix.setQuantity(7);
		KxItemByPillarType pillar = new KxItemByPillarType();
		pillar.type = KxItemType.PILLAR_EMB;
		// ex is the live list returned by getItemList, so each add goes straight into data.
		List<KxExItem> ex = data.getExtendedItems().getItemList();
		ex.add(byColor);
		ex.add(generic);
		ex.add(byFL);
		ex.add(reinforce);
		data.getExtendedItems().setFix(fix);
		ex.add(pillar);

		KxCutPartsList cut = new KxCutPartsList();
		// table() is called twice: the column formats come from one table and the first detail row
		// from the other.
		cut.getTable().getDetailFormat().addAll(table().getDetailFormat());
		cut.getTable().addRow(table().getDetailLines().get(0));
		data.setCutPartList(cut);
		KxGlassList glass = new KxGlassList();
		// The title cell is added first and its text set afterwards through getCells().
		glass.getTable().titleLine.addCell(new KxCell());
		glass.getTable().titleLine.getCells().get(0).text = "ガラス";
		data.setGlassList(glass);
		data.setSavedSeq(5);

		// A single round trip of the whole document; every assert below reads the loaded copy.
		KxData loaded = roundTrip(data, new KxData());

		assertEquals(KxType.COCOMA, loaded.getSystemInfo().getType());
		assertEquals("デッキ", loaded.getSystemInfo().getDesc());
		assertEquals(1700000000123L, loaded.getSystemInfo().getSavedtime());
		assertEquals("exchange9", loaded.getSystemInfo().getVersionDesc());
		assertArrayEquals(new String[] { "山田様", "", "東京都" }, loaded.getEstimateInfo().getCustomer());
		assertArrayEquals(new String[] { "備考" }, loaded.getEstimateInfo().getRemark());
		assertEquals("line1\r\nline2", loaded.getItem().getSpecString().toString());
		assertEquals("12.5", loaded.getItem().getSekisan());
		assertEquals(5, loaded.getSavedSeq());

		KxShape shape = loaded.getItem().getShapeInfo();
		assertEquals(900, shape.getSize().getMinimum().getWidth(), 0);
		assertEquals(1200, shape.getSize().getOption().getDepth(), 0);
		assertEquals(300, shape.getSize().getKikaku().getX1(), 0);
		assertEquals(2, shape.getSize().getDefaultSize().getPoints().get(0).y, 0);
		KxExsiorEdge edge = shape.getEdge();
		assertEquals(KxExsiorEdgeTermType.FIX, edge.getTermP1().getType());
		assertEquals(1800, edge.getTermP1().getValue(), 0);
		assertEquals(900, edge.getTermP2().getValue(), 0);
		assertEquals(15, edge.getKutai().getStart().getValue(), 0);
		assertEquals(25, edge.getKutai().getEnd().getValue(), 0);
		assertEquals(2, edge.getKutaiArea().getPoints().size());
		assertEquals(1800, edge.getKutaiArea().getPoints().get(1).x, 0);
		assertEquals(KxExsiorEdgeCutOffType.RIGHT, edge.getPrev().getCutOffType());
		assertEquals(12.5f, edge.getPrev().getCutOffValue(), 0);
		assertEquals(600, ((KxEdgeConstraints.Length) edge.getPrev().getList().get(0)).getLength(), 0);
		// This is the direction that was saved as (0, 2), checked at unit length.
		assertEquals(1, ((KxEdgeConstraints.Direction) edge.getNext().getList().get(0)).getDy(), 0);
		assertNotNull(edge.getNext().getKutai());
		assertEquals(KxFloorSnapType.FLOOR, edge.getFloorSnap().getSnapType());
		assertEquals(30, edge.getFloorSnap().getValue(), 0);
		KxNaimenArea area = shape.getNaimen();
		assertEquals(2000, area.getX2(), 0);
		assertEquals(850, area.getDepth(), 0);
		assertEquals(2, area.getPoints().size());
		KxFloorBoard board = area.getList().get(0);
		assertEquals(KxFloorBoardType.CHOSEI, board.getType());
		assertEquals(25, board.getThickness(), 0);
		assertArrayEquals(new float[] { 0, 0, 3000, 120 }, board.getPoints(), 0);
		KxNaimen naimen = shape.getNaimen1003();
		assertEquals(2, naimen.getPoints().get(0).y, 0);
		assertEquals(3, naimen.getPointsForBase().get(0).x, 0);
		assertEquals(6, naimen.getPointsPreCut().get(0).y, 0);
		assertEquals(1, naimen.getList().size());
		KxOobikiInner oobikiInner = naimen.getOobikiCollection().get(0);
		assertEquals(2000, oobikiInner.x2, 0);
		assertEquals(300, oobikiInner.getHeight(), 0);
		assertArrayEquals(new float[] { 900, 900 }, oobikiInner.getPitch(), 0);
		assertArrayEquals(new float[] { 1800 }, oobikiInner.getPieceLength(), 0);
		assertArrayEquals(new float[] { 2000 }, oobikiInner.getClassLength(), 0);
		assertEquals(450, oobikiInner.getList().get(0).x, 0);
		assertEquals(60, oobikiInner.getList().get(0).width, 0);
		KxBaseZaiInner base = naimen.getBaseCollection().get(0);
		assertEquals(1500, base.y2, 0);
		assertEquals(75, base.width, 0);
		assertEquals(120, base.getHeight(), 0);
		assertEquals(1, base.getList().size());
		KxPillar pillarLoaded = shape.getPillarset().getList().get(0);
		assertEquals(KxExsiorPillarType.LEFT, pillarLoaded.getType());
		assertEquals(-850, pillarLoaded.getCx(), 0);
		assertArrayEquals(new float[] { 910, 910.5f }, shape.getOobiki().getPitch(), 0);
		assertArrayEquals(new float[] { 455 }, shape.getOobiki().getExPitch(), 0);
		assertEquals(77, shape.getOobiki().getAdditionalOobikiList().get(0).x1, 0);
		assertEquals(1234, shape.getFloorReinforce().getList().get(0).getCx(), 0);
		assertEquals(3, shape.getFloorReinforce().getList().get(0).getOid());
		assertEquals("1800", shape.getFigure().getSunpoLines().get(0).desc);
		assertNotNull(shape.getTsukabashira());
		assertTrue(!shape.isStandard());

		KxScene2d sceneLoaded = loaded.getItem().getSceneSet().getScenes().get(0);
		assertEquals(KxSceneType.SECTION, sceneLoaded.getType());
		// The scene name given to the Scene2D constructor comes back in desc.
		assertEquals("plan", sceneLoaded.getScene().desc);
		assertEquals(321, sceneLoaded.getScene().width, 0);
		KxTextOnEstimateSheet textLoaded = loaded.getItem().getSceneSet().getTexts().get(0);
		assertEquals("W1800", textLoaded.desc);
		assertEquals(10, textLoaded.x, 0);
		assertEquals(Color.BLUE, textLoaded.color);
		assertEquals(KxSheetType.PANEL, textLoaded.sheetType);

		KxEstimatedItemSet lines = loaded.getEstimatedItemList();
		assertEquals(2, lines.getItems().size());
		assertEquals(KxItemGroup.naimen, lines.getItems().get(1).getGroup());
		// 200 + 50 from the two lines.
		assertEquals(250, lines.getTotalAmount());

		List<KxExItem> exLoaded = loaded.getExtendedItems().getItemList();
		assertEquals(6, exLoaded.size());
		KxItemByColor c = (KxItemByColor) exLoaded.get(0);
		assertEquals(KxDeckProductType.KRR_MOKUCHOU, c.deckProductType);
		assertEquals(KxItemColorType.TSUKA, c.colorType);
		// getItemCode looks up the code at the same index as the colour, so WH, the second colour,
		// gives X-WH.
		assertEquals("X-WH", c.getItemCode("WH"));
		assertEquals(KxItemType.OOBIKI, ((KxGenericItem) exLoaded.get(1)).type);
		assertEquals(4, ((KxGenericItem) exLoaded.get(1)).quantity);
		assertEquals(KxItemGroup.panel, ((KxItemByFL) exLoaded.get(2)).group);
		assertEquals("R", ((KxReinforceItem) exLoaded.get(3)).code);
		assertEquals(7, ((KxFixParts) exLoaded.get(4)).getQuantity());
		assertEquals(KxItemType.PILLAR_EMB, ((KxItemByPillarType) exLoaded.get(5)).type);

		KxTableData cutTable = loaded.getCutPartList().getTable();
		assertEquals(40, cutTable.getDetailFormat().get(0).percentage, 0);
		assertEquals(KxAlignment.RIGHT, cutTable.getDetailFormat().get(0).format.getAlignment());
		assertEquals(Color.RED, cutTable.getDetailFormat().get(0).format.color);
		assertEquals("A-1", cutTable.getDetailLines().get(0).getCells().get(0).text);
		assertEquals(4.5f, cutTable.getDetailLines().get(0).getCells().get(0).format.fontSize, 0);
		assertEquals("ガラス", loaded.getGlassList().getTable().titleLine.getCells().get(0).text);
	}

	@Test
	public void oobikiWithOnlyAdditionalEntriesKeepsThem() {
		KxOobiki oobiki = new KxOobiki();
		oobiki.getAdditionalOobikiList().add(new fenbetro.shape.KxAdditionalOobiki());
		oobiki.getAdditionalOobikiList().get(0).x1 = 77;
		KxOobiki loaded = roundTrip(oobiki, new KxOobiki());
		assertEquals(1, loaded.getAdditionalOobikiList().size());
		assertEquals(77, loaded.getAdditionalOobikiList().get(0).x1, 0);
	}

	@Test
	public void tableKeepsItsLayout() {
		KxTableData loaded = roundTrip(table(), new KxTableData());
		assertEquals(20, loaded.maxRow);
		assertEquals(5, loaded.minx, 0);
		assertEquals("部材", loaded.titleLine.getCells().get(0).text);
		assertEquals(KxAlignment.LEFT, loaded.defaultFormat.getAlignment());
	}

	@Test
	public void olderShapeDataIsAdapted() {
		KxShape shape = new KxShape();
		KxExsiorEdge edge = new KxExsiorEdge();
		edge.setTermP1(term(KxExsiorEdgeTermType.FIX, 1800));
		// The ends are FIX 1800 and FIX -900. The derived kutai area is expected as x -900 then
		// 1800, so the first point comes from P2 and the second from P1.
		edge.setTermP2(term(KxExsiorEdgeTermType.FIX, -900));
		edge.setNext(new KxGenericEdge());
		edge.setPrev(new KxGenericEdge());
		// A LEFT cut-off on the edge is expected to move to next with value 5, leaving NONE on
		// both the edge and prev.
		edge.setCutOffType(KxExsiorEdgeCutOffType.LEFT);
		shape.setEdge(edge);
		// With x1 1000, x2 2000 and depth 800, the loaded area is expected to have four points:
		// the first at x -995, the second at y -800 and the fourth at x 2000.
		KxNaimenArea naimen = new KxNaimenArea();
		naimen.setX1(1000);
		naimen.setX2(2000);
		naimen.setDepth(800);
		shape.setNaimen(naimen);

		KxShape loaded = roundTrip(shape, new KxShape());
		KxExsiorEdge e = loaded.getEdge();
		List<fenbetro.figure.KxPoint> kutai = e.getKutaiArea().getPoints();
		assertEquals(-900, kutai.get(0).x, 0);
		assertEquals(1800, kutai.get(1).x, 0);
		List<fenbetro.figure.KxPoint> points = loaded.getNaimen().getPoints();
		assertEquals(4, points.size());
		assertEquals(-995, points.get(0).x, 0);
		assertEquals(-800, points.get(1).y, 0);
		assertEquals(2000, points.get(3).x, 0);
		assertEquals(KxExsiorEdgeCutOffType.LEFT, e.getNext().getCutOffType());
		assertEquals(5, e.getNext().getCutOffValue(), 0);
		assertEquals(KxExsiorEdgeCutOffType.NONE, e.getCutOffType());
		assertEquals(KxExsiorEdgeCutOffType.NONE, e.getPrev().getCutOffType());

		// The same shape object is changed and saved again. A RIGHT cut-off is then expected on
		// prev, with value 5.
		edge.setCutOffType(KxExsiorEdgeCutOffType.RIGHT);
		e = roundTrip(shape, new KxShape()).getEdge();
		assertEquals(KxExsiorEdgeCutOffType.RIGHT, e.getPrev().getCutOffType());
		assertEquals(5, e.getPrev().getCutOffValue(), 0);
		assertEquals(KxExsiorEdgeCutOffType.NONE, e.getCutOffType());
	}

	@Test
	public void modelSetsLoadWhenFirstAskedFor() {
		KxItem item = new KxItem();
		KxModelSet models = new KxModelSet();
		ModelSet model = new ModelSet();
		// The asserts read y 200 and angle 0.5 from this call, so the second argument is y and the
		// third is the angle.
		model.getItem().setAxis(100, 200, 0.5f);
		model.getItem().setFL(300);
		model.getItem().setUsed(false);
		models.getList().add(model);
		item.setModelSet(models);

		KxItem loaded = new KxItem();
		KxModelSet lazy = new KxModelSet();
		loaded.setModelSet(lazy);
		ObjectFolder folder = new ObjectFolder("ITEM");
		item.save(folder);
		loaded.load(folder);
		assertTrue(lazy.isTemporaryLoaded());
		assertTrue(lazy.getList().isEmpty());

		List<ModelSet> list = loaded.getModelSet().getList();
		assertEquals(1, list.size());
		assertTrue(!lazy.isTemporaryLoaded());
		assertEquals(200, list.get(0).getItem().getY(), 0);
		assertEquals(0.5f, list.get(0).getItem().getAngle(), 0);
		assertEquals(300, list.get(0).getItem().getFL(), 0);
		assertTrue(!list.get(0).getItem().isUsed());
	}

	@Test
	public void lookUpsOnLoadedData() {
		KxItemByColor byColor = new KxItemByColor();
		byColor.setColors(new String[] { "BR", "WH" });
		byColor.setCodes(new String[] { "X-BR", "X-WH" });
		KxItemByColor c = roundTrip(byColor, new KxItemByColor());
		assertEquals("X-BR", c.getItemCode("BR"));
		// An unknown colour and a null colour both give an empty string, not null.
		assertEquals("", c.getItemCode("GR"));
		assertEquals("", c.getItemCode(null));

		KxPillarSet pillars = new KxPillarSet();
		KxPillar right = new KxPillar();
		right.setType(KxExsiorPillarType.RIGHT);
		// The first pillar keeps its default type, and getPillar(RIGHT) finds the second one. Both
		// a type not in the list and null give null.
		pillars.getList().add(new KxPillar());
		pillars.getList().add(right);
		KxPillarSet p = roundTrip(pillars, new KxPillarSet());
		assertEquals(KxExsiorPillarType.RIGHT, p.getPillar(KxExsiorPillarType.RIGHT).getType());
		assertNull(p.getPillar(KxExsiorPillarType.OUT));
		assertNull(p.getPillar(null));

		KxScene2dSet scenes = new KxScene2dSet();
		KxScene2d front = new KxScene2d();
		front.setType(KxSceneType.PROJECTION_FRONT);
		Scene2D s = new Scene2D("front");
		s.o = new SVector3d();
		s.u = new SVector3d(1, 0, 0);
		s.v = new SVector3d(0, 0, 1);
		s.w = new SVector3d(0, -1, 0);
		front.setScene(s);
		scenes.getScenes().add(front);
		KxScene2dSet sl = roundTrip(scenes, new KxScene2dSet());
		assertEquals("front", sl.getScene(KxSceneType.PROJECTION_FRONT).desc);
		assertEquals(-1, sl.getScene(KxSceneType.PROJECTION_FRONT).w.y, 0);
		// A scene type that was never added gives null.
		assertNull(sl.getScene(KxSceneType.PROJECTION_TOP));

		// main with "A" puts A before 本体, and naimen with null puts nothing before its label. Both
		// labels sit between full-width dashes.
		assertEquals("\uff0dA本体\uff0d", KxItemGroup.main.toLabel("A"));
		assertEquals("\uff0d内面\uff0d", KxItemGroup.naimen.toLabel(null));

		KxSystemInfo info = new KxSystemInfo();
		// GregorianCalendar months start at 0, so month 0 shows as 01. The same default time zone
		// is used to build the time and to format it.
		java.util.GregorianCalendar cal = new java.util.GregorianCalendar(2024, 0, 5, 7, 8, 9);
		info.setSavedtime(cal.getTimeInMillis());
		assertEquals("2024/01/05 07:08:09", roundTrip(info, new KxSystemInfo()).getTimeDesc());
	}

	@Test
	public void stringUtilArraysAndBack() {
		// -2.12341 prints as -2.1234, with four decimals kept, while 1.5 and 0 print with no
		// trailing zeros.
		assertEquals("1.5,0,-2.1234", StringUtil.toString(new double[] { 1.5, 0, -2.12341 }, ","));
		// With precision 2, 1.23456 prints as 1.23.
		assertEquals("1.23", StringUtil.toString(new float[] { 1.23456f }, ",", false, 2));
		// An entry that cannot be parsed, such as x, and an empty entry both become 0 in the
		// numeric arrays, and the array keeps its length.
		assertArrayEquals(new float[] { 1, 0, 3 }, StringUtil.parseFloatArray("1,x,3", ","), 0);
		assertArrayEquals(new int[] { 4, 0, 6 }, StringUtil.parseIntArray("4,,6", ","));
		assertArrayEquals(new String[] { "a", "", "b" }, StringUtil.parseStringArray("a,,b", ","));
		assertArrayEquals(new boolean[] { true, false }, StringUtil.parseBoolArray(StringUtil.toString(new boolean[] { true, false }, ","), ","));
		assertEquals("7,8", StringUtil.toString(new int[] { 7, 8 }, ","));
		List<String> list = new java.util.ArrayList<String>();
		list.add("old");
		// Parsing the string of an empty list into a list that already holds "old" leaves it
		// empty. The target list is therefore cleared, not appended to.
		StringUtil.parseStringArray(StringUtil.toString(new java.util.ArrayList<String>(), ","), ",", list);
		assertTrue(list.isEmpty());
	}
}
