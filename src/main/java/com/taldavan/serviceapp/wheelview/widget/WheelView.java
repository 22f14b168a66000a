/*
 * Turns a ListView into a picker. PaddedAdapter wraps the items in blank rows so every item can
 * reach the middle row, and the adapter given to setWheelAdapter draws the real rows. While a
 * scroll runs, onScroll tracks the middle item in currentPosition and restyles the rows. When the
 * list goes idle, settle snaps to a row boundary and, once aligned, commits the selection to
 * settledPosition and hands it to a joined wheel. setSelection and setWheelData clamp the position
 * and jump straight to it, and a joined wheel passes its own selection on in turn.
 */
package com.taldavan.serviceapp.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.taldavan.serviceapp.wheelview.adapter.BaseWheelAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A scrolling wheel of wheelSize rows whose middle row is the selected item; a scroll settles on the
 * nearest row. A wheel joined to another one gives it, on each new selection, the list that
 * joinDatas keeps under the selected item.
 */
public class WheelView<T> extends ListView {

    public enum Skin {
        Common, Holo, None
    }

    /**
     * Colours and text sizes (sp) of the wheel; -1 keeps the default.
     */
    public static class WheelViewStyle {
        /**
         * -1 marks a field as unset; applyStyle then falls back to black or gray text at 18 or 16
         * sp.
         */
        public int backgroundColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public float textSize = -1;
        public float selectedTextSize = -1;
    }

    /**
     * With 3 rows at density 2, rows are 80px and the wheel is 240px high.
     */
    private static final int ITEM_HEIGHT_DP = 40;

