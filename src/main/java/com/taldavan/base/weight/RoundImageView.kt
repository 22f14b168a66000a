/*
 * Draws the image with its corners rounded by a 20 px radius, by clipping the canvas to a rounded
 * rectangle over the whole view before the normal ImageView drawing runs.
 */
package com.taldavan.base.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

/**
 * 圆角imageView
 *
 */
class RoundImageView: ImageView {
    private val cornerRadius: Float = 20.0F

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle)

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.TRANSPARENT
        val path = Path()
        val rect = RectF(0F, 0F, width.toFloat(), height.toFloat())
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        // The clip has to be set before super.onDraw, since it only limits what is drawn after it.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
