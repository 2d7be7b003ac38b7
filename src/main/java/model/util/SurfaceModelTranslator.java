/*
 * Turns the solid primitives (a prism-like box, a cylinder, a cone or cut cone, and a torus) into
 * surface models made of vertex rings, edges and faces. Each public create builds its vertex
 * rings, optionally maps them through the matrix, makes edges from them with the private
 * createEdges helpers, and groups the edges into surfaces. Each edge records its neighbouring
 * faces in surface1 and surface2, and its drawEdge flags are then set. Surfaces are added to the
 * shape's list before shape.build() is called last. The only static field is the singleton, so
 * separate calls share no state.
 */
package model.util;

import java.awt.Color;
import java.util.List;

import model.primitive.LsEdge;
import model.primitive.LsFactory;
import model.primitive.LsShape;
import model.primitive.LsSurface;
import model.primitive.Primitive3D;
import model.primitive.SBox;
import model.primitive.SCone;
import model.primitive.SCylinder;
import model.primitive.STorus;
import model.shape.primitive.SMatrix4d;
import model.shape.primitive.SVector3d;

/**
 * １つの三次元体を、１枚または複数枚の面と稜線とから成る要素に変換します。
 * <p>
 * <strong>このクラスはシングルトンパターンで構成されます。
 * インスタンスを取得するにはgetInstance()メソッドを使用してください。</strong>
 */
