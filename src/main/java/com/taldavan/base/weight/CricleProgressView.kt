/*
 * Draws a ring progress indicator with two centred lines of text inside it, configured from XML
 * attributes. The constructors read the styled attributes and then set up the three paints.
 * onMeasure must run before onDraw, because it builds the square arc bounds that onDraw reads.
 * Progress is a sweep in degrees that starts at twelve o'clock and runs clockwise, drawn as a
 * coloured arc over a grey remainder. The setters only change fields, so new values appear on the
 * next draw.
 */
package com.taldavan.base.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.taldavan.base.R

/**
 * 实际出席比例weight
 *
 */
class CricleProgressView: View {

    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * Sweep angle in degrees, not a percentage: 90 fills a quarter of the ring and 360 or more
     * fills all of it.
     */
    private var progress = 0
    /**
     * Built in onMeasure, which must run before onDraw reads it.
     */
    private lateinit var arcRect: RectF
    private var actualTextValue: String? = null                                     // 实际出席人数
    private var actualFontMetrics: Paint.FontMetrics? = null                        // 实际人数画笔尺寸
    private var actualTextSize: Int = 12                                            // 实际人数文字尺寸
    private var targetTextValue: String? = null                                     // 出席比例
    private var targetFontMetrics: Paint.FontMetrics? = null                        // 目标比例画笔尺寸
    private var targetTextSize: Int = 13                                            // 目标比例文字尺寸
    private var normalColor: Int = Color.parseColor("#E5E5E5")                      // 空白区域颜色
    private var progressColor: Int = Color.parseColor("#65C5E8")                    // 进度条颜色
    /**
     * Raw pixels, used both as the ring's stroke width and as the ring's inset from the view edge.
     */
    private val strokeWidth: Float = 10.0F                                          // 指示器宽度
    private val arcPaint = Paint()                                                  // 指示器画笔
    private val actualTextPaint = Paint()                                           // 实际人数画笔
    private val targetTextPaint = Paint()                                           // 目标人数画笔

    constructor(context: Context): super(context) { loadAttributes(null, 0) }
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) { loadAttributes(attrs, 0) }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle) {
        loadAttributes(attrs, defStyle)
    }

    /**
     * Missing text attributes become empty strings. Missing sizes, colours and progress keep the
     * field defaults, and for the text sizes those defaults are pixel values. The typed array is
     * recycled before the paints are built from the loaded values.
     */
    private fun loadAttributes(attrs: AttributeSet?, defStyle: Int) {
        val type = context.obtainStyledAttributes(attrs, R.styleable.CricleProgressView)
        actualTextValue = type.getString(R.styleable.CricleProgressView_acutalTextValue) ?: ""
        actualTextSize = type.getDimensionPixelSize(R.styleable.CricleProgressView_acutalTextSize, actualTextSize)
        targetTextValue = type.getString(R.styleable.CricleProgressView_targetTextValue) ?: ""
        targetTextSize = type.getDimensionPixelSize(R.styleable.CricleProgressView_targetTextSize, targetTextSize)
        normalColor = type.getColor(R.styleable.CricleProgressView_normalColor, normalColor)
        progressColor = type.getColor(R.styleable.CricleProgressView_progressColor, progressColor)
        progress = type.getInteger(R.styleable.CricleProgressView_progress, progress)
        type.recycle()
        updatePaints()
    }

    fun updatePaints() {
        arcPaint.color = normalColor
        arcPaint.isAntiAlias = true
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = strokeWidth

        actualTextPaint.textSize = actualTextSize.toFloat()
        actualTextPaint.isAntiAlias = true
        actualTextPaint.color = Color.BLACK

        targetTextPaint.textSize = targetTextSize.toFloat()
        targetTextPaint.isAntiAlias = true
        targetTextPaint.color = Color.GRAY
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        arcPaint.color = normalColor
        // The grey part starts where the coloured one ends. With progress 90 it starts at 360
        // degrees (three o'clock) and sweeps 270 back round to twelve o'clock. At 360 or more
        // nothing is left, so it is skipped.
        if (progress < 360) {
            canvas.drawArc(arcRect, (270 + progress).toFloat(), (360 - progress).toFloat(), false, arcPaint)
        }
        arcPaint.color = progressColor
        // Angle 270 is twelve o'clock in Android's clockwise angles, so the progress arc grows
        // clockwise from the top.
        canvas.drawArc(arcRect, 270.0F, progress.toFloat(), false, arcPaint)

        // 计算实际出席文字绘制高度
        actualFontMetrics = actualTextPaint.fontMetrics
        val actualTextWidth = actualTextPaint.measureText(actualTextValue)
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // until the middle of the text sits at the chosen height. Here that height is viewHeight /
        // 2.2, which is 100 px in a 220 px tall view.
        val acutalTextHeight = actualTextPaint.descent() + actualTextPaint.ascent()
        canvas.drawText(actualTextValue,
                viewWidth / 2 - actualTextWidth / 2,
                viewHeight / 2.2f - acutalTextHeight / 2,
                actualTextPaint)

        // 计算出席比例文字绘制高度
        targetFontMetrics = targetTextPaint.fontMetrics
        val targetTextWidth = targetTextPaint.measureText(targetTextValue)
        // Same centring as above, but around viewHeight / 1.6, which puts this line below the
        // first.
        val targetTextHeight = targetTextPaint.descent() + targetTextPaint.ascent()
        canvas.drawText(targetTextValue,
                viewWidth / 2 - targetTextWidth / 2,
                viewHeight / 1.6f - targetTextHeight / 2,
                targetTextPaint)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        val spacing = strokeWidth
        // Fits the largest square centred in the view and insets it by the stroke width. For 300 x
        // 200: left is 150 - 100 + 10 = 60, top is 10, right is 240 and bottom is 190, giving a
        // 180 px square. The halves use integer division before the float inset is added.
        arcRect = when {
            viewHeight > viewWidth -> RectF(
                spacing,
                viewHeight / 2 - viewWidth / 2 + spacing,
                viewWidth - spacing,
                viewHeight / 2 + viewWidth / 2 - spacing
            )
            viewWidth > viewHeight -> RectF(
                viewWidth / 2 - viewHeight / 2 + spacing,
                0 + spacing,
                viewWidth / 2 + viewHeight / 2 - spacing,
                viewHeight - spacing
            )
            else -> RectF(
                0 + spacing,
                0 + spacing,
                viewWidth - spacing,
                viewHeight - spacing
            )
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setActualTextValue(value: String?) { if (value != null) actualTextValue = value }
    fun setProgress(value: Int) { progress = value }
    fun setTargetTextValue(value: String?) { if (value != null) targetTextValue = value }
}
