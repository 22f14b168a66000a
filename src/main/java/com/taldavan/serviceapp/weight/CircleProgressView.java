/*
 * Draws a circular progress ring with two centred lines of text. The ring is a grey track with an
 * arc in the progress colour that starts at the top and sweeps clockwise by `progress` degrees.
 * The constructors read text, sizes, colours and progress from XML attributes in init, which then
 * builds the paints. onMeasure works out the square `rectF` that onDraw draws both arcs into, so
 * drawing relies on measuring having run first.
 */
package com.taldavan.serviceapp.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.taldavan.serviceapp.R;

public class CircleProgressView extends View {
  /**
   * One stroke paint is used for both arcs, and onDraw switches its colour between them.
   */
  private Paint paint;
  private Paint acutalPaint;
  private Paint targetPaint;
  private String acutalTextValue;
  private int acutalTextSize;
  private Paint.FontMetrics acutalFontMetrice;
  private String targetTextValue;
  private int targetTextSize;
  private Paint.FontMetrics targetFontMetrice;
  private int normalColor;
  private int progressColor;
  private int progress;
  private RectF rectF;
  private int viewHeight;
  private int viewWidth;
  /**
   * Sets the ring's thickness and also how far rectF is inset from the view's edges, so the stroke
   * is not clipped.
   */
  private final Float STROKEWIDTH = Float.valueOf(15f);
  /**
   * This is a raw pixel default for getDimensionPixelSize, so it means 12 px, not 12 sp.
   */
  private final int DEFAULT_TEXT_SIZE = 12;
  private final int DEFAULT_NORMAL_COLOR = 0xffe5e5e5;
  private final int DEFAULT_PROGRESS_COLOR = 0xff65C5E8;

  public CircleProgressView(Context context) {
    super(context);
    this.init(null, 0);
  }

  public CircleProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.init(attrs, 0);
  }

  public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.init(attrs, defStyle);
  }


  private void init(AttributeSet attrs, int defStyle) {
    // attrs is null when the one-argument constructor is used, and every value below then falls
    // back to its default.
    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
    this.acutalTextValue = a.getString(R.styleable.CircleProgressView_actualTextValue);
    // Null text becomes "", so measureText and drawText in onDraw always get a string.
    if (this.acutalTextValue == null) this.acutalTextValue = "";
    this.acutalTextSize = a.getDimensionPixelSize(R.styleable.CircleProgressView_actualTextSize, DEFAULT_TEXT_SIZE);
    this.targetTextValue = a.getString(R.styleable.CircleProgressView_targetTextValue);
    if (this.targetTextValue == null) this.targetTextValue = "";
    this.targetTextSize = a.getDimensionPixelSize(R.styleable.CircleProgressView_targetTextSize, DEFAULT_TEXT_SIZE);
    this.normalColor = a.getColor(R.styleable.CircleProgressView_normalColor, DEFAULT_NORMAL_COLOR);
    this.progressColor = a.getColor(R.styleable.CircleProgressView_progressColor, DEFAULT_PROGRESS_COLOR);
    // Progress is a sweep angle in degrees, where 360 is a full ring. If the attribute is absent,
    // the field's initial 0 is kept.
    this.progress = a.getInteger(R.styleable.CircleProgressView_progress, this.progress);
    a.recycle();
    // Update TextPaint and text measurements from attributes
    initPaint();
  }



  /**
   * Must run after init has read the sizes, because text sizes are copied into the paints only
   * here. The ring colours are re-applied on every draw instead.
   */
  private void initPaint() {
    paint = new Paint();
    acutalPaint = new Paint();
    targetPaint = new Paint();
    paint.setColor(normalColor);
    paint.setAntiAlias(true);  //抗锯齿
    paint.setStyle(Paint.Style.STROKE);   // 画笔样式
    paint.setStrokeWidth(STROKEWIDTH);     // 画笔粗细
    acutalPaint.setTextSize(acutalTextSize);
    acutalPaint.setAntiAlias(true);  //抗锯齿
    acutalPaint.setColor(Color.BLACK);
    targetPaint.setTextSize(targetTextSize);
    targetPaint.setAntiAlias(true);  //抗锯齿
    targetPaint.setColor(Color.GRAY);

  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    viewWidth = MeasureSpec.getSize(widthMeasureSpec);
    viewHeight = MeasureSpec.getSize(heightMeasureSpec);

    // Fits the largest circle into the shorter side and centres it along the longer side. For
    // example, with width 200 and height 300: (15, 65, 185, 235), a 170×170 square.
    if (viewHeight > viewWidth) {
      rectF = new RectF(STROKEWIDTH, (viewHeight / 2 - viewWidth / 2 + STROKEWIDTH), viewWidth - STROKEWIDTH, (viewWidth / 2 + viewHeight / 2 - STROKEWIDTH));
    } else if (viewWidth > viewHeight) {
      rectF = new RectF(viewWidth / 2 - viewHeight / 2 + STROKEWIDTH, STROKEWIDTH, (viewWidth / 2 + viewHeight / 2 - STROKEWIDTH), viewHeight - STROKEWIDTH);
    } else {
      rectF = new RectF(STROKEWIDTH, STROKEWIDTH, viewWidth - STROKEWIDTH, viewHeight - STROKEWIDTH);
    }
    // rectF is computed from the raw spec sizes before super records the measured dimension.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Reset is needed because the previous draw left the paint in the progress colour.
    paint.setColor(normalColor);
    // The track covers only the part that is not progress. For example, at 90 the track starts at
    // 360 and sweeps 270. At 360 or more it is skipped.
    if (progress < 360)
      canvas.drawArc(rectF, 270 + progress, 360 - progress, false, paint);
    paint.setColor(progressColor);
    canvas.drawArc(rectF, 270, progress, false, paint);
    acutalFontMetrice = acutalPaint.getFontMetrics();
    Float acutalTextValueWidth = acutalPaint.measureText(acutalTextValue);
    // Ascent is negative, so this sum is usually negative, and subtracting it pushes the baseline
    // down. For example, with ascent -11, descent 3 and height 300, the baseline is 90.9 + 8 =
    // 98.9.
    Float acutalTextValueHeight = acutalPaint.ascent() + acutalPaint.descent();
    // Centres the text horizontally by starting at half the view width minus half the text width.
    canvas.drawText(acutalTextValue, viewWidth / 2 - acutalTextValueWidth / 2f, viewHeight / 3.3f - acutalTextValueHeight, acutalPaint);
    targetFontMetrice = targetPaint.getFontMetrics();
    Float targetTextValueWidth = targetPaint.measureText(targetTextValue);
    Float targetTextValueHeight = targetPaint.ascent() + targetPaint.descent();
    // The target line sits at height / 1.6, shifted by half the text's ascent + descent.
    canvas.drawText(targetTextValue, viewWidth / 2 - targetTextValueWidth / 2f, viewHeight / 1.6f - targetTextValueHeight / 2, targetPaint);
  }

  public void setActualTextValue(String actualTextValue) {
    // A null argument is ignored and the previous text stays.
    if (actualTextValue != null) {
      this.acutalTextValue = actualTextValue;
      invalidate();
    }
  }

  public void setProgress(int progress) {
    // The new angle shows only on the next draw, because unlike the text setters this method does
    // not call invalidate().
    this.progress = progress;
  }

  public void setTargetTextValue(String targetTextValue) {
    if (targetTextValue != null) {
      this.targetTextValue = targetTextValue;
      invalidate();
    }
  }
}
