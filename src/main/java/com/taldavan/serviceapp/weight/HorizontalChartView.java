/*
 * Draws a horizontal bar chart as a custom View from an array of values, with labelled rows on the
 * left, vertical grid lines labelled 100 to 500 along the bottom, and each bar's value printed
 * beside it. init creates the paints once, and onDraw computes every position from the view size,
 * fixed fractions and fixed pixel offsets. setRatio replaces the values and redraws. setLeftText
 * only swaps the row labels, which appear on the next draw.
 */
package com.taldavan.serviceapp.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.taldavan.serviceapp.util.DensityUtils;

/*
 * 水平方向的柱形图
 */
public class HorizontalChartView extends View {
    private Paint paint, paint_font, paint_font2, paint_font2_1, paint_font3;
    private RectF r2;
    private int color_line = Color.rgb(230, 230, 230);
    private int color_font = Color.rgb(51, 51, 51);
    private int color_font_latter = Color.rgb(162, 167, 178);

    private int color_font_one = Color.rgb(151, 151, 151);
    private Paint paint_plan;
    private Paint paint_plan_shi_heng;
    private int color_plan = Color.rgb(24, 144, 255);
    private int color_plan_shi_heng = Color.rgb(151, 151, 151);
    /**
     * One bar per element. Row i shows lefttext[i] with the value ratio[i-1], and the top row
     * draws ratio's last element with no label.
     */
    private Float[] ratio = new Float[]{0f, 0f, 0f, 0f, 0f, 0f,0f}; // 柱状百分比


    private int plan_height;
    /**
     * Index 0 is never drawn. Rows 1 to 6 read indices 1 to 6.
     */
    String[] lefttext=new String[]{"","潜在意向客户","咨询用户","预约用户","报名人数","设置提醒","围观人数"};

    /**
     * Only indices 1 to 6 are read, as the second label line under each row name.
     */
    String[] lefttextbelow=new String[]{"","(精准撮合)","(来拍)","(来拍)","","","",""};


    private int line_num = 11;

    private String ratio_num = "0";
    private String month_num = "1月";
    private String month_num_lattertitle = "1月";

