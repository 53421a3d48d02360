/*
 * Adapts a JavaFX GraphicsContext to the GraphicsContext2D interface by forwarding each call to
 * gc, so all drawing state lives in that one context. Color, font, line and transform changes
 * persist across calls until restore pops a matching save. A path is built with beginPath, moveTo
 * and the line and curve calls, then used by fill, stroke or clip. drawGradient is the only member
 * that builds a paint itself, and getTextMetrics measures with whatever font was set last.
 */
package org.ixrador.graphics

import javafx.scene.canvas.GraphicsContext
import javafx.scene.paint.Color
import javafx.scene.paint.CycleMethod
import javafx.scene.paint.LinearGradient
import javafx.scene.paint.Stop
import javafx.scene.shape.ArcType
import javafx.scene.text.Font
import org.ixrador.color.CPColor
import org.ixrador.font.CPFont
import org.ixrador.text.CPTextMetrics

class CPGraphicsContext2D(val gc: GraphicsContext) : GraphicsContext2D{
    /**
     * Builds new metrics on each call, measured with gc's font at that moment, so setFont must
     * come before measuring.
     */
    override fun getTextMetrics(text: String): CPTextMetrics {
        return JavaFXTextMetrics(gc, text);
    }

    /**
     * Gradient end points are in user-space coordinates (proportional false) and span the
     * rectangle along one axis; vertical with y=10, h=20 puts color1 at y=10 and color2 at y=30,
     * uniform across x. The gradient stays as gc's fill afterwards, so later fills reuse it until
     * setFill is called.
     */
    override fun drawGradient(color1: CPColor, color2: CPColor, x: Double, y: Double, w: Double, h: Double, isVertical: Boolean) {
        if ( isVertical ) {
            gc.fill = LinearGradient( 0.0, y, 0.0, y + h, false,
                    CycleMethod.NO_CYCLE,
                Stop(0.0,color1.color),
                Stop(1.0,color2.color));
            gc.fillRect(x,y,w,h);
        } else {
            // Horizontal case: the same ramp runs from x to x + w and stays constant down y.
            gc.fill = LinearGradient( x, 0.0, x + w, 0.0, false,
                    CycleMethod.NO_CYCLE,
                    Stop(0.0,color1.color),
                    Stop(1.0,color2.color));
            gc.fillRect(x,y,w,h);
        }
    }

    /**
     * Pushes gc's state, including paints, transform, font, line attributes and clip, so a paired
     * restore can undo temporary changes.
     */
    override fun save() {
        gc.save()
    }

    override fun restore() {
        gc.restore()
    }

    override fun translate(x: Double, y: Double) {
        gc.translate(x,y)
    }

    override fun scale(x: Double, y: Double) {
        gc.scale(x,y)
    }

    /**
     * The angle is in degrees and, like translate and scale, composes with the current transform.
     */
    override fun rotate(degrees: Double) {
        gc.rotate(degrees);
    }

    /**
     * Concatenates onto the current transform, mapping x' = mxx*x + mxy*y + mxt and y' = myx*x +
     * myy*y + myt, so (1,0,0,1,5,0) shifts drawing right by 5.
     */
    override fun transform(mxx: Double, myx: Double, mxy: Double, myy: Double, mxt: Double, myt: Double) {
        gc.transform(mxx,myx,mxy,myy,mxt,myt);
    }

    /**
     * Replaces the current transform outright, discarding earlier translate, scale and rotate
     * calls.
     */
    override fun setTransform(mxx: Double, myx: Double, mxy: Double, myy: Double, mxt: Double, myt: Double) {
        gc.setTransform(mxx,myx,mxy,myy,mxt,myt);
    }

    /**
     * Read-only view; writes go through setGlobalAlpha, whose value scales the opacity of
     * everything drawn afterwards.
     */
    val globalAlpha: Double
        get() = gc.globalAlpha;

    override fun setGlobalAlpha(alpha: Double) {
        gc.globalAlpha = alpha;
    }

    fun getFill(): Color? {
        return gc.fill as javafx.scene.paint.Color;
    }

    override fun setFill(p: CPColor) {
        gc.fill = p.color;
    }

    fun getStroke(): Color? {
        return gc.stroke as javafx.scene.paint.Color;
    }

    override fun setStroke(p: CPColor) {
        gc.stroke = p.color;
    }

    val lineWidth: Double
        get() = gc.lineWidth;

    override fun setLineWidth(lw: Double) {
        gc.lineWidth = lw;
    }

    /**
     * Limits how far a sharp miter join may extend, relative to the line width, before it is
     * beveled.
     */
    var miterLimit: Double
        get() = gc.miterLimit;
        set(ml) {
            gc.miterLimit = ml;
        }

    fun getLineDashes(): DoubleArray? {
        return gc.lineDashes;
    }

    fun setLineDashes(vararg dashes:Double ) {
        // The spread hands the context its own copy, separate from any array the caller spread in.
        gc.setLineDashes(*dashes)
    }

    /**
     * Shifts where the dash pattern set by setLineDashes starts along each stroked path.
     */
    var lineDashOffset: Double
        get() = gc.lineDashOffset;
        set(dashOffset) {
            gc.lineDashOffset = dashOffset;
        }

    fun getFont(): Font? {
        return gc.font;
    }

    /**
     * Only the CPFont's nativeFont is passed on; later text drawing and getTextMetrics use it.
     */
    override fun setFont(f: CPFont) {
        gc.font = f.nativeFont;
    }

