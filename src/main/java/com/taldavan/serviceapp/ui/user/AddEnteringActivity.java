/*
 * Builds the screen that creates a new 查封 record or edits an existing one. It has a date picker,
 * an asset-type spinner, court and judge pickers started for a result, text fields and a list of
 * photos. onCreate wires the views and the photo list, then calls modify(), which switches to edit
 * mode and fills every field when the intent carries a "modifyInfo" SealUpListInfo. Gallery or
 * camera photos are compressed with Luban off the main thread and uploaded in one multipart
 * request. The returned URLs are shown in the list and collected in imageUrlBuilder. submit()
 * checks the fields and calls visitSealModify in edit mode or visitSealAdd otherwise, finishing on
 * success; every Rx subscription goes into one CompositeDisposable that onDestroy clears.
 */
package com.taldavan.serviceapp.ui.user;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.JudgeInfo;
import com.taldavan.api.type.LinkCourtJudge;
import com.taldavan.api.type.SealUpListInfo;
import com.taldavan.form.Item.ImageForm;
import com.taldavan.form.Item.ItemImageForm;
import com.taldavan.form.OnGalleryImageSelectListener;
import com.taldavan.form.UploadImageBottomDialog;
import com.taldavan.form.viewbinder.ImageFormViewBinder;
import com.taldavan.form.viewbinder.ItemImageFormViewBinder;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.TakePhoneUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * 新增查、封页面
 */