    private final int itemHeight;
    private final Paint linePaint = new Paint();
    private BaseWheelAdapter<T> wheelAdapter;
    private final PaddedAdapter paddedAdapter = new PaddedAdapter();
    private List<T> data = new ArrayList<>();
    private int wheelSize = 3;
    /**
     * currentPosition follows the middle row during a scroll, while settledPosition changes only
     * when a selection is committed, so settle updates the joined wheel only on a real change.
     */
    private int currentPosition;
    private int settledPosition;
    private Skin skin = Skin.None;
    private WheelViewStyle style = new WheelViewStyle();
    private WheelView<T> joinedWheel;
    private HashMap<String, List<T>> joinedDatas;
    private boolean clickToPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The cast truncates, so 40dp at density 1.5 gives 60px rows.
        itemHeight = (int) (ITEM_HEIGHT_DP * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.parseColor("#D9E0E8"));
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        setDivider(null);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setSelector(android.R.color.transparent);
        // The padded wrapper is installed once here, and item adapters are passed in through
        // setWheelAdapter.
        super.setAdapter(paddedAdapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    settle();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This only moves the highlight; the joined wheel waits until settle commits the
                // choice.
                int middle = middlePosition();
                if (middle >= 0 && middle != currentPosition) {
                    currentPosition = middle;
                    restyleChildren();
                }
            }
        });
        setOnItemClickListener((parent, view, position, id) -> {
            // List positions include half() blank rows at the top, so with wheelSize 3 a tap on
            // position 2 means item 1.
            int index = position - half();
            if (clickToPosition && index >= 0 && index < data.size() && index != currentPosition) {
                // Putting list position index at the top places item index in the middle row,
                // because half() blank rows come before it.
                smoothScrollToPositionFromTop(index, 0);
            }
        });
    }

    private int half() {
        // wheelSize is kept odd, so 5 gives 2 rows above and 2 below the middle.
        return wheelSize / 2;
    }

    /**
     * The item in the middle row, from the rows on screen; -1 before the first layout.
     */
    private int middlePosition() {
        View first = getChildAt(0);
        if (first == null || data.isEmpty()) {
            return -1;
        }
        // Thanks to the padding, the top row's list position equals the middle row's item index;
        // once more than half of the top row has scrolled off, the next row counts. With 80px
        // rows, first visible 4 and top -50 give item 5.
        int top = getFirstVisiblePosition() + (-first.getTop() > itemHeight / 2 ? 1 : 0);
        return Math.max(0, Math.min(data.size() - 1, top));
    }

    private void settle() {
        View first = getChildAt(0);
        if (first == null) {
            return;
        }
        int top = first.getTop();
        if (top != 0) {
            // With 80px rows, top -50 scrolls 30px on to the next row, and top -20 scrolls 20px
            // back; when that scroll goes idle, settle runs again and finds top 0.
            smoothScrollBy(-top > itemHeight / 2 ? itemHeight + top : top, 100);
            return;
        }
        int middle = middlePosition();
        if (middle >= 0 && middle != settledPosition) {
            settledPosition = currentPosition = middle;
            restyleChildren();
            updateJoined();
        }
    }

    /**
     * Gives the joined wheel the list kept under the selected item and selects its first row.
     */
    private void updateJoined() {
        if (joinedWheel == null || joinedDatas == null) {
            return;
        }
        // The selected item's toString is the map key; a null item or a missing key gives the
        // joined wheel an empty list.
        T item = getSelectionItem();
        joinedWheel.setWheelData(item == null ? null : joinedDatas.get(item.toString()));
        joinedWheel.setSelection(0);
        // setSelection(0) passes the change on only when the joined wheel's position moved, so
        // this call makes the chain continue even when it stays at 0.
        joinedWheel.updateJoined();
    }

    private void scrollToCurrent() {
        // Jumps without animation, using the same position arithmetic as the click handler.
        super.setSelection(currentPosition);
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        wheelAdapter = adapter;
        // The item adapter gets the same list the wheel indexes, so both count the same items.
        wheelAdapter.setData(data);
        paddedAdapter.notifyDataSetChanged();
    }

    public void setWheelSize(int size) {
        // An even size becomes the next odd one (4 gives 5, 0 gives 1), so there is always one
        // middle row.
        wheelSize = size % 2 == 0 ? size + 1 : Math.max(size, 1);
        paddedAdapter.notifyDataSetChanged();
        requestLayout();
        scrollToCurrent();
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
        invalidate();
    }

    public void setWheelData(List<T> list) {
        data = list == null ? new ArrayList<T>() : list;
        if (wheelAdapter != null) {
            wheelAdapter.setData(data);
        }
        // A shorter list pulls the selection back to its last item; an empty list gives 0.
        if (currentPosition >= data.size()) {
            settledPosition = currentPosition = Math.max(0, data.size() - 1);
        }
        paddedAdapter.notifyDataSetChanged();
        scrollToCurrent();
    }

    /**
     * Selects the item; a new selection gives the joined wheel its list, as a scroll does.
     */
    @Override
    public void setSelection(int position) {
        int before = currentPosition;
        // With 5 items, 9 gives 4 and -2 gives 0; with no items min gives -1 and max raises it to
        // 0.
        settledPosition = currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        paddedAdapter.notifyDataSetChanged();
        scrollToCurrent();
        if (currentPosition != before) {
            updateJoined();
        }
    }

    public int getSelection() {
        return currentPosition;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public T getSelectionItem() {
        // Null when the list is empty, where currentPosition is 0.
        return currentPosition < data.size() ? data.get(currentPosition) : null;
    }

    public void setClickToPosition(boolean clickToPosition) {
        this.clickToPosition = clickToPosition;
    }

    public void setWheelClickable(boolean clickable) {
        this.clickToPosition = clickable;
    }

    public void setStyle(WheelViewStyle style) {
        this.style = style;
        if (style.backgroundColor != -1) {
            setBackgroundColor(style.backgroundColor);
        }
        paddedAdapter.notifyDataSetChanged();
    }

    public void join(WheelView<T> wheel) {
        joinedWheel = wheel;
    }

    public void joinDatas(HashMap<String, List<T>> datas) {
        joinedDatas = datas;
    }

    private void restyleChildren() {
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            // Child i shows list position first + i, which is item first + i - half(), so only the
            // middle row matches currentPosition.
            applyStyle(getChildAt(i), first + i - half() == currentPosition);
        }
    }

    private void applyStyle(View view, boolean selected) {
        if (!(view instanceof TextView)) {
            return;
        }
        TextView text = (TextView) view;
        int color = selected ? style.selectedTextColor : style.textColor;
        text.setTextColor(color != -1 ? color : (selected ? Color.BLACK : Color.GRAY));
        float size = selected ? style.selectedTextSize : style.textSize;
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size > 0 ? size : (selected ? 18 : 16));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always exactly wheelSize rows, whatever the parent offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * wheelSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (skin != Skin.None) {
            // The lines frame the middle row: with 3 rows of 80px they sit at 80 and 160. Common
            // and Holo draw them alike.
            float top = itemHeight * half();
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
        }
    }

    /**
     * The items with wheelSize / 2 empty rows before and after, so that the first and last item
     * can reach the middle row.
     */
    private class PaddedAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // 3 items with wheelSize 5 give 7 rows.
            return data.size() + 2 * half();
        }

        @Override
        public Object getItem(int position) {
            int index = position - half();
            return index >= 0 && index < data.size() ? data.get(index) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Blank rows and item rows are separate view types, so a recycled blank view is not
            // handed to the item adapter for an item row.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            int index = position - half();
            return index >= 0 && index < data.size() ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int index = position - half();
            View view;
            // Padding rows, and every row while no item adapter is set, are empty views.
            if (getItemViewType(position) == 1 || wheelAdapter == null) {
                view = convertView != null ? convertView : new View(getContext());
            } else {
                view = wheelAdapter.getView(index, convertView, parent);
                // Rows bound during a scroll are styled here, since restyleChildren only reaches
                // rows already on screen.
                applyStyle(view, index == currentPosition);
            }
            // Every row gets the fixed itemHeight, which the middle-row arithmetic in
            // middlePosition and settle depends on.
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            return view;
        }
    }
}