    public HorizontalChartView(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public HorizontalChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        //横纵坐标轴画笔
        paint = new Paint();
        paint.setColor(color_line);
        //柱状色块画笔
        paint_plan = new Paint();
        paint_plan.setStrokeWidth(15);
        paint_plan.setColor(color_plan);

        paint_plan_shi_heng = new Paint();
        paint_plan_shi_heng.setStrokeWidth(5);
        paint_plan_shi_heng.setColor(color_plan_shi_heng);
        //刻度字体画笔
        paint_font = new Paint();
        paint_font.setColor(color_font);
        paint_font.setTextSize(DensityUtils.dp2px(context,12));
        paint_font.setAntiAlias(true);
        paint_font.setTextAlign(Paint.Align.CENTER);

        paint_font2 = new Paint();
        paint_font2.setColor(color_font);
        paint_font2.setTextSize(DensityUtils.dp2px(context,10));
        paint_font2.setAntiAlias(true);
        paint_font2.setTextAlign(Paint.Align.RIGHT);

        paint_font2_1 = new Paint();
        paint_font2_1.setColor(color_font_latter);
        paint_font2_1.setTextSize(DensityUtils.dp2px(context,11));
        paint_font2_1.setAntiAlias(true);
        paint_font2_1.setTextAlign(Paint.Align.RIGHT);

        paint_font3 = new Paint();
        paint_font3.setColor(color_font);
        paint_font3.setTextSize(DensityUtils.dp2px(context,13));
        paint_font3.setAntiAlias(true);
        paint_font3.setTextAlign(Paint.Align.RIGHT);

        r2 = new RectF();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever their mode, so the view fills the space it is offered.
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int measuredWidth = widthSize;
        int measuredHeight = heightSize;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        int left = (int) (width * 0.3); // 纵坐标左边
        int chart_width = (int) (width * 0.78); // 柱状宽度
        Paint.FontMetrics fm = paint_font.getFontMetrics();
        // Leaves one text line plus 4 px at the bottom for the grid labels, which are drawn with
        // their baseline at height.
        int chart_height = (int) (height - (fm.bottom - fm.top) - 4); //柱状高度
        // Integer division runs before the 0.3 factor. For a chart_height of 600, that gives 50 ×
        // 0.3 = 15.
        plan_height = (int) (chart_height / 12 * 0.3);

        for (int j = 0; j < line_num; j++) {
            canvas.save();
            if (j == 0){
                ratio_num = " ";
            }else {
                ratio_num = j + "00";
            }
            if (j >= 6){
                ratio_num = "";
            }

            canvas.drawText(ratio_num, left + j * chart_width / 6.6666665f, height, paint_font);
            canvas.drawLine(left + j * chart_width / 6.6666665f, -30, left + j * chart_width / 6.6666665f, chart_height, paint);
            canvas.restore();
        }

        Paint.FontMetrics fm2 = paint_font2.getFontMetrics();
        // Counts down, and each row's base y is chart_height/n × (n+1−i). With n = 7, i = 7 is the
        // top row at chart_height/7, and i = 1 is the bottom row at chart_height.
        for (int i = ratio.length; i > 0; i--) {
            canvas.save();

            if (ratio.length == i) {
                month_num = "";
                month_num_lattertitle = "";

            } else {
                month_num = lefttext[i];
                month_num_lattertitle =lefttextbelow[i];

            }


            String text;
            if(i == ratio.length){
                text = "";
            } else {
                // Float concatenation prints a value such as 120 as "120.0".
                text = ratio[i - 1] + "";
            }

            int month_num_x = left / 4;
            canvas.drawText(month_num, 225, chart_height / ratio.length * ((ratio.length + 1) - i) - chart_height / 24 + (fm2.bottom - fm2.top) / 2 - 75+5, paint_font2);
            canvas.drawText(month_num_lattertitle, 189, chart_height / ratio.length * ((ratio.length + 1) - i) - chart_height / 24 + (fm2.bottom - fm2.top) / 2 - 40, paint_font2_1);

            // Values above 500 are capped for the bar and label position only, and the label still
            // shows the real number. A null element throws on unboxing. For a width of 1000, 500
            // ends the bar at 300 + 780 × 500/666.6667 = 885, on the "500" grid line.
            Float j = ratio[i-1]>= 500 ? 500f : ratio[i-1];
            canvas.drawRoundRect(left + 0,
                    (chart_height / ratio.length * ((ratio.length + 1) - i)) - (chart_height / 24 + plan_height / 2) + fm2.bottom - 20 - 60,
                    left + chart_width * (j / (666.6667f)) - 0,
                    (chart_height / ratio.length * ((ratio.length + 1) - i)) - (chart_height / 24 + plan_height / 2) + plan_height + fm2.bottom - 60,
                    5,
                    5,
                    paint_plan
            );

                canvas.drawText(text, (left + chart_width * (j / (733.3333f))) + left - 110, chart_height / ratio.length * ((ratio.length + 1) - i) - chart_height / 24 + (fm2.bottom - fm2.top) / 2 - 70, paint_font2);

            canvas.restore();
        }

        // Overrides the width of 5 set in init on every draw.
        paint_plan_shi_heng.setStrokeWidth(3);
        // The baseline extends to left plus 1.2 × chart_width, past the last labelled grid line.
        canvas.drawLine(0, chart_height, left + chart_width * 12 /10, chart_height, paint_plan_shi_heng);
        canvas.drawLine(left, 0, left, chart_height, paint_plan_shi_heng);
    }

    //设置完成率
    public void setRatio(Float[] ratio) {
        this.ratio = ratio;
        invalidate();
    }

    //设置左侧各个等级名称
    public void setLeftText(String[] text) {
        this.lefttext = text;
    }

}
