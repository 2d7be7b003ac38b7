/*
 * Builds a deck document in memory, saves it into an ObjectFolder and loads a fresh KxData back
 * from that folder, then prints the description, each estimate line and the total to show what
 * survived the round trip. It then models one board as a swept box, projects it into a top-view
 * Scene2D with a dimension line, and draws the scene into a PNG at the path given as the only
 * argument. The document must be filled before save, and load goes into a new instance, so the
 * printed values come only from the folder.
 */
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Vector;

import javax.imageio.ImageIO;

import com.kt.util.tree.ObjectFolder;

import fenbetro.KxData;
import fenbetro.KxDataSpec;
import fenbetro.KxEstimatedItem;
import fenbetro.KxItemGroup;
import fenbetro.shape.KxShape;
import fenbetro.shape.KxSizeDefault;
import fenbetro.shape.KxSizeSet;
import geom.GSunpo;
import jp.kitec.kwt.KRichGraphics;
import model.primitive.LsShape;
import model.primitive.SBox;
import model.shape.primitive.SVector3d;
import model.util.Primitive2DGenerator;
import proto.graphics2d.Scene2D;
import proto.graphics2d.SceneUtil;

/**
 * A caller's part: a deck document saved and loaded, and a deck board drawn seen from above.
 */
public class DeckExample {

	public static void main(String[] args) throws Exception {
		// Exactly one argument, the output image path, is required; anything else ends the run
		// with exit code 2.
		if (args.length != 1) {
			System.err.println("usage: java -cp target/classes DeckExample out.png");
			System.exit(2);
		}

		// the document: system info, an item with spec text and a sized shape, two estimated lines
		KxData data = new KxData();
		data.getSystemInfo().setDesc("Deck 1800 x 900");
		data.getSystemInfo().setSavedtime(System.currentTimeMillis());
		KxDataSpec spec = new KxDataSpec();
		spec.setDesc("wood deck\r\nbrown");
		data.getItem().setSpecString(spec);
		KxSizeSet sizes = new KxSizeSet();
		sizes.setDefaultSize(new KxSizeDefault());
		sizes.getDefaultSize().setWidth(1800);
		sizes.getDefaultSize().setDepth(900);
		KxShape shape = new KxShape();
		shape.setSize(sizes);
		data.getItem().setShapeInfo(shape);
		// The amount is passed in rather than computed here; for the step line, 2 x 12000 gives
		// the 24000 passed in.
		data.getEstimatedItemList().getItems().add(new KxEstimatedItem("DK-1809", "deck body", 1, 98000, 98000, KxItemGroup.main));
		data.getEstimatedItemList().getItems().add(new KxEstimatedItem("ST-450", "step", 2, 12000, 24000, KxItemGroup.option));

		// save and load use the same folder object, so nothing is written to disk in this round
		// trip.
		ObjectFolder folder = new ObjectFolder("KXDATA");
		data.save(folder);
		KxData loaded = new KxData();
		loaded.load(folder);
		System.out.println("description: " + loaded.getSystemInfo().getDesc());
		for (KxEstimatedItem line : loaded.getEstimatedItemList().getItems()) {
			System.out.println("line: " + line.getCode() + " " + line.getDesc() + " x" + line.getQuantity() + " = " + line.getAmount());
		}
		System.out.println("total: " + loaded.getEstimatedItemList().getTotalAmount());

		// a board 1800 x 900, 40 high, as a surface model seen from above
		SBox box = new SBox();
		// The base rectangle lies in z = 0, and dir is the sweep vector that raises it 40 along z
		// to give the board its height.
		box.points = new double[][] { { 0, 0, 0 }, { 1800, 0, 0 }, { 1800, 900, 0 }, { 0, 900, 0 } };
		box.dir = new double[] { 0, 0, 40 };
		box.fillColor = new Color(190, 140, 90);
		Vector<LsShape> shapes = new Vector<LsShape>();
		Primitive2DGenerator.getInstance().addNewSweep(shapes, box, null);

		Scene2D scene = new Scene2D("top");
		// The scene axes equal the world axes, so looking along w keeps plan x and y as they are.
		scene.o = new SVector3d(0, 0, 0);
		scene.u = new SVector3d(1, 0, 0);
		scene.v = new SVector3d(0, 1, 0);
		scene.w = new SVector3d(0, 0, 1);
		// x from -300 to 2100 and y from -300 to 1500 leave 300 around the 1800 x 900 board; 2400
		// x 1800 at scale 0.2 matches the 480 x 360 image.
		scene.viewport.set(-300, 2100, -300, 1500, -1000, 1000);
		scene.fill = Scene2D.FILL_COLOR;
		SceneUtil.addShapeProjective(scene, shapes);
		GSunpo dimension = new GSunpo();
		// The dimension runs along the board's far edge, from (0, 900) to (1800, 900), and is
		// labelled with its length.
		dimension.setPoint(0, 900, 1800, 900);
		dimension.set(true, true, 200);
		dimension.setLabel("1800");
		scene.getGeoms().add(dimension);

		BufferedImage image = new BufferedImage(480, 360, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.WHITE);
		g.fillRect(0, 0, image.getWidth(), image.getHeight());
		// y runs up, as a plan is drawn
		g.translate(0, image.getHeight());
		// With the origin moved to the bottom edge and y negated, world (1800, 900) lands on pixel
		// (360, 360 - 180) = (360, 180).
		g.scale(0.2, -0.2);
		scene.draw(new KRichGraphics(g));
		ImageIO.write(image, "png", new File(args[0]));
		System.out.println("scene parts: " + scene.parts.size() + ", written to " + args[0]);
	}
}