public class SurfaceModelTranslator{
    /**
     * The single shared instance; the class has no other fields, so concurrent calls share nothing
     * but this reference.
     */
    private static final SurfaceModelTranslator instance=new SurfaceModelTranslator();
    public static final SurfaceModelTranslator getInstance(){
	return instance;
    }
    /**
     * Private so that getInstance() is the only way to obtain the object.
     */
    private SurfaceModelTranslator(){}
    //==========================
    //public method
    //==========================
    /**
     * 直方体をサーフェースモデルに変換して返します。
     * 引数のboxデータをもとに、サーフェス、エッジ、ポイントを生成します。<br>
     * m4dが指定されればその変換行列に従った位置と姿勢になります。
     * <p>
     * @param box
     * @param m4d
     * @return サーフェスモデルに変換したオブジェクト
     */    
    public LsShape create(SBox box, SMatrix4d m4d){
	LsShape shape;
	LsSurface topSurface,botSurface,sideSurface[];
	LsEdge vwEdgeV[],vwInV[],vwMiddleV[];
	LsEdge e1;
	SVector3d vwFwH[],vOffsetV[];

	// Missing colours fall back to a white fill and black edges before the shared attributes are
	// copied into the new shape.
	Color f=box.fillColor,e=box.edgeColor;
	if(f==null) f=Color.WHITE;
	if(e==null) e=Color.BLACK;
	shape=create(box,f,e);

	//変換行列によりポイントと方向のデータを変形
	double points[][]=box.points;
	// dir is the extrusion vector that carries the front polygon onto the back polygon.
	double dir[]=box.dir;
	// With a matrix, new arrays are filled so box.points and box.dir are only read; without one,
	// the box's own arrays are used directly.
	if(m4d!=null){//変換行列(m4d)あり
	    points=new double[box.points.length][3];
	    dir=new double[3];
	    //ポイント
	    SVector3d v=new SVector3d();
	    for(int i=0;i<box.points.length;i++){
		m4d.translate(v,box.points[i][0],
			      box.points[i][1],box.points[i][2]);
		// Transformed coordinates pass through a float cast, so they keep only float precision,
		// while untransformed ones stay double.
		points[i][0]=(float)v.x;
		points[i][1]=(float)v.y;
		points[i][2]=(float)v.z;
	    }
	    //方向
	    v=new SVector3d();
	    double x=0,y=0,z=0;
	    // dir is a direction, so the images of the origin and of the dir tip are subtracted.
	    // Example: if translate maps (x,y,z) to (x+5,y,z), dir (0,0,2) becomes (5,0,2)-(5,0,0) =
	    // (0,0,2).
	    m4d.translate(v,0,0,0);
	    x=v.x;y=v.y;z=v.z;
	    m4d.translate(v,box.dir[0],box.dir[1],box.dir[2]);
	    dir[0]=(float)(v.x-x);
	    dir[1]=(float)(v.y-y);
	    dir[2]=(float)(v.z-z);
	}

	//要素作成
	int n=box.points.length;
	vwFwH=createVertices(points,false);//前面の頂点
	vOffsetV=createOffsetVertices(points,dir,false);//背面の頂点
	// vwEdgeV[i] and vwInV[i] run from vertex i to vertex i+1 on the front and back polygons, and
	// vwMiddleV[i] joins front vertex i to back vertex i.
	vwEdgeV=createEdges(vwFwH);//前面(top)のエッジ
	vwInV=createEdges(vOffsetV);//背面(bottom)のエッジ
	vwMiddleV=createEdges(vwFwH,vOffsetV);//側面のエッジ
	topSurface=null;
	botSurface=null;
	sideSurface=new LsSurface[n];


	// The top cap lists its edges from n-1 down to 0 and the bottom cap from 0 up, so the two caps
	// run their loops in opposite directions.
	if(box.drawTop){
	    topSurface=LsFactory.createSurface();
	    List list=topSurface.getEdges();
	    for(int i=n-1;i>=0;i--){
		e1=vwEdgeV[i];
		//drawEdge
		if(box.drawAllEdge) e1.drawEdge=true;
		else{
		    // drawEdge is indexed by edge number, so when it is given it needs at least n entries.
		    if(box.drawEdge!=null) e1.drawEdge=box.drawEdge[i];
		    else e1.drawEdge=false;
		}
		list.add(e1);
	    }
	}
	if(box.drawBot){
	    botSurface=LsFactory.createSurface();
	    List list=botSurface.getEdges();
	    for(int i=0;i<n;i++){
		e1=vwInV[i];
		if(box.drawAllEdge) e1.drawEdge=true;
		else{
		    if(box.drawEdge!=null) e1.drawEdge=box.drawEdge[i];
		    else e1.drawEdge=false;
		}
		list.add(e1);
	    }
	}
	for(int i=0;i<n;i++){
	    // A side is skipped only when drawAllSide is false and drawSide exists and is false at i;
	    // a null drawSide creates every side.
	    if(box.drawAllSide||box.drawSide==null||box.drawSide[i]){
		sideSurface[i]=LsFactory.createSurface();
		List edges=sideSurface[i].getEdges();
		// Side i loops front edge i, middle edge i+1, back edge i and middle edge i. Example n=4,
		// i=3: vwEdgeV[3], vwMiddleV[0], vwInV[3], vwMiddleV[3].
		edges.add(vwEdgeV[i]);
		edges.add(vwMiddleV[(i==n-1)?0:i+1]);
		edges.add(vwInV[i]);
		edges.add(vwMiddleV[i]);
	    }
	}

	//エッジに隣接する面を設定
	if(topSurface!=null)
	    for(LsEdge edge:vwEdgeV) edge.surface1=topSurface;
	// j advances even for skipped sides so it stays equal to the side index. Cap edges get the cap
	// as surface1 and the side as surface2; middle edge i gets side i-1 as surface1 and side i as
	// surface2.
	int j=0;
	for(LsSurface sideSurface1:sideSurface){
	    if(sideSurface1!=null){
		vwEdgeV[j].surface2=sideSurface1;
		vwInV[j].surface2=sideSurface1;
		int k=(j==n-1)?0:j+1;//jが最後の時はk=0
		vwMiddleV[k].surface1=sideSurface1;
		vwMiddleV[j].surface2=sideSurface1;
	    }
	    j++;
	}
	if(botSurface!=null)
	    for(LsEdge edge:vwInV) edge.surface1=botSurface;

	//両隣の面と平行なエッジは描画しない
	double angle=0.85;
	SVector3d pi,pm,pj;
	SVector3d v1=new SVector3d();
	SVector3d v2=new SVector3d();
	for(int i=0;i<n;i++){
	    e1=vwMiddleV[i];
	    // An edge with no neighbouring side keeps whatever drawEdge it already has.
	    if(e1.surface1==null&&e1.surface2==null) continue;//周囲に面がないエッジ
	    // With only one neighbouring side, the edge is an open border and is always drawn.
	    if(e1.surface1==null||e1.surface2==null){
		e1.drawEdge=true;//隣り合う片方しか面がない場合
	    }
	    else{
		j=(i==0)?n-1:i-1;//ひとつ前の番号j
		int k=(i==n-1)?0:i+1;//ひとつ後の番号k
		// Only front vertices are used: j, i and k are the vertices before, at and after middle
		// edge i.
		pi=vwFwH[j];pm=vwFwH[i];pj=vwFwH[k];//頂点i-1,i,i+1
		v1.set(pm.x-pi.x,pm.y-pi.y,pm.z-pi.z);
		v1.normalize();
		v2.set(pj.x-pm.x,pj.y-pm.y,pj.z-pm.z);
		v2.normalize();
		// The dot product of the two unit directions decides visibility. A square corner gives 0
		// and is drawn; a nearly straight run gives a dot above 0.85 and is hidden.
		e1.drawEdge=(v1.dot(v2)<=angle);
	    }
	}

	//サーフェスをshapeに登録
	List li=shape.getSurfaces();
	if(topSurface!=null) li.add(topSurface);
	if(botSurface!=null) li.add(botSurface);
	// The length test only matters for a box with zero points; null entries are sides that were
	// skipped.
	if(sideSurface.length!=0)
	    for(LsSurface s:sideSurface){
		if(s!=null) li.add(s);
	    }

	shape.build();
	return shape;
    }
    /**
     * 円柱をサーフェースモデルに変換して返します。
     * 引数のcylinderデータをもとに、サーフェス、エッジ、ポイントを生成します。<br>
     * m4dが指定されればその変換行列に従った位置と姿勢になります。
     * <p>
     * @param cylinder
     * @param m4d
     * @return サーフェスモデルに変換したオブジェクト
     */    
    public LsShape create(SCylinder cylinder, SMatrix4d m4d){
	LsShape shape;
	LsSurface topSurface,botSurface,sideSurface[];
	LsEdge vwFwV[],vwEdgeH[],vwMiddleH[];
	LsEdge e1;

	Color f=cylinder.fillColor,e=cylinder.edgeColor;
	if(f==null) f=Color.WHITE;
	if(e==null) e=Color.BLACK;
	shape=create(cylinder,f,e);

	SVector3d p1,p2,vFwV[],vEdgeH[];

	//要素作成
	int n=cylinder.getDivideCount();
	double r=cylinder.radius;
	SVector3d center=new SVector3d(cylinder.center[0],
				       cylinder.center[1],cylinder.center[2]);
	SVector3d p3d=new SVector3d(cylinder.dir[0],
				    cylinder.dir[1],cylinder.dir[2]);
	// dir is normalised only to build the circle's basis; p3d keeps its full length, which sets
	// the distance between the two circles.
	SVector3d dir=new SVector3d(p3d.x,p3d.y,p3d.z);
	dir.normalize();
	SVector3d vx=new SVector3d();
	SVector3d vy=new SVector3d();
	SVector3d[] b={
	    new SVector3d(1,0,0),new SVector3d(0,1,0),new SVector3d(0,0,1)};

	SVector3d a=null;
	double temp,min=Double.POSITIVE_INFINITY;
	// The unit axis least parallel to dir is chosen so the cross product cannot vanish. Example
	// dir (0,0,1): the dots are 0, 0, 1; (1,0,0) wins on the strict <, giving vx=(0,1,0) and
	// vy=(-1,0,0).
	for(int i=0;i<b.length;i++){
	    temp=Math.abs(b[i].dot(dir));
	    if(temp<min){
		min=temp;
		a=b[i];
	    }
	}
	vx.cross(dir,a);
	vy.cross(dir,vx);
	vx.normalize();
	vy.normalize();

	SVector3d v1=new SVector3d();
	SVector3d v=new SVector3d();
	vFwV=new SVector3d[n];//前面の円
	vEdgeH=new SVector3d[n];//背面の円
	// Point i lies at angle 2πi/n, at center + r·cos·vx + r·sin·vy. Example n=4, i=1: center +
	// r·vy.
	for(int i=0;i<n;i++){
	    double angle=i*Math.PI*2/n;

	    double cr=Math.cos(angle);
	    double sr=Math.sin(angle);
	    p1=new SVector3d();
	    p1.set(center);
	    v1.set(vx);
	    v1.scale(r*cr);
	    p1.add(v1);
	    v1.set(vy);
	    v1.scale(r*sr);
	    p1.add(v1);
	    vFwV[i]=p1;

	    p2=new SVector3d();
	    p2.set(vFwV[i]);
	    p2.add(p3d);
	    vEdgeH[i]=p2;
	}

	//変換行列によりポイントを変形
	if(m4d!=null){//変換行列(m4d)あり
	    for(SVector3d p:vFwV){
		m4d.translate(v,p.x,p.y,p.z);
		p.set(v);
	    }
	    for(SVector3d p:vEdgeH){
		m4d.translate(v,p.x,p.y,p.z);
		p.set(v);
	    }
	}

	//要素作成
	vwEdgeH=createEdges(vEdgeH);//背面(bottom)の円のエッジ
	vwMiddleH=createEdges(vFwV,vEdgeH);//周の線
	vwFwV=createEdges(vFwV);//前面(top)の円のエッジ
	topSurface=null;
	botSurface=null;
	sideSurface=new LsSurface[n];

	//サーフェス作成
	if(cylinder.dispTop){
	    topSurface=LsFactory.createSurface();
	    List li=topSurface.getEdges();
	    for(int i=n-1;i>=0;i--){
		e1=vwFwV[i];
		if(cylinder.dispEdge) e1.drawEdge=true;
		else e1.drawEdge=false;
		li.add(e1);
	    }
	}

	if(cylinder.dispBot){
	    botSurface=LsFactory.createSurface();
	    List li=botSurface.getEdges();
	    for(int i=0;i<n;i++){
		e1=vwEdgeH[i];
		if(cylinder.dispEdge) e1.drawEdge=true;
		else e1.drawEdge=false;
		li.add(e1);
	    }
	}

	// Unlike the box, every side face is always created, so each slot of sideSurface is filled.
	for(int i=0;i<n;i++){
	    sideSurface[i]=LsFactory.createSurface();
	    List li=sideSurface[i].getEdges();
	    li.add(vwFwV[i]);
	    li.add(vwMiddleH[(i==n-1)?0:i+1]);
	    li.add(vwEdgeH[i]);
	    li.add(vwMiddleH[i]);
	}

	//エッジに隣接する面を設定
	if(topSurface!=null)
	    for(LsEdge edge:vwFwV) edge.surface1=topSurface;
	int j=0;
	for(LsSurface sideSurface1:sideSurface){
	    if(sideSurface1!=null){
		vwFwV[j].surface2=sideSurface1;
		vwEdgeH[j].surface2=sideSurface1;
		int k=(j==n-1)?0:j+1;
		vwMiddleH[k].surface1=sideSurface1;
		vwMiddleH[j].surface2=sideSurface1;
	    }
	    j++;
	}
	if(botSurface!=null)
	    for(LsEdge edge:vwEdgeH) edge.surface1=botSurface;


	//側面の周の線は輪郭としてのみ描画
	for(int i=0;i<n;i++){
	    LsEdge edge=vwMiddleH[i];
	    edge.drawEdge=false;
	    edge.drawEdgeBoundary=cylinder.dispEdge;
	}

	//サーフェスをshapeに登録
	List li=shape.getSurfaces();
	if(topSurface!=null) li.add(topSurface);
	if(botSurface!=null) li.add(botSurface);
	if(sideSurface.length!=0)
	    for(LsSurface s:sideSurface){
		if(s!=null) li.add(s);
	    }

	shape.build();
	return shape;
    }
    /**
     * 円錐またはそれをその底面と平行に切断した形をサーフェースモデルに変換して返します。
     * 引数のconeデータをもとに、サーフェス、エッジ、ポイントを生成します。<br>
     * m4dが指定されればその変換行列に従った位置と姿勢になります。
     * <p>
     * @param cone データ
     * @param m4d 変換行列
     * @return サーフェスモデルに変換したオブジェクト
     */    
    public LsShape create(SCone cone, SMatrix4d m4d){
        LsShape shape;
	LsSurface bottomSurface,cutSurface,sideSurface[];
	LsEdge base[],cutTop[],slant[],e2,e5;
	SVector3d baseFwH[],cutOutV[]=null;

	//色設定
	Color f=cone.fillColor,e=cone.edgeColor;
	if(f==null) f=Color.WHITE;
	if(e==null) e=Color.BLACK;
	shape=create(cone,f,e);
	SVector3d p1;

	// The cone always uses 12 divisions and reads no count from its data.
	int div=12;//分割数
	double r=cone.radius;
	SVector3d center=new SVector3d(cone.center[0],
				       cone.center[1],cone.center[2]);
	// p3d:centerから頂点へのベクトル
	SVector3d p3d=new SVector3d(cone.dir[0],
				    cone.dir[1],cone.dir[2]);
	// dir:長さ１
	SVector3d dir=new SVector3d(p3d.x,p3d.y,p3d.z);
	// 円錐の高さ
	double coneHeight=dir.length();
	// coneHeight must be read before this normalisation, because afterwards dir has length 1.
	dir.normalize();
	// vx,vy:dirに垂直で、直交するベクトル
	SVector3d vx=new SVector3d();
	SVector3d vy=new SVector3d();
	SVector3d b[]={
	    new SVector3d(1,0,0),new SVector3d(0,1,0),new SVector3d(0,0,1)};

	//頂点
	SVector3d apex=new SVector3d();
	apex.set(center);
	apex.add(p3d);
	
	//カットの設定を確認
	boolean a=cone.cutShape;
	double h=cone.cutHeight;
	boolean s=cone.dispCutSurface;
	//中心からカット平面までのオフセット
	SVector3d t1=null;
	// A cut is kept only when 0 < cutHeight < coneHeight; otherwise the full cone is built, and
	// the cut face is turned off below.
	if(a){
	    if(h<=0) a=false;//カットの高さが0ならばカットの必要はない
	    else if(coneHeight<=h) a=false;//カットの高さが円錐の高さ以上
	    if(a){//t1を求める
		t1=new SVector3d();
		t1.set(dir);
		t1.scale(h);
	    }
	}
	if(!a) s=false;

	SVector3d a1=null;
	double temp2,min=Double.POSITIVE_INFINITY;
	//bの中でdirに垂直な面に近いベクトルを取り出す
	for(int i=0;i<b.length;i++){
	    temp2=Math.abs(b[i].dot(dir));
	    if(temp2<min){
		min=temp2;
		a1=b[i];
	    }
	}
        //vx,dirの垂直ベクトル		
	vx.cross(dir,a1);
	//vy,vx,dirの垂直ベクトル(車輪の平面に平行なベクトル)
	vy.cross(dir,vx);
	//それぞれ正規化
	vx.normalize();
	vy.normalize();

	SVector3d v1=new SVector3d();
	SVector3d pt;
	baseFwH=new SVector3d[div];//底面の大きい円

	//カットあり
	if(a) cutOutV=new SVector3d[div];
	//大きい円の分割点の設定
	for(int i=0;i<div;i++){
	    double angle=i*Math.PI*2/div;
	    double cr=Math.cos(angle);//cos
	    double sr=Math.sin(angle);//sin
	    //i番目の点
	    p1=new SVector3d();
	    p1.set(center);
	    v1.set(vx);//vX*dash・cos
	    v1.scale(r*cr);
	    p1.add(v1);
	    v1.set(vy);//vY*dash・sin
	    v1.scale(r*sr);
	    p1.add(v1);
	    baseFwH[i]=p1;

	    if(a){
		double temp;
		//カット平面のi番目の点
		temp=(coneHeight-h)/coneHeight;
		pt=new SVector3d();
		pt.set(center);
		
		v1.set(vx);//vX*dash・cos
		v1.scale(r*cr*temp);
		pt.add(v1);

		v1.set(vy);//vY*dash・sin
		v1.scale(r*sr*temp);
		pt.add(v1);

		pt.add(t1);
		cutOutV[i]=pt;
	    }
	}

	//変換行列によりポイントを変形
	//cut,base一括変換
	//頂点も変換してapexに入れる
	if(m4d!=null){
	    for(SVector3d p:baseFwH){
		m4d.translate(v1,p.x,p.y,p.z);
		p.set(v1);
	    }
	    if(a){
		for(SVector3d p:cutOutV){
		    m4d.translate(v1,p.x,p.y,p.z);
		    p.set(v1);
		}
	    }	    
	    // The apex is transformed too, since uncut slant edges end at it.
	    m4d.translate(v1,apex.x,apex.y,apex.z);
	    apex.set(v1);
	}

	//要素作成
	cutTop=null;
	base=createEdges(baseFwH);//底面のエッジ
	if(a) cutTop=createEdges(cutOutV);
	   
	// Without a cut every slant edge meets the apex, so each side face has three edges; with a cut
	// it has four.
	if(a) slant=createEdges(baseFwH,cutOutV);//側面の斜めの線
	else slant=createEdges(baseFwH,apex);
	bottomSurface=null;
	cutSurface=null;
	sideSurface=new LsSurface[div];

	//サーフェス作成
	if(cone.dispBottom){//底サーフェス
	    bottomSurface=LsFactory.createSurface();
	    List li=bottomSurface.getEdges();
	    // The bottom loop runs in reverse index order and the cut face in forward order, as with
	    // the box's caps.
	    for(int i=div-1;i>=0;i--){
		e2=base[i];
		if(cone.dispEdge) e2.drawEdge=true;
		else e2.drawEdge=false;
		li.add(e2);
	    }
	}
	if(s){//カット面サーフェス
	    cutSurface=LsFactory.createSurface();
	    List li=cutSurface.getEdges();
	    for(int i=0;i<div;i++){
		e5=cutTop[i];
		if(cone.dispEdge) e5.drawEdge=true;
		else e5.drawEdge=false;
		li.add(e5);
	    }
	}

	for(int i=0;i<div;i++){//サイドサーフェス
	    sideSurface[i]=LsFactory.createSurface();
	    List li=sideSurface[i].getEdges();
	    li.add(base[i]);
	    li.add(slant[(i==div-1)?0:i+1]);
	    if(a) li.add(cutTop[i]);
	    li.add(slant[i]);
	}

	//エッジに隣接する面を設定
	if(bottomSurface!=null)
	    for(LsEdge edge:base){
		edge.surface1=bottomSurface;
	    }
	int q=0;
	for(LsSurface sideSurface1:sideSurface){
	    if(sideSurface1!=null){
		base[q].surface2=sideSurface1;
		// cutTop exists only when a is true, so every use of it is guarded by a.
		if(a) cutTop[q].surface2=sideSurface1;
		int k=(q==div-1)?0:q+1;
		slant[k].surface1=sideSurface1;
		slant[q].surface2=sideSurface1;
	    }
	    q++;
	}
	if(cutSurface!=null)
	    for(LsEdge edge:cutTop){
		edge.surface1=cutSurface;
	    }


	for(int i=0;i<div;i++){//エッジ無し
	    LsEdge edge=slant[i];
	    edge.drawEdge=false;
	    edge.drawEdgeBoundary=cone.dispEdge;
	}
	
	List li=shape.getSurfaces();//サーフェス登録
	if(bottomSurface!=null) li.add(bottomSurface);
	if(cutSurface!=null) li.add(cutSurface);
	if(sideSurface.length!=0)
	    for(LsSurface surface:sideSurface){
		if(surface!=null) li.add(surface);
	    }

	shape.build();
	return shape;

    }

