/*
 * Computes an initial camera eye and target that frame a list of 3D points. It builds an
 * orthonormal basis from a default up vector and a view direction, and inverts that rotation with
 * a small 3×3 Gauss-Jordan routine. Each point, taken relative to the origin (ox,oy,oz), is then
 * moved into camera-aligned coordinates. The view distance is the maximum, over all points, of the
 * distance each point needs to fit the field of view after margins, plus its depth. The
 * perspective variant calls itself once to re-centre the eye, then returns a ten-element array
 * with clip values and render percentages.
 */
package option.threed;

import java.util.Vector;

import model.shape.primitive.SMatrix4d;
import model.shape.primitive.SVector3d;

/**
 * 3次元図形を扱いやすくするためのユーティリティ・クラス。
 */
public class Shape3DUtil {

    /**
     * 誤差許容値
     */
    public static float EPS = 0.01f;

    /**
     * 初期化禁止
     */
    private Shape3DUtil() {
    }

    // 区間[a,b]と区間[c,d]の重なりを求める。重ならなければfalseを返す。
    private static boolean getCross(final float a, final float b, final float c, final float d, final float[] abcd) {
        // Intervals that only touch (b equal to c, or d equal to a) count as not overlapping.
        if (b <= c) {
            return false;
        }
        if (d <= a) {
            return false;
        }

        // The overlap runs from the larger start to the smaller end: [0,5] and [3,8] give abcd =
        // {3,5}.
        abcd[0] = a < c ? c : a;
        abcd[1] = d < b ? d : b;
        return true;
    }

