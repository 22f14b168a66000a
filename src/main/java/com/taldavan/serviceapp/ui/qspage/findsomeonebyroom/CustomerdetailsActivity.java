/*
 * Shows one customer's details taken from the launching Intent, then loads that customer's
 * phone-call and visit records from the server and lists each group in its own RecyclerView, with
 * an audio recording per row. Both lists share one MediaPlayerUtils instance. A row click records
 * which list is active in isphone_play/isTaginfo_play, wires that row's SeekBar and time label to
 * the player, and toggles the row's highlight in the adapter's selection map. Playervideo then
 * decides whether to start a new URL or to pause or resume the current one. When a recording
 * finishes, play2 clears the playback indexes so the next click starts fresh. Header arrows
 * collapse each list to its first record or expand it again, and the lifecycle callbacks pause
 * playback on leaving and resume the highlighted row on return.
 */
package com.taldavan.serviceapp.ui.qspage.findsomeonebyroom;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.type.CustomerListBean;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.TagsDetailBean;
import com.taldavan.serviceapp.http.QsHttp;
import com.taldavan.serviceapp.multitype.NewPhoneInfoitemBinder;
import com.taldavan.serviceapp.multitype.SelfYuyueViewBinder;
import com.taldavan.serviceapp.service.MediaPlayFunctionListener;
import com.taldavan.serviceapp.service.MediaPlayInfoListener;
import com.taldavan.serviceapp.util.MediaPlayerUtils;
import com.taldavan.serviceapp.util.StringUtils;
import com.taldavan.serviceapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.song.http.framework.HttpException;
import org.song.http.framework.util.QSHttpCallback;

/**
 * Relies on ToolbarActivity's layoutRes and canBack hooks for its content view and back arrow;
 * views are injected with ButterKnife in onCreate.
 */