    /**
     * Builds a full or partial torus from slices around the major circle, each a ring of ty points
     * on the minor circle. Faces join neighbouring slices, and open tori may get start and end
     * caps.
     */
    public LsShape create(STorus torus, SMatrix4d m4d){
	LsShape shape;
	LsSurface edge1[][];
	LsEdge ec1[][],ee1[][];
	LsEdge p1;

	Color f=torus.fillColor,e=torus.edgeColor;
	if(f==null) f=Color.WHITE;
	if(e==null) e=Color.BLACK;
	shape=create(torus,f,e);

	//一周する形状かどうか
        boolean f1=(Math.abs(torus.getRadExtent()-Math.PI*2)<0.01);
	//部品角度／直円回転角度
	double hc=torus.getRadExtent()/(Math.PI*2);
	int tx=torus.getDivideCount();//分割数直円
	int ty=torus.getDivideMinorCircle();//分割数小円
	//部品角度に応じた円周方向の分割数
	int divc=(int)(tx*hc);
	if(divc==0)divc=1;
	if(f1) divc=tx;
	// There are divc+1 slices so both ends exist; on a closed torus the last slice reuses the
	// first.
	SVector3d v1[][]=new SVector3d[divc+1][ty];//ドーナツ全体の点
	ee1=new LsEdge[divc+1][ty];//ドーナツを輪切りにした円周のエッジ
	ec1=new LsEdge[divc][ty];//隣り合う輪切りの円を結ぶエッジ
	edge1=new LsSurface[divc][ty];
	
	List list=shape.getSurfaces();
	SVector3d p;
	SVector3d v=new SVector3d();
	SVector3d v2=new SVector3d();
	SVector3d c=new SVector3d(torus.center[0],
				  torus.center[1],torus.center[2]);
	SVector3d p3d1=new SVector3d(torus.u[0],
				     torus.u[1],torus.u[2]);
	SVector3d p3d2=new SVector3d(torus.v[0],
				     torus.v[1],torus.v[2]);
	SVector3d nor=new SVector3d(torus.normal[0],
				    torus.normal[1],torus.normal[2]);
	p3d1.normalize();
	p3d2.normalize();
	nor.normalize();
	SVector3d p3d3=new SVector3d();
	SVector3d cc=new SVector3d();
	double rad1=torus.getRadExtent()/divc;

	for(int k=0;k<v1.length;k++){//ドーナツの全ての点（直円回転）
	    // The closing slice shares the first slice's point objects, so the seam has shared
	    // vertices.
	    if(k==v1.length-1&&f1) for(int i=0;i<v1[k].length;i++)//一周してきた線なら
		v1[k][i]=v1[0][i];
	    else{
		// Slice k is centred at c + R·(cos·u + sin·v). Its points lie in the plane of the radial
		// unit vector p3d3 and the normal, at radius radiusMinor.
		double rad2=torus.radStart+rad1*k;
		double cosR=Math.cos(rad2);
		double sinR=Math.sin(rad2);
		cc.set(c);
		v.set(p3d1);
		v.scale(torus.radiusMajor*cosR);
		v2.set(p3d2);
		v2.scale(torus.radiusMajor*sinR);
		cc.add(v);cc.add(v2);
		p3d3.set(v);
		p3d3.add(v2);
		p3d3.normalize();

		for(int i=0;i<v1[k].length;i++){//直円回転角度での周の点
		    double rad3=i*Math.PI*2/ty;
		    double cosR2=Math.cos(rad3);
		    double sinR2=Math.sin(rad3);
		    v.set(p3d3);
		    v.scale(cosR2*torus.radiusMinor);
		    v2.set(nor);
		    v2.scale(sinR2*torus.radiusMinor);
		    v.add(v2);
		    v.add(cc);
		    p=new SVector3d();
		    p.set(v);
		    v1[k][i]=p;
		}
	    }
	}

	if(m4d!=null){//変換行列
	    for(int k=0;k<v1.length;k++){
		// The shared closing slice is skipped because its points are slice 0's objects, which
		// would otherwise be transformed twice.
		if(!(f1&&k==v1.length-1)){
		    SVector3d cw[]=v1[k];
		    for(int i=0;i<cw.length;i++){
			m4d.translate(v,cw[i].x,cw[i].y,cw[i].z);
			cw[i].set(v);
		    }
		}
	    }
	}

	for(int m=0;m<divc+1;m++){
	    SVector3d cw[]=v1[m];
	    // On a closed torus, slice divc reuses slice 0's ring edges, which m==0 already set from
	    // dispEdge.
	    if(f1&&m==divc) for(int i=0;i<ty;i++){//一周してきた線なら
		ee1[m][i]=ee1[0][i];
	    }else for(int i=0;i<ty;i++){
		int q=(i==ty-1)?0:i+1;
		p1=LsFactory.createEdge(cw[i],cw[q]);
		// Only the first and last rings follow dispEdge; inner rings are drawn as boundaries only.
		if((m==0||m==divc)) p1.drawEdge=torus.dispEdge;
		else{
		    p1.drawEdge=false;
		    p1.drawEdgeBoundary=true;
		}
		ee1[m][i]=p1;
	    }
	}

	// ec1[k][i] joins point i of slice k to point i of slice k+1.
	for(int k=0;k<ee1.length-1;k++)
	    for(int i=0;i<ec1[k].length;i++){
		p1=LsFactory.createEdge(v1[k][i],v1[k+1][i]);
		p1.drawEdge=false;
		p1.drawEdgeBoundary=true;
		ec1[k][i]=p1;
	    }

	// Face (k,j) loops ring edge j of slice k, connector j, ring edge j of slice k+1, and
	// connector j+1 (wrapping to 0). On a closed torus, ring 0 edges get surface2 from band 0 and
	// surface1 from the last band.
	for(int k=0;k<ee1.length-1;k++)
	    for(int j=0;j<ee1[k].length;j++){
		int m=(j==ty-1)?0:j+1;
		LsSurface surface=LsFactory.createSurface();
		List li=surface.getEdges();
		li.add(ee1[k][j]);
		li.add(ec1[k][j]);
		li.add(ee1[k+1][j]);
		li.add(ec1[k][m]);
		list.add(surface);
		ee1[k][j].surface2=surface;
		ec1[k][j].surface2=surface;
		ee1[k+1][j].surface1=surface;
		ec1[k][m].surface1=surface;
		edge1[k][j]=surface;
	    }

      // Caps exist only on open tori, where the ring-0 edges have no surface1 and the last ring's
      // edges have no surface2; each cap fills that free slot.
      if(!f1&&torus.drawStart){//始点
          LsSurface surface=LsFactory.createSurface();
          List edges=surface.getEdges();
          for(int k=0;k<ee1[0].length;k++){
              edges.add(ee1[0][k]);
              ee1[0][k].surface1=surface;
	  }
          list.add(surface);
      }

      if(!f1&&torus.drawEnd){//終点
	  LsSurface surface=LsFactory.createSurface();
	  List li=surface.getEdges();
	  for(int k=ee1[divc].length-1;k>=0;k--){
	      li.add(ee1[divc][k]);
	      ee1[divc][k].surface2=surface;
	  }
	  list.add(surface);
      }
      
      shape.build();
      return shape;
    }