    /**
     * カメラの初期値を算出する。
     */
    public static float[] getDefaultCameraPosition(final double ox, final double oy, final double oz, final double ux, final double uy, final double uz, final double perspective, final double aspect, final double margin, final double marginh, final double def_ux, final double def_uy, final double def_uz, final Vector<?> list, final boolean orthogonal) {
        // r = up × u is the right axis and vup = u × r is the camera up, so r, vup and u are
        // mutually orthogonal unit vectors.
        final SVector3d up = new SVector3d(def_ux, def_uy, def_uz);
        final SVector3d u = new SVector3d(ux, uy, uz);

        up.normalize();
        u.normalize();

        final SVector3d r = new SVector3d();

        r.cross(up, u);
        r.normalize();
        final SVector3d vup = new SVector3d();

        vup.cross(u, r);
        vup.normalize();

        // When orthogonal is false, work passes to the perspective variant with init true, and
        // (ux,uy,uz) becomes its focus direction; the basis built above is not used on that path.
        if (orthogonal == false) {
            return getDefaultCameraPositionPerspective(ox, oy, oz, ux, uy, uz, perspective, aspect, margin, marginh, def_ux, def_uy, def_uz, list, true);
        }

        // 世界座標系から,視点(ux,uy,uz)を主軸とするワールド座標系への変換行列を求める。
        final SMatrix4d mat = new SMatrix4d();

        // The columns of mat are r, vup and u, so mat maps camera coordinates to world
        // coordinates, and its inverse maps world to camera.
        mat.e00 = r.x;
        mat.e01 = vup.x;
        mat.e02 = u.x;
        mat.e03 = 0;

        mat.e10 = r.y;
        mat.e11 = vup.y;
        mat.e12 = u.y;
        mat.e13 = 0;

        mat.e20 = r.z;
        mat.e21 = vup.z;
        mat.e22 = u.z;
        mat.e23 = 0;

        mat.e30 = 0;
        mat.e31 = 0;
        mat.e32 = 0;
        mat.e33 = 1;

        // 逆変換
        final SMatrix4d rmat = invert(mat);

        // リストの座標点をワールド座標系に変換し,それらを絞込む。
        final Vector list2 = new Vector();
        final SVector3d p = new SVector3d();

        // Each element must be a double[] of at least three values. After translation and
        // rotation, x lies along r, y along vup and z along u.
        for (int i = 0; i < list.size(); i++) {
            final double[] vertex = (double[]) list.elementAt(i);
            double tmpx = vertex[0];
            tmpx -= ox;
            double tmpy = vertex[1];
            tmpy -= oy;
            double tmpz = vertex[2];
            tmpz -= oz;
            p.x = tmpx;
            p.y = tmpy;
            p.z = tmpz;
            transForm(rmat, p);
            list2.add(new double[]{p.x, p.y, p.z});
        }

        // Margins are percentages per side: margin 10 gives perx = 0.8, leaving 80% of the width
        // usable.
        final double perx = (100.0 - margin * 2.0) / 100.0;
        final double pery = (100.0 - marginh * 2.0) / 100.0;
        final double tmp = perspective / 2.0;
        // tang is tan(perspective/2), so perspective is the full view angle in radians; π/6 gives
        // tang ≈ 0.268.
        final double tang = Math.sin(tmp) / Math.cos(tmp);
        double ux2 = 0;
        double vx2;
        double vy2;
        double vz2;
        double uxmin = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < list2.size(); i++) {
            final double[] vertex2 = (double[]) list2.elementAt(i);
            vx2 = vertex2[0];
            vy2 = vertex2[1];
            vz2 = vertex2[2];

            final double tmpx2 = Math.abs(vx2);
            final double tmpy2 = Math.abs(vy2);
            final double tmpz2 = Math.abs(vz2);

            if (uxmin < tmpx2) {
                uxmin = tmpx2;
            }

            double tmpval2;
            // Chooses whether width or height limits the point. With |x|=10, |y|=2, aspect 1, perx
            // 0.8 and tang 0.5, the ratio 0.2 < 1 gives (10/0.8)*1/0.5 = 25. A point with x and y
            // both zero yields a NaN ratio, takes the height branch and gives 0.
            if (tmpy2 / tmpx2 < aspect) {
                tmpval2 = (tmpx2 / perx) * aspect / tang;
            } else {
                tmpval2 = ((tmpy2 / pery)) / tang;
            }

            // Adding |z| lets points ahead of or behind the origin along u still fit. ux2 starts
            // at 0, so an empty list puts the target on the origin.
            final double tmpval22 = tmpval2 + tmpz2;
            if (ux2 < tmpval22) {
                ux2 = tmpval22;
            }
        }

