/*
 * Collects a new subject's details and submits them in one create request. Simple fields are typed
 * in. Type, area, court and judge come from option pickers, which store both a shown name and a
 * code in fields read at submit time. Court, judge and type lists are fetched from the server on
 * each tap, while area and case-type data are read from bundled JSON. Applicants come back one at
 * a time from SubjectCreateApplicantActivity. Images pass from gallery or camera through
 * compression and upload into one of two image lists, with uploadTarget remembering which one.
 * Every request shares one CompositeDisposable that onDestroy clears.
 */
package com.taldavan.serviceapp.ui.subject;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.MoreImageBean;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Applicant;
import com.taldavan.api.type.CityCourt;
import com.taldavan.api.type.Grabtype;
import com.taldavan.api.type.Judge;
import com.taldavan.form.Item.ImageForm;
import com.taldavan.form.Item.ItemContentForm;
import com.taldavan.form.OnGalleryImageSelectListener;
import com.taldavan.form.Option;
import com.taldavan.form.Province;
import com.taldavan.form.UploadImageBottomDialog;
import com.taldavan.form.viewbinder.ImageAssistFormViewBinder;
import com.taldavan.form.viewbinder.ImageDocFormViewBinder;
import com.taldavan.form.viewbinder.ItemContentFormViewBinder;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.GetJsonDataUtil;
import com.taldavan.serviceapp.util.Strings;
import com.taldavan.serviceapp.util.TakePhoneUtils;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;

import top.zibin.luban.Luban;

/**
 * Form for creating a subject (entrusted object): name, type, area and address, court and judge,
 * case number, applicants and the assist / document images. The create button sends it to
 * object_add and closes the screen with RESULT_OK.
 */