    override fun fillText(text: String, x: Double, y: Double) {
        gc.fillText(text,x,y);
    }

    /**
     * Starts a fresh path; the moveTo, lineTo, curve, rect and arcTo calls append to it, and fill,
     * stroke, clip and isPointInPath act on it.
     */
    override fun beginPath() {
        gc.beginPath();
    }

    override fun moveTo(x0: Double, y0: Double) {
        gc.moveTo(x0,y0);
    }

    override fun lineTo(x1: Double, y1: Double) {
        gc.lineTo(x1,y1);
    }

    override fun quadraticCurveTo(xc: Double, yc: Double, x1: Double, y1: Double) {
        gc.quadraticCurveTo(xc,yc,x1,y1);
    }

    override fun bezierCurveTo(xc1: Double, yc1: Double, xc2: Double, yc2: Double, x1: Double, y1: Double) {
        gc.bezierCurveTo(xc1,yc1,xc2,yc2,x1,y1);
    }

    override fun rect(x: Double, y: Double, w: Double, h: Double) {
        gc.rect(x,y,w,h);
    }

    override fun closePath() {
        gc.closePath();
    }

    override fun fill() {
        gc.fill();
    }

    override fun stroke() {
        gc.stroke();
    }

    /**
     * Intersects the clip with the current path, so the clip only shrinks until restore brings
     * back the saved one.
     */
    override fun clip() {
        gc.clip();
    }

    override fun fillRect(x: Double, y: Double, w: Double, h: Double) {
        gc.fillRect(x,y,w,h);
    }

    override fun strokeRect(x: Double, y: Double, w: Double, h: Double) {
        gc.strokeRect(x,y,w,h);
    }

    override fun strokeLine(x1: Double, y1: Double, x2: Double, y2: Double) {
        gc.strokeLine(x1,y1,x2,y2)
    }

    fun strokeText(text: String?, x: Double, y: Double) {
        gc.strokeText(text,x,y);
    }

    /**
     * With maxWidth, text wider than maxWidth is narrowed to fit it.
     */
    fun fillText(text: String?, x: Double, y: Double, maxWidth: Double) {
        gc.fillText(text,x,y,maxWidth);
    }

    fun strokeText(text: String?, x: Double, y: Double, maxWidth: Double) {
        gc.strokeText(text,x,y,maxWidth);
    }

    /**
     * Adds a corner of the given radius tangent to the line from the current point to (x1,y1) and
     * the line from there to (x2,y2).
     */
    fun arcTo(x1: Double, y1: Double, x2: Double, y2: Double, radius: Double) {
        gc.arcTo(x1,y1,x2,y2,radius);
    }

    fun appendSVGPath(svgpath: String?) {
        gc.appendSVGPath(svgpath);
    }

    fun isPointInPath(x: Double, y: Double): Boolean {
        return gc.isPointInPath(x,y);
    }

    /**
     * Clears the area to transparent regardless of the fill paint.
     */
    fun clearRect(x: Double, y: Double, w: Double, h: Double) {
        gc.clearRect(x,y,w,h);
    }

    fun fillOval(x: Double, y: Double, w: Double, h: Double) {
        gc.fillOval(x,y,w,h);
    }

    fun strokeOval(x: Double, y: Double, w: Double, h: Double) {
        gc.strokeOval(x,y,w,h);
    }

    /**
     * Angles are in degrees; closure picks OPEN, CHORD or ROUND to decide how the arc's ends are
     * joined.
     */
    fun fillArc(x: Double, y: Double, w: Double, h: Double, startAngle: Double, arcExtent: Double, closure: ArcType?) {
        gc.fillArc(x,y,w,h,startAngle,arcExtent,closure);
    }

    fun strokeArc(x: Double, y: Double, w: Double, h: Double, startAngle: Double, arcExtent: Double, closure: ArcType?) {
        gc.strokeArc(x,y,w,h,startAngle,arcExtent,closure);
    }

    /**
     * arcWidth and arcHeight are the corner arcs' diameters, so 10 and 10 give corners of radius
     * 5.
     */
    fun fillRoundRect(x: Double, y: Double, w: Double, h: Double, arcWidth: Double, arcHeight: Double) {
        gc.fillRoundRect(x,y,w,h,arcWidth,arcHeight);
    }

    fun strokeRoundRect(x: Double, y: Double, w: Double, h: Double, arcWidth: Double, arcHeight: Double) {
        gc.strokeRoundRect(x,y,w,h,arcWidth,arcHeight);
    }

    /**
     * Reads the first nPoints entries of both arrays, so each must hold at least that many, and
     * closes the shape back to its first point.
     */
    fun fillPolygon(xPoints: DoubleArray?, yPoints: DoubleArray?, nPoints: Int) {
        gc.fillPolygon(xPoints,yPoints,nPoints);
    }

    fun strokePolygon(xPoints: DoubleArray?, yPoints: DoubleArray?, nPoints: Int) {
        gc.strokePolygon(xPoints,yPoints,nPoints);
    }

    /**
     * Unlike strokePolygon, the polyline stays open, with no segment from the last point back to
     * the first.
     */
    fun strokePolyline(xPoints: DoubleArray?, yPoints: DoubleArray?, nPoints: Int) {
        gc.strokePolyline(xPoints,yPoints,nPoints);
    }



}
