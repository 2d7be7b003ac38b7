package proto.graphics2d;

/**
 * GeomNode names enumulation.
 * 
 *
 */
public enum GeomNodeName {
	scene2d, points, pointsForBasePre, pointsForBase, point, // for pointsGeom
	fill, // temporary data to mix point/line/poly
	edge, width, height, depth, o, u, v, w, value, // another geom
	section, // section buffer
	geom,axis, // image element
	x,y,rot, // rotation info
	desc, // section description
	profiles, // profile
	cx,cy,radius, // circle
	line, poly, // lineGeom and polygonGeom
	viewport2d, // main view port(2d)
	viewport3d, // sub view port(3d)
	foregeoms,backgeoms, // primitive draw image element
	primitives,geoms,primitive, // 2d coordinate geometry information
	terraceGeometory, // 段彩の領域Geometory
	figureType, // geom info in figure
	figures, // figure buffer
	minu,maxu, minv,maxv, minz,maxz, // projective drawn image element
	type, u1,v1,u2,v2, x1,y1,x2,y2, // div geom param
	size, fillColor, edgeColor, drawEdge, drawAllEdge, normal, hatch, hatchPitch, lineType, LINETYPE, fillArea, closePath, horizontal, arrow, offset, // drawg2d
	text, // text geom 
	sunpolines, sunpo, ofsx, ofsy, extline, ignoreOffset, // isometric
	arrowSize // shadegeom
	;
}