    //==========================
    //private method
    //==========================
    private LsShape create(Primitive3D prim,Color f,Color e){
	LsShape shape;
	shape=LsFactory.createShape(prim.drawBothSide);
	shape.copyID(prim);
	shape.fillColor=f;
	shape.edgeColor=e;
	shape.hatchPattern2d=prim.hatchPattern2d;
	shape.projection2dVisible=prim.projection2dVisible;
	shape.section2dVisible=prim.section2dVisible;
	return shape;
    }

    //n角形の外側を形成するエッジ群を作成して返します。
    private LsEdge[] createEdges(SVector3d[] vwFwH){
	int n=vwFwH.length;
	LsEdge edge[]=new LsEdge[n];
	for(int i=0;i<n;i++)
	    edge[i]=LsFactory.createEdge(vwFwH[i],vwFwH[i==n-1?0:i+1]);
	return edge;
    }
    //n角形を縦断するエッジ群を作成して返します。
    private LsEdge[] createEdges(SVector3d[] vwFwH,SVector3d[] vOffsetV){
	int n=vwFwH.length;
	LsEdge edge[]=new LsEdge[n];
	for(int i=0;i<n;i++)
	    edge[i]=LsFactory.createEdge(vwFwH[i],vOffsetV[i]);
	return edge;
    }
    //n個のポイントから１点に至るエッジ群を作成して返します。
    private LsEdge[] createEdges(SVector3d[] vwFwH,SVector3d v){
	int n=vwFwH.length;
	LsEdge edge[]=new LsEdge[n];
	for(int i=0;i<n;i++)
	    edge[i]=LsFactory.createEdge(vwFwH[i],v);
	return edge;
    }
    //頂点の配列を作成して返します。
    private SVector3d[] createVertices(double[][] points,boolean reverse){
	SVector3d[] v=new SVector3d[points.length];
	for(int i=0;i<points.length;i++)
	    v[reverse?(points.length-1-i):i]=new SVector3d(points[i][0],
					     points[i][1],points[i][2]);
	return v;
    }
    //sの位置にあるn角形をdirだけ移動したn角形の頂点の配列を作成して返します。
    private SVector3d[] createOffsetVertices(double[][] s,double[] dir,boolean reverse){
	SVector3d v[]=new SVector3d[s.length];
        SVector3d v1;
	for(int i=0;i<s.length;i++){
	    v1=new SVector3d();
            v1.x=s[i][0]+dir[0];v1.y=s[i][1]+dir[1];v1.z=s[i][2]+dir[2];
	    v[reverse?(s.length-1-i):i]=v1;
	}
	return v;
    }
}