public class AddEnteringActivity extends AppCompatActivity
        implements DatePickerDialog.OnDateSetListener, View.OnClickListener, ImageFormViewBinder.OnImageUploadClickListener {
    private ImageView sealUpTimeIcon;
    private TextView sealUpTimeInfo, toolbartitle;
    private Spinner spinner;
    private ArrayAdapter<String> arrayAdapter;
    private List<String> assetTypeList;
    private ImageView subordinateCourIcon;
    private TextView subordinateCourInfo;
    private ImageView subordinateJudgeIcon;
    private TextView subordinateJudgeInfo;
    private EditText limitYear;//年龄限制（年）
    private EditText limitMonth;//年龄限制（月）
    private EditText assetName;//资产名称
    private EditText performNum;//履行金额
    /**
     * Null until a date is picked in onDateSet; in edit mode submit falls back to the stored
     * seizureTime.
     */
    private String seizureTime;//查封时间
    /**
     * Holds the spinner label text, not its index; submit maps "动产" to "0" and "不动产" to "1".
     */
    private String assetType;//资产类型
    /**
     * Comes from the edited record in modify() or from the court picker result.
     */
    private String courtId;//所属法院id
    /**
     * Set only by the judge picker result, so in edit mode it stays null unless a judge is picked
     * again; add mode refuses to submit without it.
     */
    private String judgeId;//所属法官id
    private TextView submitView;//提交按钮
    private CompositeDisposable compositeDisposable;
    private static final int COURTCODE = 3;
    private static final int JUDGECODE = 4;
    private static final int ONCLICK = 100;//点击所属法院
    /**
     * Becomes ONCLICK once the court picker has been opened; from then on the judge picker uses
     * courtData instead of the edited record's courtId.
     */
    private int onclickStatus;
    //用于存放图片链接
    private StringBuilder imageUrlBuilder;
    //查封修改传递过来的值
    private SealUpListInfo data;
    /**
     * Court returned by the court picker; when non-null, its id is passed to the judge picker.
     */
    private LinkCourtJudge courtData;
    /**
     * Id of the record being edited, passed as the first argument of visitSealModify.
     */
    private String changeId;

    //************************加图片************************************
    private RecyclerView addPhotoView;//横向的用于添加图片的recyclerview
    /**
     * Starts with one ImageForm built without a URL (see addPhoto); each existing or uploaded URL
     * is appended after it. The same list is assigned to itemAddPhoto.imageForms.
     */
    private List<ImageForm> photoList;
    private MultiTypeAdapter addPhotoAdapter;
    /**
     * Only entry in items, so the whole photo strip is one adapter row whose image list is
     * replaced after each change.
     */
    private ItemImageForm itemAddPhoto;
    private Items items;
    /**
     * Starts the camera and keeps the path of the photo taken, which onActivityResult reads for
     * request code 10001.
     */
    private TakePhoneUtils takePhoneUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window so the focused field stays visible above the soft keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_entering);

        settingActionBar();
        setSpinner();
        init();
        addPhoto();
        imageUrlBuilder = new StringBuilder();

        //************************************加图片************************************
        addPhotoView = findViewById(R.id.rv_add_photo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        addPhotoView.setLayoutManager(linearLayoutManager);
        items = new Items();
        items.add(itemAddPhoto);
        addPhotoAdapter = new MultiTypeAdapter(items);
        addPhotoAdapter.register(ItemImageForm.class, new ItemImageFormViewBinder(AddEnteringActivity.this));
        addPhotoView.setAdapter(addPhotoAdapter);
        modify();
    }

    /**************************************图片相关*****************************************************/

    private void addPhoto() {
        photoList = new ArrayList<>();
        ImageForm imageListForm = new ImageForm();
        photoList.add(imageListForm);
        itemAddPhoto = new ItemImageForm(photoList);
    }

    @Override
    public void imageUpload(int status) {
        if (Build.VERSION.SDK_INT > 22) {
            AndPermission.with(this).runtime()
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onGranted(p -> {
                        initialImageDialog();
                    })
                    .start();
        } else {
            initialImageDialog();
        }
    }

    /**
     * Gallery picks go straight to compressionFile; a camera shot returns through onActivityResult
     * with request code 10001 and then joins the same compression path.
     */
    private void initialImageDialog() {
        new UploadImageBottomDialog(this, new OnGalleryImageSelectListener() {
            @Override
            public void galleryImageSelectedList(List<File> files) {
                compressionFile(files);
            }

            @Override
            public void onTakePhoto() {
                takePhoneUtils.camera(AddEnteringActivity.this);
            }
        }).show();
    }

    //图片压缩
    private void compressionFile(List<File> imgFileList) {
        // Logs only the original byte size of each file for comparison with the compressed result.
        for (int i = 0; i < imgFileList.size(); i++) {
            Log.d("test", "原始大小：" + imgFileList.get(i).length());
        }
        // Luban leaves files under the 100 threshold passed to ignoreBy uncompressed. A
        // compression failure is logged and shown to the user, and nothing is uploaded.
        compositeDisposable.add(Flowable.just(imgFileList)
                .map(list -> Luban.with(this)
                        .load(list)
                        .ignoreBy(100)
                        .setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath()).get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        files -> uploadImage(files)
                        , e -> {
                            Log.i("TAG", "压缩失败。");
                            Toast.makeText(this, "压缩失败。", Toast.LENGTH_SHORT).show();
                        }
                ));
    }

    /**
     * Sends all files in one request, each as a "file[]" part labelled image/jpeg with its own
     * file name. Every URL in the response is added to photoList and to imageUrlBuilder followed
     * by a comma, e.g. URLs a and b give "a,b,", and submit later drops the final comma. Request
     * errors go to ErrorHandlers.
     */
    private void uploadImage(List<File> listFile) {
        Toast.makeText(this, "正在上传中...", Toast.LENGTH_SHORT).show();
        MultipartBody.Part[] imgFile = new MultipartBody.Part[listFile.size()];
        for (int i = 0; i < listFile.size(); i++) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), listFile.get(i));
            imgFile[i] = MultipartBody.Part.createFormData("file[]", listFile.get(i).getName(), fileBody);
        }
        compositeDisposable.add(Retrofits.lpyService().uploadMultiFile(imgFile)
                .map(new HttpResultFunc<>()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    for (int i = 0; i < bean.url.size(); i++) {
                        photoList.add(new ImageForm(bean.url.get(i)));
                        String str = bean.url.get(i);
                        imageUrlBuilder.append(str);
                        imageUrlBuilder.append(",");
                    }
                    // Reassigns the same list instance, then notifies the adapter so the new
                    // images are drawn.
                    itemAddPhoto.imageForms = photoList;
                    addPhotoAdapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this)));
    }


    /**
     * Each row's text and icon share this activity as click listener, which is why onClick handles
     * two ids per row. compositeDisposable and takePhoneUtils must exist before any photo or
     * submit action.
     */
    private void init() {
        compositeDisposable = new CompositeDisposable();
        takePhoneUtils = new TakePhoneUtils(this);
        sealUpTimeInfo = findViewById(R.id.tv_seal_up_time);
        sealUpTimeIcon = findViewById(R.id.iv_seal_up_time);
        sealUpTimeInfo.setOnClickListener(this);
        sealUpTimeIcon.setOnClickListener(this);

        subordinateCourInfo = findViewById(R.id.tv_subordinate_court);
        subordinateCourIcon = findViewById(R.id.iv_subordinate_court);
        subordinateCourInfo.setOnClickListener(this);
        subordinateCourIcon.setOnClickListener(this);

        subordinateJudgeInfo = findViewById(R.id.tv_subordinate_judge);
        subordinateJudgeIcon = findViewById(R.id.iv_subordinate_judge);
        subordinateJudgeInfo.setOnClickListener(this);
        subordinateJudgeIcon.setOnClickListener(this);

        limitYear = findViewById(R.id.ed_age_limit_year);
        limitMonth = findViewById(R.id.ed_age_limit_month);
        assetName = findViewById(R.id.ed_asset_name);
        performNum = findViewById(R.id.ed_perform_num);

        submitView = findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);
    }

    /**
     * Without the "modifyInfo" extra the screen stays in add mode and nothing here runs. In edit
     * mode the text fields, court and judge names and courtId are copied, but judgeId is not. An
     * assetsType of "1" selects spinner position 1, and any other value keeps the default
     * position; assetType itself is set by the spinner listener, not here.
     */
    private void modify() {
        toolbartitle = findViewById(R.id.tv_title);
        data = (SealUpListInfo) getIntent().getSerializableExtra("modifyInfo");
        if (data != null) {
            toolbartitle.setText("查封修改");
            changeId = data.id;
            assetName.setText(data.title);
            performNum.setText(data.award);
            sealUpTimeInfo.setText(data.seizureTime);
            subordinateCourInfo.setText(data.courtName);
            subordinateJudgeInfo.setText(data.judgeName);
            courtId = data.courtId;
            if (data.assetsType != null) {
                if (!data.assetsType.equals("0")) {
                    if (data.assetsType.equals("1")) {
                        spinner.setSelection(1, true);
                    }
                }
            }
            String param;
            // "2年3月" becomes "2年3年" and splits into ["2","3"]; "5年" gives ["5"]. A months-only
            // value such as "3月" becomes "年3年", leaving the year field empty and 3 in the month field.
            if (data.seizureYears != null) {
                param = data.seizureYears.replace("月", "年");
                if (data.seizureYears.contains("月") && !data.seizureYears.contains("年")) {
                    param = "年" + param;
                }
                // split drops trailing empty strings, so "2年3年" yields two parts and "年3年" yields
                // "" and "3".
                String[] split = param.split("年");
                if (split.length > 0) {
                    String s = split[0];
                    limitYear.setText(split[0]);
                    if (split.length > 1) {
                        String s1 = split[1];
                        limitMonth.setText(split[1]);
                    }
                }
            }
            // Stored URLs get a trailing comma, the same format uploadImage produces, so new
            // uploads join them and submit strips just one final comma; e.g. "a,b" becomes "a,b,"
            // in the builder and adds two ImageForms.
            if (!data.sealImg.equals("")) {
                //如果详情有图片，则用","拼接起来
                imageUrlBuilder.append(data.sealImg).append(",");

                //分割，然后重新添加到页面
                final String imgUrlParam = data.sealImg;
                String[] split = imgUrlParam.split(",");
                for (int i = 0; i < split.length; i++) {
                    photoList.add(new ImageForm(split[i]));
                }
                itemAddPhoto.imageForms = photoList;
                addPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Labels come from the assettype string array; selecting one stores its text in assetType,
     * which submit translates to a code.
     */
    private void setSpinner() {
        spinner = findViewById(R.id.spinner);
        assetTypeList = new ArrayList<>();
        assetTypeList = Arrays.asList(getResources().getStringArray(R.array.assettype));
        arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, assetTypeList);
        spinner.setAdapter(arrayAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                assetType = assetTypeList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case COURTCODE:
                if (resultCode == RESULT_OK) {
                    courtData = (LinkCourtJudge) data.getSerializableExtra("data_return");
                    subordinateCourInfo.setText(courtData.courtName);
                    courtId = courtData.id;
                }
                break;
            case JUDGECODE:
                if (resultCode == RESULT_OK) {
                    JudgeInfo judgeInfo = (JudgeInfo) data.getSerializableExtra("judge_return");
                    subordinateJudgeInfo.setText(judgeInfo.realName);
                    judgeId = judgeInfo.judgeId;
                }
                break;
            case 10001:
                // 拍照返回
                if (resultCode == RESULT_OK) {
                    final List<File> imgFileList = new ArrayList<>();
                    final File file = new File(takePhoneUtils.getCurrentPhotoPath());
                    imgFileList.add(file);
                    compressionFile(imgFileList);
                }
                break;
        }
    }

    /**
     * The built-in title is hidden because the layout's own tv_title TextView is used, which
     * modify() retitles in edit mode.
     */
    public void settingActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        String currentDate = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
        seizureTime = String.format("%d-%d-%d", year, month + 1, dayOfMonth);
        sealUpTimeInfo.setText(currentDate);
    }

    /**
     * Edit mode requires a date (picked or stored), a known asset type, asset name, amount and
     * court text; add mode also requires courtId and judgeId. The month and year fields are sent
     * as typed, even when empty. A failed check shows a Toast; a successful request finishes the
     * activity, and a failed one is shown through ErrorHandlers.
     */
    private void submit() {
        String imgUrl = "";
        if(imageUrlBuilder.length()>0){
            // 去掉末尾的","
            imgUrl = imageUrlBuilder.substring(0, imageUrlBuilder.length()-1);
        }
        final String ageLimitMon = limitMonth.getText().toString();
        final String ageLimitYar = limitYear.getText().toString();
        String assetTypeParam = "";
        // A label other than the two known ones leaves assetTypeParam empty, which makes both
        // checks below fail.
        if (assetType.equals("动产")) {
            assetTypeParam = "0";
        } else if (assetType.equals("不动产")) {
            assetTypeParam = "1";
        }
        final String assetNameParam = assetName.getText().toString();
        final String performNumParam = performNum.getText().toString();
        final String courtNameParam = subordinateCourInfo.getText().toString();
        if (data != null) {
            if(seizureTime==null){
                seizureTime = data.seizureTime;
            }
            if (seizureTime != null && !assetTypeParam.equals("") && !assetNameParam.equals("") && !performNumParam.equals("") && !courtNameParam.equals("")   ) {
                compositeDisposable.add(Retrofits.lpyService().visitSealModify(changeId, ageLimitMon, ageLimitYar, seizureTime, assetTypeParam, assetNameParam, performNumParam, courtNameParam, courtId,imgUrl,judgeId)
                        .map(new HttpResultNullFunc<>()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(val -> {
                            finish();
                        }, ErrorHandlers.displayErrorAction(this)));
            } else {
                Toast.makeText(this, "请检查信息完整性", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (seizureTime != null && !assetTypeParam.equals("") && !assetNameParam.equals("") && !performNumParam.equals("") && !courtNameParam.equals("") && courtId != null &&judgeId != null) {
                compositeDisposable.add(Retrofits.lpyService().visitSealAdd(ageLimitMon, ageLimitYar, seizureTime, assetTypeParam, assetNameParam, performNumParam, courtNameParam, courtId,imgUrl,judgeId)
                        .map(new HttpResultNullFunc<>()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(val -> {
                            finish();
                        }, ErrorHandlers.displayErrorAction(this)));
            } else {
                Toast.makeText(this, "请检查信息完整性", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_seal_up_time:
            case R.id.tv_seal_up_time:
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                        this, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
                break;
            case R.id.iv_subordinate_court:
            case R.id.tv_subordinate_court:
                Intent intentCourt = new Intent(this, SubordinateCourtActivity.class);
                startActivityForResult(intentCourt, COURTCODE);
                onclickStatus = ONCLICK;
                break;
            case R.id.iv_subordinate_judge:
            case R.id.tv_subordinate_judge:
                if (data != null && data.courtId != null && onclickStatus!=ONCLICK) {
                    Intent intentJudge = new Intent(this,SubordinateJudgeActivity.class);
                    intentJudge.putExtra("judge_info",data.courtId);
                    startActivityForResult(intentJudge,JUDGECODE);
                }else if (courtData!=null) {
                    Intent intentJudge = new Intent(this,SubordinateJudgeActivity.class);
                    intentJudge.putExtra("judge_info",courtData.id);
                    startActivityForResult(intentJudge,JUDGECODE);
                }
                else {
                    Toast.makeText(this, "请先选择法院", Toast.LENGTH_SHORT).show();
                }
                break;
                case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