public class SubjectCreateActivity extends ToolbarActivity implements ImageAssistFormViewBinder.OnImageAssistUploadClickListener,
        ImageDocFormViewBinder.OnImageDocUploadClickListener, ItemContentFormViewBinder.OnDelItemdListener {

    /**
     * Filled by ButterKnife.bind in onCreate; they are null before that call.
     */
    @BindView(R.id.et_name)
    EditText subjectName;
    @BindView(R.id.tv_type)
    TextView subjectType;
    @BindView(R.id.tv_area)
    TextView subjectArea;
    @BindView(R.id.et_address)
    EditText subjectAddress;
    @BindView(R.id.tv_court)
    TextView subjectCourt;
    @BindView(R.id.tv_judge)
    TextView subjectJudge;
    @BindView(R.id.et_case_year)
    EditText caseYear;
    @BindView(R.id.tv_court_code)
    TextView caseCourtCode;
    @BindView(R.id.case_type)
    AutoCompleteTextView caseType;
    @BindView(R.id.et_case_code)
    EditText caseCode;
    @BindView(R.id.et_case_other)
    EditText caseOther;
    @BindView(R.id.tv_executor)
    TextView executor;
    @BindView(R.id.rv_executor)
    RecyclerView executorListView;
    @BindView(R.id.rv_assist)
    RecyclerView assistListView;
    @BindView(R.id.rv_doc)
    RecyclerView docListView;
    @BindView(R.id.rlv_create)
    RelativeLayout rlvCreate;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    private static final String TAG = SubjectCreateActivity.class.getSimpleName();
    /**
     * Request code for the applicant screen. The camera result arrives under 10001, so the two
     * cannot clash.
     */
    private static final int REQUEST_APPLICANT = 1;

    /**
     * Codes taken from picker choices and read by remoteCreate; each stays null until its picker
     * is confirmed.
     */
    private String grabtype;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String courtId;
    private String judgeId;

    /**
     * Parallel lists: cityOptions.get(p) holds province p's cities, and areaOptions.get(p).get(c)
     * holds the areas of city c in province p. A null provinceOptions means area.json has not been
     * parsed yet.
     */
    private ArrayList<Option> provinceOptions;
    private ArrayList<ArrayList<Option>> cityOptions;
    private ArrayList<ArrayList<ArrayList<Option>>> areaOptions;

    /**
     * The list sent to the server. Its indexes match executorItems, because onActivityResult
     * appends to both together.
     */
    private ArrayList<Applicant> applicantList = new ArrayList<>();
    private Items executorItems = new Items();
    private MultiTypeAdapter executorAdapter;

    /**
     * Position 0 of each image list is the add tile (an ImageForm without url); uploaded images
     * follow it.
     */
    private Items assistItems = new Items();
    private Items docItems = new Items();
    private MultiTypeAdapter assistAdapter;
    private MultiTypeAdapter docAdapter;
    /**
     * The list the next uploaded images go to: assistItems or docItems.
     */
    private Items uploadTarget;

    /**
     * Remembers the path of the last camera photo so onActivityResult can pick it up.
     */
    private TakePhoneUtils takePhoneUtils;
    private CompositeDisposable compositeDisposable;

    @Override
    protected int layoutRes() {
        return R.layout.activity_subject_create;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound field is used below.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_subject_create);
        compositeDisposable = new CompositeDisposable();
        takePhoneUtils = new TakePhoneUtils(this);

        executorAdapter = new MultiTypeAdapter(executorItems);
        executorAdapter.register(ItemContentForm.class, new ItemContentFormViewBinder(this, this));
        executorListView.setAdapter(executorAdapter);

        // The add tile goes in before the adapter is created, so position 0 holds it from the
        // first layout.
        assistItems.add(new ImageForm());
        assistAdapter = new MultiTypeAdapter(assistItems);
        assistAdapter.register(ImageForm.class, new ImageAssistFormViewBinder(this));
        assistListView.setAdapter(assistAdapter);

        docItems.add(new ImageForm());
        docAdapter = new MultiTypeAdapter(docItems);
        docAdapter.register(ImageForm.class, new ImageDocFormViewBinder(this));
        docListView.setAdapter(docAdapter);

        initCaseType();

        // Each tap on type, court or judge starts a new request, so the options are never cached.
        subjectType.setOnClickListener(v -> remoteGrabtype());
        subjectArea.setOnClickListener(v -> showAreaPicker());
        subjectCourt.setOnClickListener(v -> remoteCityCourt());
        subjectJudge.setOnClickListener(v -> remoteJudge());
        // The result comes back in onActivityResult under REQUEST_APPLICANT.
        executor.setOnClickListener(v ->
                startActivityForResult(new Intent(this, SubjectCreateApplicantActivity.class), REQUEST_APPLICANT));
        rlvCreate.setOnClickListener(v -> remoteCreate());
    }

    /**
     * Hides the soft keyboard so it does not cover a picker.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses rl_root's window token, which is the window of this whole screen.
        imm.hideSoftInputFromWindow(rl_root.getWindowToken(), 0);
    }

    /**
     * Case-type suggestions from casetype.json, one string per array element.
     */
    private void initCaseType() {
        ArrayList<String> caseTypes = new ArrayList<>();
        // If parsing fails partway, the strings read before the error are kept and the adapter is
        // still set, possibly with no entries.
        String json = new GetJsonDataUtil().getJson(this, "casetype.json");
        try {
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                caseTypes.add(arr.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        caseType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, caseTypes));
    }

    private void remoteGrabtype() {
        hideKeyboard();
        compositeDisposable.add(Retrofits.lpyService().subjectGrabtype()
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<Grabtype> grabtypes) -> {
                    ArrayList<Option> options = new ArrayList<>();
                    for (Grabtype type : grabtypes) {
                        options.add(new Option(type.name, type.type));
                    }
                    OptionsPickerView picker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                        subjectType.setText(options.get(options1).name);
                        grabtype = options.get(options1).value;
                    }).setTitleText(getString(R.string.subject_type)).build();
                    picker.setPicker(options);
                    picker.show();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    /**
     * Province / city / district from area.json, built on the first use.
     */
    private void showAreaPicker() {
        hideKeyboard();
        // Parses area.json only on the first tap. If parsing throws midway, the partial lists are
        // kept, and later taps do not retry because provinceOptions is no longer null.
        if (provinceOptions == null) {
            provinceOptions = new ArrayList<>();
            cityOptions = new ArrayList<>();
            areaOptions = new ArrayList<>();
            String json = new GetJsonDataUtil().getJson(this, "area.json");
            try {
                JSONArray data = new JSONArray(json);
                Gson gson = new Gson();
                for (int i = 0; i < data.length(); i++) {
                    Province province = gson.fromJson(data.optJSONObject(i).toString(), Province.class);
                    provinceOptions.add(new Option(province.name, province.code));
                    ArrayList<Option> cities = new ArrayList<>();
                    ArrayList<ArrayList<Option>> cityAreas = new ArrayList<>();
                    for (Province.CityBean city : province.city) {
                        cities.add(new Option(city.name, city.code));
                        ArrayList<Option> areas = new ArrayList<>();
                        for (Province.AreaBean area : city.area) {
                            areas.add(new Option(area.name, area.code));
                        }
                        cityAreas.add(areas);
                    }
                    cityOptions.add(cities);
                    areaOptions.add(cityAreas);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // options1 and options2 index the province and city lists. When a city has no areas,
        // areaCode is reset to null and the label stops at the city; for example, province 0 and
        // city 2 with an empty area list give the label "P C" and a null areaCode.
        OptionsPickerView picker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            Option province = provinceOptions.get(options1);
            Option city = cityOptions.get(options1).get(options2);
            provinceCode = province.value;
            cityCode = city.value;
            String text = province.name + " " + city.name;
            ArrayList<Option> areas = areaOptions.get(options1).get(options2);
            if (areas.size() > 0) {
                areaCode = areas.get(options3).value;
                text += " " + areas.get(options3).name;
            } else {
                areaCode = null;
            }
            subjectArea.setText(text);
        }).setTitleText(getString(R.string.subject_area)).build();
        picker.setPicker(provinceOptions, cityOptions, areaOptions);
        picker.show();
    }

    /**
     * Courts grouped by province. Choosing one fills the court, its case-number code, and clears
     * the judge, who belongs to the court.
     */
    private void remoteCityCourt() {
        hideKeyboard();
        compositeDisposable.add(Retrofits.lpyService().cityCourtList()
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<CityCourt> cityCourts) -> {
                    ArrayList<Option> provinces = new ArrayList<>();
                    ArrayList<ArrayList<Option>> courts = new ArrayList<>();
                    // A null court list becomes an empty one, so courts stays index-aligned with
                    // provinces and cityCourts.
                    for (CityCourt cityCourt : cityCourts) {
                        provinces.add(new Option(cityCourt.provinceName, cityCourt.provinceCode));
                        ArrayList<Option> list = new ArrayList<>();
                        if (cityCourt.court != null) {
                            for (CityCourt.Court court : cityCourt.court) {
                                list.add(new Option(court.name, court.id));
                            }
                        }
                        courts.add(list);
                    }
                    OptionsPickerView picker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                        // A province with no courts closes the picker without changing anything.
                        if (courts.get(options1).size() == 0) {
                            return;
                        }
                        CityCourt.Court court = cityCourts.get(options1).court.get(options2);
                        subjectCourt.setText(court.name);
                        caseCourtCode.setText(court.code);
                        // The judge is cleared only when a different court is chosen; picking the
                        // same court again keeps the judge. On the first choice courtId is null,
                        // so the test is true.
                        if (!court.id.equals(courtId)) {
                            judgeId = null;
                            subjectJudge.setText("");
                        }
                        courtId = court.id;
                    }).setTitleText(getString(R.string.subject_court)).build();
                    picker.setPicker(provinces, courts);
                    picker.show();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    private void remoteJudge() {
        hideKeyboard();
        // Judges are fetched per court, so a court must be chosen first.
        if (Strings.isEmptyOrNull(courtId)) {
            Toast.makeText(this, "请先选择所属法院", Toast.LENGTH_SHORT).show();
            return;
        }
        compositeDisposable.add(Retrofits.lpyService().courtJudgeList(courtId)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<Judge> judges) -> {
                    ArrayList<Option> options = new ArrayList<>();
                    for (Judge judge : judges) {
                        options.add(new Option(judge.name, judge.id));
                    }
                    OptionsPickerView picker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                        subjectJudge.setText(options.get(options1).name);
                        judgeId = options.get(options1).value;
                    }).setTitleText(getString(R.string.subject_judge)).build();
                    picker.setPicker(options);
                    picker.show();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    public void imageAssistUpload(int position) {
        // The tapped position is not used; only which list gets the new images matters.
        chooseImage(assistItems);
    }

    @Override
    public void imageDocUpload(int position) {
        chooseImage(docItems);
    }

    /**
     * Opens the gallery sheet (or the camera from it) once camera and storage are granted.
     */
    private void chooseImage(Items target) {
        // Set before the permission prompt. remoteUploadImage reads it only after compression
        // ends, so a later chooseImage call in between redirects the pending images.
        uploadTarget = target;
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(permissions -> new UploadImageBottomDialog(this, new OnGalleryImageSelectListener() {
                    @Override
                    public void onTakePhoto() {
                        // The photo comes back in onActivityResult with request code 10001.
                        takePhoneUtils.camera(SubjectCreateActivity.this);
                    }

                    @Override
                    public void galleryImageSelectedList(List<File> selectedFiles) {
                        compressionFile(selectedFiles);
                    }
                }).show())
                .start();
    }

    private void compressionFile(List<File> files) {
        // Luban runs on the io scheduler and writes into the app's external pictures directory.
        // Files under the ignoreBy threshold of 100 KB are passed through uncompressed. The
        // results go to remoteUploadImage on the main thread, and a failure only logs and shows a
        // toast.
        compositeDisposable.add(Flowable.just(files)
                .map(list -> Luban.with(SubjectCreateActivity.this)
                        .load(list)
                        .ignoreBy(100)
                        .setTargetDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::remoteUploadImage, throwable -> {
                    Log.i(TAG, "压缩失败。" + throwable.getMessage());
                    Toast.makeText(this, "图片压缩失败", Toast.LENGTH_SHORT).show();
                }));
    }

    private void remoteUploadImage(List<File> files) {
        // Captured now, so a change to uploadTarget during the upload does not move these images
        // to the other list.
        Items target = uploadTarget;
        // One part per file, all under the form field "file[]" with media type image/jpeg.
        MultipartBody.Part[] parts = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), files.get(i));
            parts[i] = MultipartBody.Part.createFormData("file[]", files.get(i).getName(), requestBody);
        }
        compositeDisposable.add(Retrofits.lpyService().uploadImage(parts)
                .map(new HttpResultFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((MoreImageBean moreImageBean) -> {
                    // New URLs are appended after the add tile. Both adapters are refreshed
                    // because this code does not track which list target is.
                    for (String url : moreImageBean.url) {
                        target.add(new ImageForm(url));
                    }
                    assistAdapter.notifyDataSetChanged();
                    docAdapter.notifyDataSetChanged();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    /**
     * The uploaded images of one list, without the add tile at position 0.
     */
    private ArrayList<ImageForm> uploadedImages(Items items) {
        ArrayList<ImageForm> images = new ArrayList<>();
        // Starts at 1 to skip the add tile. Every later entry was added as an ImageForm, so the
        // cast holds.
        for (int i = 1; i < items.size(); i++) {
            images.add((ImageForm) items.get(i));
        }
        return images;
    }

    @Override
    public void OnDelItemdListener(int position) {
        // position indexes applicantList, which matches the row order in executorItems.
        applicantList.remove(position);
    }

    private void remoteCreate() {
        // The checks run in this order: title, type, area (province only), then court. The first
        // one that is missing shows its toast and stops. City, area, judge, address and the case
        // fields may be null or empty.
        String title = subjectName.getText().toString();
        if (Strings.isEmptyOrNull(title)) {
            Toast.makeText(this, "请输入标的物名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Strings.isEmptyOrNull(grabtype)) {
            Toast.makeText(this, "请选择标的物类型", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Strings.isEmptyOrNull(provinceCode)) {
            Toast.makeText(this, "请选择所在区域", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Strings.isEmptyOrNull(courtId)) {
            Toast.makeText(this, "请选择所属法院", Toast.LENGTH_SHORT).show();
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("object_title", title);
        params.put("grabtype", grabtype);
        params.put("province_code", provinceCode);
        params.put("city_code", cityCode);
        params.put("area_code", areaCode);
        params.put("object_address", subjectAddress.getText().toString());
        params.put("court_id", courtId);
        params.put("judge_id", judgeId);
        params.put("case_year", caseYear.getText().toString());
        params.put("court_code", caseCourtCode.getText().toString());
        params.put("case_type", caseType.getText().toString());
        params.put("case_code", caseCode.getText().toString());
        params.put("other_info", caseOther.getText().toString());
        // Applicants and images are put in as Java lists; the service serializes them together
        // with the other values.
        params.put("applicant_array", applicantList);
        params.put("assist", uploadedImages(assistItems));
        params.put("doc", uploadedImages(docItems));

        compositeDisposable.add(Retrofits.lpyService().subjectCreate(params)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    Toast.makeText(this, "创建成功", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the caller that a subject was created.
                    setResult(RESULT_OK);
                    finish();
                }, ErrorHandlers.displayErrorAction(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result from either request is ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_APPLICANT && data != null) {
            // The applicant screen returns one Parcelable under "applicant". Each result appends
            // one row to both lists.
            Applicant applicant = data.getParcelableExtra("applicant");
            applicantList.add(applicant);
            // The applicant's value is the type's label, shown in the row.
            executorItems.add(new ItemContentForm(applicant.name, applicant.contact, applicant.value));
            executorAdapter.notifyDataSetChanged();
        } else if (requestCode == 10001) {
            List<File> files = new ArrayList<>();
            files.add(new File(takePhoneUtils.getCurrentPhotoPath()));
            compressionFile(files);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes every pending fetch, compression and upload, so none can call back into a
        // destroyed activity.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
