/*
 * Shows a bottom-sheet month calendar for picking a start day and an end day, then reports the
 * choice to a registered ITimeMorePopupinterface. initBottomSheetDialog3 inflates and shows the
 * dialog, then initDate builds the gesture detector, wires views and the CalendarListAdapter in
 * initView, and fills the grid in initData. initData reads mTvTime and mAdapter, which initView
 * sets, so that order must hold. Months change through the arrow buttons in onClick or through
 * horizontal flings routed to nextmonth and downmonth. Each change rebuilds the list as seven
 * weekday header cells followed by the DataUtils.getMonth output, and because one shared instance
 * is reused, hashMapold keeps the last confirmed selection between dialogs.
 */
package com.taldavan.serviceapp.weight;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.calendardemo.CalendarListAdapter;
import com.taldavan.serviceapp.calendardemo.DataUtils;
import com.taldavan.serviceapp.calendardemo.DateEntity;
import com.taldavan.serviceapp.calendardemo.SlowdownRecyclerView;
import com.taldavan.serviceapp.clickinterface.ITimeMorePopupinterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public class NewTimeSelectTagType implements View.OnClickListener {
    public ITimeMorePopupinterface singletagtypeinterface;
    private ArrayList<String> arrays_singleselect_tag_pop;
    boolean is_select = true;
    /**
     * Working copy of the caller's map, emptied on each opening; it later receives start_time and
     * end_time and is handed to the callback.
     */
    Map<String, Object> hashmap = new HashMap<>();
    /**
     * Last confirmed selection, keyed 0 for the start and 1 for the end to match the adapter's
     * map. It lives on the singleton so a reopened dialog can show it, and it is cleared when the
     * caller passes an empty map or the clear button is pressed.
     */
    HashMap<Integer, DateEntity> hashMapold = new HashMap<>();
    private int select_tag = 0;  //选择类型下标
    private           BasePopupWindow mPopWindow;
    String select_type;
    private  Context  context;
    private GridLayoutManager manager;
    private ShareBottomPopupDialog shareBottomPopupDialog;
    private View dialogView;
    private View view;
    private TextView tv_qingkong,tv_ok;

    public void setSingletagtypeinterface(ITimeMorePopupinterface singletagtypeinterface) {
        this.singletagtypeinterface = singletagtypeinterface;
    }

    private static  NewTimeSelectTagType instance;
    private NewTimeSelectTagType() {
    }

    /**
     * Lazily creates the single shared instance under a class lock, so every caller shares the
     * fields above, including the listener and the stored selection.
     */
    public static  NewTimeSelectTagType getInstance() {
        if (instance == null) {
            synchronized (NewTimeSelectTagType.class) {
                if (instance == null) {
                    instance = new NewTimeSelectTagType();
                }
            }
        }
        return instance;
    }
    /**
     * Weekday header plus the month shown when the dialog opened; the clear button returns the
     * grid to this list.
     */
    private ArrayList<DateEntity> dateEntities_init;

    /**
     * inputnow picks the month shown first. hashmap must not be null because its size is read, and
     * an empty map discards the remembered range.
     */
    public void initBottomSheetDialog3(LocalDate inputnow, Activity context, ArrayList<String> arrays_singleselect_tag_pop, Map<String, Object> hashmap, View view){
        select_type="";
        this.view=view;
        this.context=context;
        this.hashmap.clear();
        this.inputnow=inputnow;
        dialogView = LayoutInflater.from(context).inflate(R.layout.layout_activity_popwindow_time_select_tag_type_new_time_select, null);
        shareBottomPopupDialog=new ShareBottomPopupDialog(context,dialogView);
        tv_ok=dialogView.findViewById(R.id.tv_ok);
        tv_qingkong=dialogView.findViewById(R.id.tv_qingkong);
        shareBottomPopupDialog.showPopup(dialogView);
        // A null list keeps the one stored by an earlier call.
        if(arrays_singleselect_tag_pop!=null){
            this.arrays_singleselect_tag_pop=arrays_singleselect_tag_pop;
        }
        // Checks the caller's map, not the cleared copy, so only a caller with no previous values
        // resets the remembered range.
        if (hashmap.size()==0){
            hashMapold.clear();
        }
        for (Map.Entry entry : hashmap.entrySet()) {
            this.hashmap.put((String) entry.getKey(), entry.getValue());
        }
        ivLast=dialogView.findViewById(R.id.ivLast);
        ivNext=dialogView.findViewById(R.id.ivNext);
        tvTime=dialogView.findViewById(R.id.tvTime);
        mRV=dialogView.findViewById(R.id.recycleView);
        initDate();
    }

    private void initDate() {
        // The detector must exist before initView attaches the touch listener that feeds it
        // events.
        myGestureDetector = new GestureDetector(new myGestureListener ());
        initView();
        initData();
    }

    private void initData() {
        // The yyyy-MM text matters because onClick, nextmonth and downmonth read it back as the
        // base for month arithmetic.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM");
        currentMonth = inputnow + "";
        mTvTime.setText(inputnow.format(dateTimeFormatter));
        mDateEntities = new ArrayList<>();
        // Builds seven header cells for i from 1 to 7, mapping 1 to 日 through 7 to 六. The header
        // therefore starts on Sunday and fills exactly one row of the seven-column grid.
        for (int i = 1; i < 8; i++) {
            DateEntity dateEntity = new DateEntity();
            switch (i) {
                case 1:
                    dateEntity.setDay("日");
                    break;
                case 2:
                    dateEntity.setDay("一");
                    break;
                case 3:
                    dateEntity.setDay("二");
                    break;
                case 4:
                    dateEntity.setDay("三");
                    break;
                case 5:
                    dateEntity.setDay("四");
                    break;
                case 6:
                    dateEntity.setDay("五");
                    break;
                case 7:
                    dateEntity.setDay("六");
                    break;
            }
            mDateEntities.add(dateEntity);
        }
        // Keeps the header and the opening month together so the clear button can restore them
        // without recomputing.
        dateEntities_init =new ArrayList<>();
        dateEntities_init.addAll(mDateEntities);
        ArrayList<DateEntity> month = DataUtils.getMonth(inputnow + "");
        dateEntities_init.addAll(month);
        mAdapter.setList(dateEntities_init);
        // Clearing blanks both time keys and the remembered selection, pushes the empty map to the
        // adapter, and redraws the opening month. The dialog stays open and no callback fires.
        tv_qingkong.setOnClickListener(view -> {
            hashmap.put("start_time", "");
            hashmap.put("end_time", "");
            hashMapold.clear();
            mAdapter.setHashMap(hashMapold);
            mAdapter.setList(dateEntities_init);
        });
        // Confirm reads the adapter's selection under keys 0 and 1 and stores both entries, even
        // null ones, in hashMapold so the next opening can restore them.
        tv_ok.setOnClickListener(view -> {
            String start="";
            String end="";
            String   start_string="";
            String end_string="";
            HashMap<Integer,DateEntity> mlist=mAdapter.getHashMap();
            DateEntity starttime= mlist.get(0);
            hashMapold.put(0,starttime);
            if (starttime!=null){
                start= DataUtils.formatDateTime(starttime.getMillion());
            }
            DateEntity timeOut= mlist.get(1);
            hashMapold.put(1,timeOut);
            if (timeOut!=null){
                end= DataUtils.formatDateTime(timeOut.getMillion());
            }
            // start and end hold DataUtils.formatDateTime output, or an empty string when that day
            // was not picked.
            hashmap.put("start_time", start);
            hashmap.put("end_time", end);
            // The formatted text is split on dashes, taking the second part as the month and the
            // third as the day, so it needs at least three parts. A month of 10 is kept whole,
            // because removing every zero would turn it into 1. Any other month loses its zeros,
            // so 03 becomes 3, while 11 and 12 have none to lose.
            if (!TextUtils.isEmpty(start)){
                String[]b=start.split("-");
                if (b[1].equals("10")){
                    start_string=b[1]+"/"+b[2];
                }else {
                    start_string=b[1].replace("0","")+"/"+b[2];
                }
            }
            if (!TextUtils.isEmpty(end)){
                String[]b=end.split("-");
                if (b[1].equals("10")){
                    end_string=b[1]+"/"+b[2];
                }else {
                    end_string=b[1].replace("0","")+"/"+b[2];
                }
                // Only when an end day exists is end replaced by the range label
                // start_string-end_string, and with no start day that label begins with a dash.
                // start is passed on in its full formatted form.
                end=start_string+"-"+end_string;
            }
            // The callback receives the map, the raw start text and the label; the dialog is
            // dismissed whether or not a listener is set.
            if (singletagtypeinterface!=null){
                singletagtypeinterface.ITimeMorePopup(hashmap,start,end);
            }
            if (shareBottomPopupDialog!=null){
                shareBottomPopupDialog.dismiss();
            }
        });
    }
    private   TextView mTvTime,tvTime;
    private SlowdownRecyclerView mRV;
    private CalendarListAdapter mAdapter;
    private ArrayList<DateEntity> mDateEntities;
    private ImageView ivLast,ivNext;
    GestureDetector myGestureDetector;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivLast:
                String someMonthDay = DataUtils.getSomeMonthDay(mTvTime.getText().toString(), -1);
                currentMonth = someMonthDay;
                String s = DataUtils.formatDate(someMonthDay, "yyyy-MM");
                mTvTime.setText(s);
                ArrayList<DateEntity> dateEntities = new ArrayList<>();
                dateEntities.addAll(mDateEntities);
                ArrayList<DateEntity> month = DataUtils.getMonth(someMonthDay);
                dateEntities.addAll(month);
                mAdapter.setList(dateEntities);
                break;
            case R.id.ivNext:
                String currentTime = mTvTime.getText().toString();
                someMonthDay = DataUtils.getSomeMonthDay(currentTime, 1);
                currentMonth = someMonthDay;

                s = DataUtils.formatDate(someMonthDay, "yyyy-MM");
                mTvTime.setText(s);
                dateEntities = new ArrayList<>();
                dateEntities.addAll(mDateEntities);
                month = DataUtils.getMonth(someMonthDay);
                dateEntities.addAll(month);
                mAdapter.setList(dateEntities);
                break;
        }
    }
    /**
     * Sets up the grid before initData fills it; mTvTime becomes an alias of tvTime from the
     * current dialog view.
     */
    private void initView() {
        ivLast.setOnClickListener(this);
        ivNext.setOnClickListener(this);
        mTvTime = tvTime;
        mAdapter = new CalendarListAdapter();
        // Seven columns, one per weekday, so header cells and month cells line up by column.
        manager = new GridLayoutManager(context, 7);
        mRV.setLayoutManager(manager);
        mRV.setAdapter(mAdapter);
        // Disabling change animations lets items updated in place redraw without the default
        // cross-fade.
        if (mRV.getItemAnimator() != null) {
            ((SimpleItemAnimator) mRV.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
        });
        // Feeds every touch on the grid to the gesture detector; returning false leaves normal
        // scrolling and item clicks to the RecyclerView.
        mRV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.i("tags", "----------");
                }
                setmvetion(motionEvent);
                return false;
            }
        });
        // On the first opening dateEntities_init is still null, because initData runs after this.
        // On later openings it holds the previous dialog's list, so the stored selection and that
        // list are pushed first, and initData then replaces the list with the new month.
        if (dateEntities_init!=null&&dateEntities_init.size() > 1) {
            mAdapter.setHashMap(hashMapold);
            mAdapter.setList(dateEntities_init);
        }
    }
    public void setmvetion(MotionEvent motionEvent) {
        myGestureDetector.onTouchEvent(motionEvent);
    }
    /**
     * Moves the view one month back, the same as ivLast; a rightward fling calls it.
     */
    public synchronized void nextmonth() {

        String someMonthDay = DataUtils.getSomeMonthDay(mTvTime.getText().toString(), -1);
        currentMonth = someMonthDay;
        String s = DataUtils.formatDate(someMonthDay, "yyyy-MM");
        mTvTime.setText(s);
        ArrayList<DateEntity> dateEntities = new ArrayList<>();
        dateEntities.addAll(mDateEntities);
        ArrayList<DateEntity> month = DataUtils.getMonth(someMonthDay);
        dateEntities.addAll(month);
        mAdapter.setList(dateEntities);
    }
    /**
     * Moves the view one month forward, the same as ivNext; a leftward fling calls it. Both
     * methods are synchronized on the instance.
     */
    public synchronized void downmonth() {
        String currentTime = mTvTime.getText().toString();
        String someMonthDay = DataUtils.getSomeMonthDay(currentTime, 1);
        currentMonth = someMonthDay;
        String   s = DataUtils.formatDate(someMonthDay, "yyyy-MM");
        mTvTime.setText(s);
        ArrayList<DateEntity> dateEntities = new ArrayList<>();
        dateEntities.addAll(mDateEntities);
        ArrayList<DateEntity> month = DataUtils.getMonth(someMonthDay);
        dateEntities.addAll(month);
        mAdapter.setList(dateEntities);
    }
    private LocalDate inputnow;
    private String currentMonth;
    class myGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // With no starting event, no month change happens.
            if (e1 !=null){
                // A fling counts only when the finger travels more than 60 pixels horizontally.
                // Moving left, for example from x 300 to 200, shows the following month, and
                // moving right shows the previous one; shorter flings do nothing.
                if (e1.getX() - e2.getX() > 60) {
                    //下一个月
                    downmonth();
                } else if (e2.getX() - e1.getX() > 60) {
                    nextmonth();
                }
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }
}