        // カメラの方向(ux,uy,uz)を原点として,近い距離(ox,oy,oz)を求める。
        float[] coordinates = new float[6];
        coordinates[0] = (float) ox;
        coordinates[1] = (float) oy;
        coordinates[2] = (float) oz;
        // The offset uses the unnormalized (ux,uy,uz), so that vector's length scales the
        // distance.
        coordinates[3] = (float) (ox + ux * ux2);
        coordinates[4] = (float) (oy + uy * ux2);
        coordinates[5] = (float) (oz + uz * ux2);
        return coordinates;
    }

    /**
     * 透視投影の場合のカメラの初期値を算出する。
     */
    public static float[] getDefaultCameraPositionPerspective(final double ox, final double oy, final double oz, final double focusx, final double focusy, final double focusz, final double perspective, final double aspect, final double margin, final double marginh, final double def_ux, final double def_uy, final double def_uz, final Vector list, final boolean init) {
        // 世界座標系から,視点(ux,uy,uz)を主軸とするワールド座標系への変換行列を求める。
        final SVector3d up = new SVector3d(def_ux, def_uy, def_uz);
        // Builds the same basis as the orthogonal path, with the focus vector used only as a
        // direction.
        final SVector3d u = new SVector3d(focusx, focusy, focusz);
        up.normalize();
        u.normalize();
        final SVector3d r = new SVector3d();
        r.cross(up, u);
        r.normalize();

        final SVector3d vup = new SVector3d();
        vup.cross(u, r);
        vup.normalize();

        // 変換行列の作成
        final SMatrix4d mat = new SMatrix4d();
        mat.e00 = r.x;
        mat.e01 = vup.x;
        mat.e02 = u.x;
        mat.e03 = 0;
        mat.e10 = r.y;
        mat.e11 = vup.y;
        mat.e12 = u.y;
        mat.e13 = 0;
        mat.e20 = r.z;
        mat.e21 = vup.z;
        mat.e22 = u.z;
        mat.e23 = 0;
        mat.e30 = 0;
        mat.e31 = 0;
        mat.e32 = 0;
        mat.e33 = 1;

        // 逆変換
        final SMatrix4d rmat = invert(mat);

        // リストの座標点をワールド座標系に変換して、xとzの最大最小を求める。
        double xmin = Double.POSITIVE_INFINITY;
        double xmax = Double.NEGATIVE_INFINITY;
        double zmin = Double.POSITIVE_INFINITY;
        double zmax = Double.NEGATIVE_INFINITY;

        final Vector list2 = new Vector();
        final SVector3d p = new SVector3d();
        for (int i = 0; i < list.size(); i++) {
            final double[] vertex = (double[])list.elementAt(i);
            // These bounds come from the raw world vertices, before translation, and are used only
            // for the render percentages at the end.
            if (vertex[0] < xmin) xmin = vertex[0];
            if (vertex[2] < zmin) zmin = vertex[2];
            if (xmax < vertex[0]) xmax = vertex[0];
            if (zmax < vertex[2]) zmax = vertex[2];
            double tmpx = vertex[0];
            tmpx -= ox;
            double tmpy = vertex[1];
            tmpy -= oy;
            double tmpz = vertex[2];
            tmpz -= oz;
            p.x = tmpx;
            p.y = tmpy;
            p.z = tmpz;
            transForm(rmat, p);
            list2.add(new double[]{p.x, p.y, p.z});
        }

        final double perx = (100.0 - margin * 2.0) / 100.0;
        final double pery = (100.0 - marginh * 2.0) / 100.0;
        final double tmp = perspective / 2.0;
        final double tang = Math.sin(tmp) / Math.cos(tmp);

        double ux2 = 0;
        double vx2;
        double vy2;
        double vz2;
        double uxmax = Double.NEGATIVE_INFINITY;
        double uzmin = Double.POSITIVE_INFINITY;
        double uzmax = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < list2.size(); i++) {
            final double[] vertex2 = (double[])list2.elementAt(i);
            vx2 = vertex2[0];
            vy2 = vertex2[1];
            vz2 = vertex2[2];

            final double wx = Math.abs(vx2);
            final double wy = Math.abs(vy2);
            // Unlike the orthogonal path, depth keeps its sign here, so points behind the origin
            // reduce the required distance.
            final double wz = vz2;
            if (uxmax < wx) uxmax = wx;

            double tmpval2;
            if (wy / wx < aspect) {
                tmpval2 = (wx / perx) * aspect / tang;
            } else {
                tmpval2 = ((wy / pery)) / tang;
            }
            tmpval2 += wz;

            if (wz < uzmin) uzmin = wz;
            if (uzmax < wz) uzmax = wz;
            if (ux2 < tmpval2) ux2 = tmpval2;
        }

        // With ux2 = 100 and uzmax = 20, centerZ is 20 and clipFar is 200.
        double centerZ   = (ux2 - uzmax) * 0.25;
        double clipFar   = ux2 * 2.0;

        // カメラの視点を2次元的に求める。
        // まず、カメラ位置を視軸中心とした部分の幅を求める。
        final SVector3d o = new SVector3d(ox, oy, oz);
        double sminx = Double.POSITIVE_INFINITY;
        double smaxx = Double.NEGATIVE_INFINITY;
        double sminy = Double.POSITIVE_INFINITY;
        double smaxy = Double.NEGATIVE_INFINITY;
        // These are the half extents of the view at distance ux2.
        double heightNear = ux2 * (tang / 1.0);
        double widthNear  = heightNear / aspect;
        for (int i = 0; i < list2.size(); i++) {
            final double[] vertex2 = (double[])list2.elementAt(i);
            double vx = vertex2[0];
            double vy = vertex2[1];
            double vz = vertex2[2];

            // Shrinks the extents by (ux2 - vz)/ux2 to give each point a screen position
            // normalized to the view edge: with ux2 = 100 and vz = 20 the factor is 0.8. A point
            // at vz equal to ux2 divides by zero.
            final double _widthNear  = widthNear  * (ux2 - vz) / ux2;
            final double _heightNear = heightNear * (ux2 - vz) / ux2;
            vx = vx / _widthNear;
            vy = vy / _heightNear;
            if (vx < sminx) sminx = vx;
            if (smaxx < vx) smaxx = vx;
            if (vy < sminy) sminy = vy;
            if (smaxy < vy) smaxy = vy;
        }
        // 2次元的位置
        final double movex = widthNear  * (sminx + smaxx) / 2.0;
        final double movey = heightNear * (sminy + smaxy) / 2.0;
        o.x = ox + movex * r.x     + movey * vup.x;
        o.y = oy + movex * r.y     + movey * vup.y;
        o.z = oz + movex * r.z     + movey * vup.z;

        // 2次元的位置を再計算
        if (init) return getDefaultCameraPositionPerspective((float) o.x, (float) o.y, (float) o.z, focusx, focusy, focusz, perspective, aspect, margin, marginh, def_ux, def_uy, def_uz, list, false);

        // カメラの方向(ux,uy,uz)を原点として,近い距離(ox,oy,oz)を求める。
        final float bx = (float)(o.x + focusx * ux2);
        final float by = (float)(o.y + focusy * ux2);
        final float bz = (float)(o.z + focusz * ux2);
        // 画角を広げる
        final double expperse = 1.2f;
        final double _heightNearExp = heightNear * expperse;
        final double _widthNearExp  = widthNear  * expperse;
        final SVector3d vy[] = new SVector3d[4];
        final SVector3d W = new SVector3d();
        // The corner signs run in rectangle order, so consecutive entries, including the wrap from
        // last to first, form the four edges walked at 326.
        final float[][] WW = new float[][] {
            { -1,  1},
            { -1, -1},
            {  1, -1},
            {  1,  1},
        };
        // 移動したカメラ位置を起点に、各幅ベクトルの点を求める。
        // 点(bx,by,bz)から各幅ベクトルの点を結んだ各直線と、y=0との交点を求める。
        double Dymax = Double.NEGATIVE_INFINITY;
        // Each corner W lies in the plane through o spanned by r and vup. The line from b through
        // W meets y = 0 at parameter DU = -by/DY: by = 10 and W.y = 5 give DY = -5 and DU = 2, so
        // y = 10 + 2*(-5) = 0. When DY is 0, DU becomes 1 and the point is (W.x, 0, W.z).
        for (int i = 0; i < vy.length; i++) {
            W.x = o.x + WW[i][0]*_widthNearExp*r.x + WW[i][1]*_heightNearExp*vup.x;
            W.y = o.y + WW[i][0]*_widthNearExp*r.y + WW[i][1]*_heightNearExp*vup.y;
            W.z = o.z + WW[i][0]*_widthNearExp*r.z + WW[i][1]*_heightNearExp*vup.z;
            final double DX = W.x-bx;
            double DY = W.y-by;
            final double DZ = W.z-bz;
            if (DY == 0) DY = -by;
            final double DU = -by / DY;
            vy[i] = new SVector3d(bx + DU*DX, by + DU*DY, bz + DU*DZ);
            if (Dymax < vy[i].z) Dymax = vy[i].z;
        }
        // 視軸×y=0の幅ベクトルから画像中心からの幅パラメータを得る。
        double penx1 = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < vy.length; i++) {
            final SVector3d vyp = vy[i];
            final SVector3d vyq = vy[(i+1)%vy.length];
            // When an edge's ends straddle or touch z = 0, the edge crosses z = 0 at x = vyp.x -
            // vyu*vyp.z/vyv. For ends (0,·,-2) and (4,·,2) this gives 0 - 4*(-2)/4 = 2, then the
            // distance from the x centre of the raw points. Edges with both ends below zero are
            // skipped.
            if ((vyp.z * vyq.z) <= 0) {
                final double vyu = (vyq.x - vyp.x);
                final double vyv = (vyq.z - vyp.z);
                if (vyv != 0) {
                    double N = (vyu * vyp.z / vyv);
                    N = Math.abs((vyp.x - N) - (xmin+xmax)/2);
                    if (penx1 < N) {
                        penx1 = N;
                    }
                } else {
                    if (penx1 < vyp.x) {
                        penx1 = vyp.x;
                    }
                }
            } else
            if (vyp.z >= 0 && vyq.z >= 0) {
                double N = Math.abs(vyp.x - (xmin+xmax)/2);
                if (penx1 < N) {
                    penx1 = N;
                }
                N = Math.abs(vyq.x - (xmin+xmax)/2);
                if (penx1 < N) {
                    penx1 = N;
                }
            }
        }
        // Expresses the widest x reach and the farthest z as percentages of the raw x and z
        // extents; a zero extent gives an infinite or NaN value rather than an exception.
        final float renderX = (float)(penx1 / (xmax-xmin)) * 100.0F;
        final float renderZ = (float)(Dymax / (zmax-zmin)) * 100.0F;
        // The layout is eye (0-2), target (3-5), centerZ, clipFar, renderX and renderZ.
        float[] coordinates = new float[10];
        coordinates[0] = (float)o.x;
        coordinates[1] = (float)o.y;
        coordinates[2] = (float)o.z;
        coordinates[3] = bx;
        coordinates[4] = by;
        coordinates[5] = bz;
        coordinates[6] = (float)(centerZ);
        coordinates[7] = (float)(clipFar);
        coordinates[8] = renderX;
        coordinates[9] = renderZ;
        return coordinates;
    }

    /**
     * 逆行列を計算する
     */
    private static SMatrix4d invert(SMatrix4d mat) {

        // Only the upper-left 3×3 block is inverted and written; the fourth row and column of the
        // result are left as the new SMatrix4d holds them.
        SMatrix4d rvt = new SMatrix4d();

        double[][] dat = new double[3][];
        dat[0] = new double[]{mat.e00, mat.e01, mat.e02};
        dat[1] = new double[]{mat.e10, mat.e11, mat.e12};
        dat[2] = new double[]{mat.e20, mat.e21, mat.e22};

        dat = invert(dat);

        rvt.e00 = dat[0][0];
        rvt.e01 = dat[0][1];
        rvt.e02 = dat[0][2];
        rvt.e10 = dat[1][0];
        rvt.e11 = dat[1][1];
        rvt.e12 = dat[1][2];
        rvt.e20 = dat[2][0];
        rvt.e21 = dat[2][1];
        rvt.e22 = dat[2][2];

        return rvt;
    }

    /**
     * 逆行列を計算する
     */
    private static double[][] invert(final double[][] dat) {
        // Gauss-Jordan elimination: rvt starts as the identity and receives every row operation
        // applied to dat, so it ends as the inverse. dat is changed in place, and only 3×3 input
        // fits createUnit(3).
        double[][] rvt = createUnit(3);

        final int cline = dat.length;
        final int rline = dat[0].length;

        for (int i = 0; i < cline; i++) { // Ｉ列目について
            // Moves the first row at or below i with a nonzero entry in column i into row i; when
            // j equals i, the row is swapped with itself as a copy. If no row has one, 1/0 below
            // yields infinities or NaN.
            for (int j = i; j < cline; j++) { // Ｉ行以降で０でない行を選択
                if (dat[j][i] == 0) {
                    continue;
                }
                swapLine(dat, rvt, i, j);
                break;
            }

            // Ｉ列の１を作る
            multi((1 / dat[i][i]), dat[i], rvt[i]);

            // Ｉ列の他の行を０にする
            for (int j = i + 1; j < cline; j++) {
                // -dat[j][i] is evaluated before add runs, so the factor is not altered while row
                // j is being updated.
                add(dat[j], rvt[j], dat[i], rvt[i], -dat[j][i]);
            }
        }
        int column = cline - 1;
        // Back pass: each pivot is 1 after the forward pass, so subtracting dat[j][i] times row i
        // clears the entries above the diagonal.
        for (int i = column; i > 0; i--) {
            for (int j = i - 1; j >= 0; j--) {

                // Ｉ列の他の行を０にする
                add(dat[j], rvt[j], dat[i], rvt[i], -dat[j][i]);
            }
        }
        return rvt;
    }

    private static double[][] createUnit(int dim) {
        double[][] rvt = new double[dim][dim];
        for (int i = 0; i < rvt.length; i++) {
            for (int j = 0; j < rvt[i].length; j++) {
                rvt[i][j] = i == j ? 1 : 0;
            }
        }
        return rvt;

    }

    /**
     * Both matrices swap the same rows so that rvt keeps tracking dat, and each swapped row
     * becomes a fresh copy.
     */
    private static void swapLine(double[][] src, double[][] dst, int n, int m) {
        double[] a = copy(src[n]);
        double[] b = copy(src[m]);
        double[] ca = copy(dst[n]);
        double[] cb = copy(dst[m]);
        src[m] = a;
        src[n] = b;
        dst[n] = cb;
        dst[m] = ca;
    }

    private static void multi(double a, double[] src, double[] dst) {
        // The loop is bounded by dst.length, so src must be at least as long.
        for (int i = 0; i < dst.length; i++) {
            dst[i] *= a;
            src[i] *= a;
        }
    }

    // dst += a * src, dst2 += a * src2
    private static void add(double[] dst, double[] dst2, double[] src, double[] src2, double a) {
        // The loop is bounded by dst.length, so the other three arrays must be at least as long.
        for (int i = 0; i < dst.length; i++) {
            dst[i] += a * src[i];
            dst2[i] += a * src2[i];
        }
    }

    private static double[] copy(double[] val) {
        double[] rvt = new double[val.length];
        for (int i = 0; i < val.length; i++) {
            rvt[i] = val[i];
        }
        return rvt;
    }

    /**
     * Prints each row to standard output with values separated by a comma and a tab.
     */
    private static void printMatrix(double[][] mat) {
        String COMMA = ",\t";
        for (int i = 0; i < mat.length; i++) {
            for (int j = 0; j < mat[i].length; j++) {

                System.out.print(mat[i][j]);

                if (j == mat[i].length - 1) {
                    System.out.println("");
                } else {
                    System.out.print(COMMA);
                }
            }
        }
    }

    private static void transForm(final SMatrix4d mat, SVector3d v) {

        // The fourth-column terms are multiplied by zero, so any translation in mat has no effect
        // and only the 3×3 rotation applies.
        double va = mat.e00 * v.x + mat.e01 * v.y + mat.e02 * v.z + mat.e03 * 0;
        double vb = mat.e10 * v.x + mat.e11 * v.y + mat.e12 * v.z + mat.e13 * 0;
        double vc = mat.e20 * v.x + mat.e21 * v.y + mat.e22 * v.z + mat.e23 * 0;
        double vd = mat.e30 * v.x + mat.e31 * v.y + mat.e32 * v.z + mat.e33 * 0;

        // 同次座標のwは使わない
        v.x = va;
        v.y = vb;
        v.z = vc;
    }
}