public class CustomerdetailsActivity extends ToolbarActivity {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_tag_name)
    TextView tvTagName;
    @BindView(R.id.tv_on_area)
    TextView tvOnArea;
    @BindView(R.id.tv_regist_item)
    TextView tvRegistItem;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.view_line_two)
    View viewLineTwo;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.lv_cust_info)
    ImageView lvCustInfo;
    @BindView(R.id.rv_phone_info)
    RecyclerView rvPhoneInfo;
    @BindView(R.id.ll_phone_biaoqian)
    LinearLayout llPhoneBiaoqian;
    @BindView(R.id.recyclerview_yuyue_info)
    RecyclerView rvYuyueInfo;
    @BindView(R.id.yuyue_biaoqian)
    LinearLayout yuyueBiaoqian;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.lv_add_item_number)
    ImageView lvAddItemNumber;
    /**
     * Customer passed in as the "kehu" extra; its phoneNum and id are also the request parameters
     * in initCustom.
     */
    private CustomerListBean.DataDTO kehu;
    private Unbinder bind;
    /**
     * visit and phone keep the full lists from the last successful response, while items and
     * items_phone hold what the RecyclerViews show: either the full list or only its first entry
     * after a collapse.
     */
    private List<TagsDetailBean.DataDTO.VisitDTO> visit;
    private List<TagsDetailBean.DataDTO.PhoneDTO> phone;
    private TagsDetailBean.DataDTO.PhoneDTO phoneDTO;
    private ArrayList<TagsDetailBean.DataDTO.PhoneDTO> items_phone;
    private ArrayList<TagsDetailBean.DataDTO.VisitDTO> items;
    private MultiTypeAdapter adapter;
    private NewPhoneInfoitemBinder PhoneInfoitemadapter;
    private SelfYuyueViewBinder selfYuyueadaapter;
    private MultiTypeAdapter adapterphone;
    /**
     * Value of the "customer_tage" extra, or -1 when it is absent; it only selects which endpoint
     * initCustom posts to.
     */
    private int customer_tage;
    /**
     * Row-index to highlighted maps handed to the adapters; keyisSelected below plays the same
     * role for the phone list.
     */
    public HashMap<Integer, Boolean> keyyuyue;
    private TextToSpeech textToSpeech = null;
    public HashMap<Integer, Boolean> keyisSelected;
    Boolean isphone_play;
    /**
     * Both flags start true through the chained assignment. A click sets exactly one of them,
     * recording which list the player serves, and play2 sets both back to true.
     */
    Boolean isTaginfo_play = isphone_play = true;
    /**
     * isphone and istaginfo hold the row of each list whose recording is loaded in the player, -1
     * for none; Playervideo compares a clicked row against them.
     */
    int isphone = -1;
    int istaginfo = -1;
    private MediaPlayerUtils mMediaPlayerUtils;
    /**
     * Last phone row passed to setphoneplary; the visit-list counterpart is select_old_lunci
     * further down.
     */
    private int select_phone_ = -1;
    private int type = -1;
    private String TAG = CustomerdetailsActivity.class.getCanonicalName();

    @Override
    protected int layoutRes() {
        return R.layout.customerdetails_activity;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any of the setText calls below, which use the injected views.
        bind = ButterKnife.bind(this);
        setToolbarTitle(R.string.customer_detail);
        items = new ArrayList<>();
        items_phone = new ArrayList<>();
        mMediaPlayerUtils = new MediaPlayerUtils();
        keyyuyue = new HashMap<>();
        keyisSelected = new HashMap<>();
        Intent intent = getIntent();
        if (intent != null) {
            kehu = (CustomerListBean.DataDTO) intent.getSerializableExtra("kehu");
        }
        // A missing extra yields -1, which makes initCustom use the detail endpoint.
        customer_tage = getIntent().getIntExtra("customer_tage", -1);
        // The masked number is only for display; the unmasked phoneNum is still what gets sent in
        // the request.
        String num = StringUtils.hidefourphone(kehu.phoneNum);
        tvPhone.setText(num);
        tvTagName.setText(kehu.name);
        tvOnArea.setText(kehu.itemProvince + "-" + kehu.itemCity);
        tvRegistItem.setText(kehu.addTime);
        if (TextUtils.isEmpty(kehu.sex)) {
            tvSex.setText("");
        } else {
            tvSex.setText(kehu.sex);
        }
        // The record lists fill in asynchronously once this request completes; until then only the
        // header fields are shown.
        initCustom();
    }

    /**
     * Picks the detail endpoint when customer_tage is -1 and the search endpoint for any other
     * value; both receive the same phone and id parameters.
     */
    private void initCustom() {
        String url;
        if (customer_tage == -1) {
            url = "apiV4/AssignedObject/getTagsDetail";
        } else {
            url = "apiv4/AssignedObject/getTagsSearch";
        }
        QsHttp.instance().QsHttpPost(url)
                .param("phone", kehu.phoneNum)
                .param("id", kehu.id)
                .buildAndExecute(new QSHttpCallback<TagsDetailBean>() {

                    // The loading dialog covers the whole request: shown in onStart and dismissed
                    // in onEnd.
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDialog();
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        dismissLoadingDialog();
                    }

                    // Only a status of 200 fills the lists. Each section is made visible only when
                    // its list is non-empty, and the raw list is kept in phone or visit so the
                    // expand arrow can restore it later. Any exception while handling the response
                    // is caught and printed, leaving the sections as they were.
                    @Override
                    public void onComplete(TagsDetailBean tagsDetailBean) {
                        try {
                            if (tagsDetailBean.status == 200) {
                                if (tagsDetailBean != null) {
                                    if (tagsDetailBean.data.phone != null) {
                                        if (tagsDetailBean.data.phone.size() > 0) {
                                            llPhoneBiaoqian.setVisibility(View.VISIBLE);
                                            phone = tagsDetailBean.data.phone;
                                            // items_phone is the same list the phone adapter is
                                            // built on, so later collapse and expand clicks edit
                                            // it in place.
                                            items_phone.addAll(phone);
                                            initphoneinfo();
                                        } else {
                                            llPhoneBiaoqian.setVisibility(View.GONE);
                                        }
                                    } else {
                                        llPhoneBiaoqian.setVisibility(View.GONE);
                                    }
                                    if (tagsDetailBean.data.visit != null) {
                                        if (tagsDetailBean.data.visit.size() > 0) {
                                            yuyueBiaoqian.setVisibility(View.VISIBLE);
                                            visit = tagsDetailBean.data.visit;
                                            items.addAll(visit);
                                            initcustomrayuyueinfo();
                                        } else {
                                            yuyueBiaoqian.setVisibility(View.GONE);
                                        }
                                    } else {
                                        yuyueBiaoqian.setVisibility(View.GONE);
                                    }
                                }
                            } else {
                                // For a non-200 status, the server's message is shown as a toast.
                                ToastUtils.showToast(tagsDetailBean.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                        // Transport failures are reported to the user through the framework's
                        // prompt text.
                        ToastUtils.showToast(e.getPrompt());
                    }
                });
    }

    /**
     * Builds the visit adapter over items, passing the current select_old_lunci and the total
     * visit count. Its click handler takes over the shared player for the clicked row.
     */
    public void initcustomrayuyueinfo() {
        if (items != null && items.size() > 0) {
            selfYuyueadaapter = new SelfYuyueViewBinder(this, items, select_old_lunci, items.size(), keyyuyue);
            selfYuyueadaapter.setmListener(new SelfYuyueViewBinder.OnItemSelfYuyueViewListener() {
                @Override
                public void onYuyueItemClick(TagsDetailBean.DataDTO.VisitDTO visitDTO, int positon, SeekBar skb, TextView tv_time) {
                    // Before the visit list takes over the player, the full phone list is handed
                    // back to the phone adapter through setListmusic.
                    if (PhoneInfoitemadapter != null) {
                        PhoneInfoitemadapter.setListmusic(phone);
                    }
                    // These flags route Playervideo into its istaginfo branch and make
                    // onCompletion reset the visit highlight rather than the phone one.
                    type = 1;
                    isphone_play = false;
                    isTaginfo_play = true;
                    String url = visitDTO.record_url;
                    skb.setClickable(true);
                    skb.setEnabled(true);
                    skb.setSelected(true);
                    skb.setFocusable(true);
                    // The highlight is toggled before Playervideo runs, so clicking the playing
                    // row turns its highlight off while Playervideo pauses it.
                    setbutplary(positon, false);
                    skb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        //当进度改变时调用
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            String startime = formatTime(progress);
                            tv_time.setText(startime);
                        }

                        //当手指触碰SeekBar时调用
                        public void onStartTrackingTouch(SeekBar seekBar) {
                            Log.i("tags", "--------onStartTrackingTouch");
                        }

                        //当手指从SeekBar上放开时调用
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // Converts the released thumb position into milliseconds. With max
                            // 120000, progress 30000 and duration 120000: p = 0.25 and msec =
                            // 30000. If max is still the default of 100, progress 50 seeks to half
                            // the duration.
                            mMediaPlayerUtils.getMediaPlayer();
                            int progress = seekBar.getProgress();
                            Log.i(TAG, "onStopTrackingTouch " + progress);
                            int duration = mMediaPlayerUtils.getDuration();
                            float p = progress / (float) (seekBar.getMax() * 1.0);
                            int msec = (int) (p * duration);
                            mMediaPlayerUtils.seekTo(msec);
                        }
                    });
                    // start sets the bar's max to the duration, so later progress values are
                    // milliseconds and onProgressChanged shows them through formatTime.
                    mMediaPlayerUtils.setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
                        @Override
                        public void start() {
                            formatTime(mMediaPlayerUtils.getDuration());
                            skb.setMax(mMediaPlayerUtils.getDuration());
                        }

                        @Override
                        public void pause() {
                            Log.i(TAG, "暂停了播放");
                            // Aligns the bar with the position where the player stopped.
                            int currentPosition = mMediaPlayerUtils.getCurrentPosition();
                            skb.setProgress(currentPosition);
                        }

                        @Override
                        public void stop() {
                            Log.i(TAG, "停止了播放");
                        }

                        @Override
                        public void reset() {
                            Log.i(TAG, "重置了播放");
                        }

                        @Override
                        public void prepared() {

                        }
                    });
                    mMediaPlayerUtils.setMediaPlayInfoListener(new MediaPlayInfoListener() {

                        @Override
                        public void onError(MediaPlayer mp, int what, int extra) {
                            Log.e(TAG, "播放错误");
                        }

                        // When playback finishes, this turns off the finished row's highlight in
                        // whichever list is flagged, rewinds the bar, and lets play2 reset the
                        // playback state.
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            Log.i(TAG, "播放完成");
                            if (isphone_play) {
                                setphoneplary(positon, true);
                            }
                            if (isTaginfo_play) {
                                setbutplary(positon, true);
                            }
                            skb.setProgress(0);
                            play2(url, skb);
                        }

                        @Override
                        public void onBufferingUpdate(MediaPlayer mp, int percent) {
                            Log.i(TAG, String.valueOf(percent));
                        }

                        @Override
                        public void onSeekComplete(MediaPlayer mp) {
                            Log.i(TAG, "调整了进度");
                        }

                        @Override
                        public void onSeekBarProgress(int progress) {
                            Log.i(TAG, "progress：" + progress);
                            skb.setProgress(progress);
                        }
                    });

                    Playervideo(url, positon, isTaginfo_play);
                }
            });
            rvYuyueInfo.setAdapter(selfYuyueadaapter);
        }
    }

    /**
     * Builds the phone adapter over items_phone with the current select_phone_ and the total phone
     * count; its click handler mirrors the visit one but marks the phone list active.
     */
    public void initphoneinfo() {
        if (phone != null && phone.size() > 0) {
            PhoneInfoitemadapter = new NewPhoneInfoitemBinder(this, items_phone, select_phone_, phone.size(), keyisSelected);
            PhoneInfoitemadapter.setphonemListener(new NewPhoneInfoitemBinder.OnItemClickListener() {
                @Override
                public void onPhoneInfoItemClick(TagsDetailBean.DataDTO.PhoneDTO phoneDTO, int i, SeekBar skb, TextView tv_time) {
                    // Mirrors the visit handler: the visit list is handed back to its adapter
                    // before the phone list takes over the player.
                    if (selfYuyueadaapter != null) {
                        selfYuyueadaapter.setListmusic(items);
                    }
                    type = 0;
                    isphone_play = true;
                    isTaginfo_play = false;
                    String url = phoneDTO.record_url;
                    // Keeps the screen on while a phone recording plays.
                    mMediaPlayerUtils.setScreenOnWhilePlaying(true);
                    setentable(skb, true);
                    // setplary wires the listeners and starts or toggles playback; setphoneplary
                    // then flips this row's highlight.
                    setplary(i, skb, url, tv_time);
                    setphoneplary(i, false);
                }
            });

            rvPhoneInfo.setAdapter(PhoneInfoitemadapter);
        }
    }

    /**
     * Toggles the highlight of a phone row. Example: with row 2 highlighted and select_phone_ = 2,
     * clicking row 4 finds 4 false, sets 4 true and 2 false, and then select_phone_ becomes 4.
     * Clicking row 4 again finds it true and sets it false. The playing argument is not read.
     */
    private void setphoneplary(int position, boolean playing) {
        if (PhoneInfoitemadapter != null) {
            if (PhoneInfoitemadapter.keyisSelected.get(position) == true) {
                PhoneInfoitemadapter.keyisSelected.put(position, false);
            } else {
                PhoneInfoitemadapter.keyisSelected.put(position, true);
                if (select_phone_ != -1) {
                    PhoneInfoitemadapter.keyisSelected.put(select_phone_, false);
                }
                // The previous line cleared select_phone_; when that is the clicked row itself
                // (re-clicking a row whose highlight was off), this puts its highlight back to
                // true.
                if (position == select_phone_) {
                    PhoneInfoitemadapter.keyisSelected.put(select_phone_, true);
                }
            }
            // The row is remembered even when its highlight was just turned off; onResume resumes
            // playback only if the map still marks it true.
            select_phone_ = position;
            PhoneInfoitemadapter.setData(position);
        }
    }

    /**
     * Last visit row passed to setbutplary, -1 for none. initcustomrayuyueinfo passes its current
     * value to the visit adapter when building it.
     */
    private int select_old_lunci = -1;

    /**
     * Applies the same highlight-toggling rules as setphoneplary to the visit list, tracked
     * through select_old_lunci.
     */
    private void setbutplary(int position, Boolean playing) {
        if (selfYuyueadaapter != null) {
            if (selfYuyueadaapter.keyyuyue.get(position) == true) {
                selfYuyueadaapter.keyyuyue.put(position, false);
            } else {
                selfYuyueadaapter.keyyuyue.put(position, true);
                if (select_old_lunci != -1) {
                    selfYuyueadaapter.keyyuyue.put(select_old_lunci, false);
                }
                if (position == select_old_lunci) {
                    selfYuyueadaapter.keyyuyue.put(select_old_lunci, true);
                }
            }
            select_old_lunci = position;
            selfYuyueadaapter.setData(position);
        }
    }

    /**
     * Sets all four interaction states of the bar together; play2 performs the equivalent
     * disabling inline.
     */
    public void setentable(SeekBar skb, boolean b) {
        skb.setClickable(b);
        skb.setEnabled(b);
        skb.setSelected(b);
        skb.setFocusable(b);
    }

    /**
     * Phone-side counterpart of the visit click wiring. position and url are captured so
     * onCompletion can reset the right row. It shares the activity's lock with Playervideo, play
     * and play2.
     */
    private synchronized void setplary(int position, final SeekBar skb, String url, final TextView tv_time) {
        skb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String startime = formatTime(progress);
                tv_time.setText(startime);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.i("tags", "--------onStartTrackingTouch");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mMediaPlayerUtils.getMediaPlayer();
                int progress = seekBar.getProgress();
                Log.i(TAG, "onStopTrackingTouch " + progress);
                int duration = mMediaPlayerUtils.getDuration();
                // Maps the released thumb to milliseconds as the visit handler does; once max
                // equals the duration, msec equals progress.
                float p = progress / (float) (seekBar.getMax() * 1.0);
                int msec = (int) (p * duration);
                mMediaPlayerUtils.seekTo(msec);
            }
        });
        mMediaPlayerUtils.setMediaPlayFunctionListener(new MediaPlayFunctionListener() {
            @Override
            public void start() {
                formatTime(mMediaPlayerUtils.getDuration());
                skb.setMax(mMediaPlayerUtils.getDuration());
            }

            @Override
            public void pause() {
                Log.i(TAG, "暂停了播放");
                int currentPosition = mMediaPlayerUtils.getCurrentPosition();
                skb.setProgress(currentPosition);
            }

            @Override
            public void stop() {
                Log.i(TAG, "停止了播放");
            }

            @Override
            public void reset() {
                Log.i(TAG, "重置了播放");
            }

            @Override
            public void prepared() {

            }
        });
        mMediaPlayerUtils.setMediaPlayInfoListener(new MediaPlayInfoListener() {

            @Override
            public void onError(MediaPlayer mp, int what, int extra) {
                Log.e(TAG, "播放错误");
            }

            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.i(TAG, "播放完成");
                if (isphone_play) {
                    setphoneplary(position, true);
                }
                if (isTaginfo_play) {
                    setbutplary(position, true);
                }
                skb.setProgress(0);
                play2(url, skb);
            }

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                Log.i(TAG, String.valueOf(percent));
            }

            @Override
            public void onSeekComplete(MediaPlayer mp) {
                Log.i(TAG, "调整了进度");
            }

            @Override
            public void onSeekBarProgress(int progress) {
                Log.i(TAG, "progress：" + progress);
                skb.setProgress(progress);
            }
        });
        Playervideo(url, position, isTaginfo_play);
    }

    /**
     * Checks the visit flag first and clears the other list's index, so switching lists always
     * starts a new URL. Example: with visit row 3 loaded, clicking row 3 pauses it, clicking it
     * again resumes it, and clicking row 5 sets istaginfo to 5 and plays row 5's URL. The bl
     * argument is not read, and exceptions are only printed.
     */
    synchronized public void Playervideo(String url, int position, Boolean bl) {
        try {
            if (isTaginfo_play) {
                isphone = -1;
                if (istaginfo == -1) {
                    istaginfo = position;
                    play(url);
                } else if (istaginfo == position) {
                    if (mMediaPlayerUtils.isPlaying()) {
                        mMediaPlayerUtils.pause();
                    } else {
                        mMediaPlayerUtils.resume();
                    }
                } else {
                    istaginfo = position;
                    play(url);
                }
            } else if (isphone_play) {
                istaginfo = -1;
                if (isphone == -1) {
                    isphone = position;
                    play(url);
                } else if (isphone == position) {
                    if (mMediaPlayerUtils.isPlaying()) {
                        mMediaPlayerUtils.pause();
                    } else {
                        mMediaPlayerUtils.resume();
                    }
                } else {
                    isphone = position;
                    play(url);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    synchronized public void play(String url) {
        // The path must be set before start so the new recording is loaded.
        mMediaPlayerUtils.setNetPath(url);
        mMediaPlayerUtils.start();

    }

    /**
     * Runs after a recording completes. It sets both flags true and both row indexes to -1, so
     * clicking the same row again starts its URL instead of resuming it. The bar stays disabled
     * until a click handler re-enables it. select_phone_ is cleared here but select_old_lunci is
     * kept.
     */
    synchronized public void play2(String url, SeekBar skb) {
        isphone_play = true;
        isTaginfo_play = true;
        isphone = -1;
        istaginfo = -1;
        select_phone_ = -1;
        skb.setClickable(false);
        skb.setEnabled(false);
        skb.setSelected(false);
        skb.setFocusable(false);

    }

    /**
     * Click counters starting at 1; their parity chooses the arrow icon for each section.
     */
    int is_phone = 1;
    int is_visit = 1;

    @OnClick({R.id.lv_cust_info, R.id.lv_add_item_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lv_cust_info:
                int p_current_size = items_phone.size();
                is_phone++;
                if (p_current_size == 1) {
                    items_phone.clear();
                    if (phone != null) {
                        items_phone.addAll(phone);
                        PhoneInfoitemadapter.setList(items_phone);
                    }
                } else if (p_current_size > 1) {
                    items_phone.clear();
                    TagsDetailBean.DataDTO.PhoneDTO phoneDTO = phone.get(0);
                    items_phone.add(phoneDTO);
                    PhoneInfoitemadapter.setList(items_phone);
                }
                if ((is_phone % 2) == 0) {
                    lvCustInfo.setImageResource(R.drawable.cancir_down);
                } else {
                    lvCustInfo.setImageResource(R.drawable.cancir_up);
                }
                break;
            case R.id.lv_add_item_number:
                int v_current_size = items.size();
                is_visit++;
                if (v_current_size == 1) {
                    items.clear();
                    if (visit != null) {
                        items.addAll(visit);
                        selfYuyueadaapter.setList(items);
                    }
                } else if (v_current_size > 1) {
                    items.clear();
                    TagsDetailBean.DataDTO.VisitDTO visitDTO = visit.get(0);
                    items.add(visitDTO);
                    selfYuyueadaapter.setList(items);
                }

                if ((is_visit % 2) == 0) {
                    lvAddItemNumber.setImageResource(R.drawable.cancir_down);
                } else {
                    lvAddItemNumber.setImageResource(R.drawable.cancir_up);
                }
                break;
        }
    }

    /**
     * Formats milliseconds as minutes and zero-padded seconds, dropping any remainder below a
     * second: 125000 gives 125 s, shown as "2:05"; 600000 gives "10:00".
     */
    public static String formatTime(int length) {
        Integer time = length / 1000;
        String min = time / 60 + "";
        String sec = time % 60 + "";
        if (time % 60 < 10) {
            return min + ":0" + sec;
        }
        return min + ":" + sec;
    }

    /**
     * Unbinds the views, then releases the player through destory.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        if (mMediaPlayerUtils != null) {
            mMediaPlayerUtils.destory();
        }

    }

    /**
     * For each list whose flag is set, resumes playback only if the remembered row is still marked
     * highlighted, then reasserts that mark and refreshes the row. After play2 both flags are
     * true, so both lists are checked.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isphone_play) {
            if (PhoneInfoitemadapter != null && PhoneInfoitemadapter.keyisSelected != null) {
                if (select_phone_ != -1) {
                    if (PhoneInfoitemadapter.keyisSelected.get(select_phone_)) {
                        if (mMediaPlayerUtils != null) {
                            mMediaPlayerUtils.resume();
                        }
                        PhoneInfoitemadapter.keyisSelected.put(select_phone_, true);
                        PhoneInfoitemadapter.setData(select_phone_);
                    }
                }
            }
        }
        if (isTaginfo_play) {
            if (selfYuyueadaapter != null && selfYuyueadaapter.keyyuyue != null) {
                if (select_old_lunci != -1) {
                    if (selfYuyueadaapter.keyyuyue.get(select_old_lunci)) {
                        if (mMediaPlayerUtils != null) {
                            mMediaPlayerUtils.resume();
                        }
                        selfYuyueadaapter.keyyuyue.put(select_old_lunci, true);
                        selfYuyueadaapter.setData(select_old_lunci);
                    }
                }
            }
        }
    }

    /**
     * Playback is paused whenever the screen leaves the foreground; onResume decides whether it
     * continues.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mMediaPlayerUtils != null) {
            mMediaPlayerUtils.pause();
        }
    }

    /**
     * Only delegates to the superclass; the player is paused in onPause and released in onDestroy.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
