/*
 * Shows a customer's details passed in the launching intent and edits a demand record for them:
 * client identity, subject type and sub-type, intended region, area and price ranges, and a note.
 * onCreate first fills the type lists from the tagtype.json asset and the region tree from
 * area.json, then, if the customer carries a demand id, fetches that demand and copies its values
 * into the form. It also moves the saved picker positions to match those values on background
 * threads. The pickers read and write shared fields: the region codes, second_class/son_class,
 * kehu and the index fields. commitClick validates those fields and the text inputs and posts them
 * through Retrofit with RxJava.
 */
package com.taldavan.serviceapp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Customer;
import com.taldavan.api.type.Demandinfobean;
import com.taldavan.form.Option;
import com.taldavan.form.Province;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.GetObjectBean;
import com.taldavan.serviceapp.entity.ProvinceBean;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.util.GetJsonDataUtil;
import com.taldavan.serviceapp.util.PrefUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BackFillInfoActivityNew extends ToolbarActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_phonenumber)
    TextView tvPhonenumber;
    @BindView(R.id.tv_idcard_number)
    TextView tvIdcardNumber;
    @BindView(R.id.tv_title_shengfenzhanhao)
    TextView tvTitleShengfenzhanhao;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private Unbinder bind;
    /**
     * Demand id from the passed customer; an empty value means there is no existing demand to
     * load, and it is sent as-is on submit.
     */
    private String cudemandId = "";
    private String objectId;
    /**
     * areacode starts null while areacode_copy starts empty; the same split holds for the city and
     * province pairs below. The plain fields are what commitClick sends and areashow overwrites.
     * The _copy fields keep the loaded server values and are read only to find the region picker's
     * starting position.
     */
    private String areacode,areacode_copy="";
    private String code_city,code_city_copy="";
    private String code_prive,code_prive_copy="";
    private String areaCode;
    private String cityCode;
    private String provinceCode;
    private String plan_id="";
    private Customer customer;
    private CompositeDisposable compositeDisposable;
    private Disposable disposable;
    /**
     * 0 leaves the form editable with a submit button; 1 disables every input and hides submit.
     * Any other value leaves the layout's defaults.
     */
    private int time_type=0;

    @Override
    protected int layoutRes() {
        return R.layout.activity_infomactionset_create;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_back_fill_info);
        unbinder = ButterKnife.bind(this);
        // objectId and plan_id come from shared preferences rather than the intent and are only
        // forwarded in the submit call.
        objectId= PrefUtils.getString(this,"object_id");
        customer= (Customer) getIntent().getSerializableExtra("backFillInfo");
        plan_id= PrefUtils.getString(this,"plan_id");
        time_type = customer.time_type;
        if(customer!=null){
            tvPhonenumber.setText(customer.phone + "");
            if(TextUtils.isEmpty(customer.idCard)){
                tvTitleShengfenzhanhao.setVisibility(View.GONE);
                tvIdcardNumber.setVisibility(View.GONE);
                tvIdcardNumber.setText("暂无");
            }else {
                tvIdcardNumber.setText(customer.idCard + "");
                tvIdcardNumber.setVisibility(View.VISIBLE);
                tvTitleShengfenzhanhao.setVisibility(View.VISIBLE);
            }
            // Must be set before initSubjectArea runs below, because that method checks cudemandId
            // to decide whether to preset the region picker from the customer's own codes.
            cudemandId = customer.demandId;
            Log.i("customer_id",customer.id);
            if(!TextUtils.isEmpty(customer.name)){
                tvName.setText(customer.name);
            }
        }
        // Order matters: options1Items must be filled before GetOldShowDate's response looks up
        // the subject type in it. The region lists must exist before either position search walks
        // them.
        getOptionData();
        initSubjectJudge();
        initSubjectArea();
        if(!TextUtils.isEmpty(cudemandId)){
            GetOldShowDate();
        }

        // Only the enabled state of the inputs changes here; values filled later by GetOldShowDate
        // still appear in read-only mode.
        if(time_type==0){
            tvCommit.setVisibility(View.VISIBLE);
            tvKehu.setEnabled(true);
            tvType.setEnabled(true);
            tvArea.setEnabled(true);
            etMeasure.setEnabled(true);
            etMeasureMax.setEnabled(true);
            etMinPrice.setEnabled(true);
            etMaxPrice.setEnabled(true);
            etTodayLog.setEnabled(true);
        }else if(time_type==1){
            tvCommit.setVisibility(View.GONE);
            tvKehu.setEnabled(false);
            tvType.setEnabled(false);
            tvArea.setEnabled(false);
            etMeasure.setEnabled(false);
            etMeasureMax.setEnabled(false);
            etMinPrice.setEnabled(false);
            etMaxPrice.setEnabled(false);
            etTodayLog.setEnabled(false);
        }
    }
    /**
     * List position i maps to kehu = i + 1 when picked. GetOldShowDate maps a stored identity n
     * back to position n - 1, so identity "3" selects the third label. The order of these five
     * entries is therefore part of the data format.
     */
    private void initSubjectJudge() {
        judgeOptions = new ArrayList<>();
        judgeOptions.add("个人刚需");
        judgeOptions.add("个人投资");
        judgeOptions.add("机构主体投资");
        judgeOptions.add("房产中介");
        judgeOptions.add("辅助机构同行");
    }
    /**
     * Views are unbound and the latest request disposed so a late response cannot write into
     * released views. Only the last assigned disposable is held, because each request overwrites
     * the field.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if(disposable!=null){
            disposable.dispose();
        }
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
    }

    /**
     * Loads the saved demand, unwraps it with HttpResultFunc, and switches to the main thread
     * before touching views. Network or server errors go to ErrorHandlers.displayErrorAction
     * instead of the form.
     */
    private void GetOldShowDate() {
        disposable = Retrofits.lpyService().demandinfo(cudemandId)
                .map(new HttpResultFunc<Demandinfobean>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(demandinfobean -> {
                    String auctionId = demandinfobean.auctionId;
                    if(!TextUtils.isEmpty(demandinfobean.identity)){
                        // The stored identity is a 1-based number, so it can be used directly as
                        // kehu; selectkehu keeps the 0-based position used to preset the picker.
                        kehu=Integer.parseInt(demandinfobean.identity);
                        selectkehu=kehu-1;
                        tvKehu.setText(judgeOptions.get(selectkehu));
                    }
                    second_class = demandinfobean.secondClass;
                    son_class = demandinfobean.sonClass;
                    String type="";
                    // The server's secondClass is matched against each type entry's description,
                    // not its display name. With no match, the label falls back to an empty type
                    // and select_tag_flag_one keeps its earlier value.
                    for(int i=0;i<options1Items.size();i++){
                        if(options1Items.get(i).getDescription().equals(second_class)){
                            select_tag_flag_one=i;
                            type=options1Items.get(i).getName();
                            break;
                        }
                    }
                    if(!TextUtils.isEmpty(son_class)){
                        tvType.setText(type+"/"+son_class);
                    }else {
                        tvType.setText(type+"");
                    }
                    // Both the working codes and their copies take the server values: the working
                    // ones let an unchanged form pass commitClick's area check, and the copies
                    // feed the position search.
                    areacode = demandinfobean.itemCounty;
                    code_city = demandinfobean.itemCity;
                    code_prive = demandinfobean.itemProvince;
                    areacode_copy=demandinfobean.itemCounty;
                    code_city_copy = demandinfobean.itemCity;
                    code_prive_copy = demandinfobean.itemProvince;
                    String province="";
                    String city="";
                    String caounty="";
                    if(!TextUtils.isEmpty(demandinfobean.province)){
                        province=demandinfobean.province;
                    }
                    if(!TextUtils.isEmpty(demandinfobean.city)){
                        city=demandinfobean.city;
                    }
                    if(!TextUtils.isEmpty(demandinfobean.county)){
                        caounty=demandinfobean.county;
                    }
                    // When province and city names are equal the province is dropped, so a pair
                    // like "X", "X" with county "Y" displays "X Y" instead of "X X Y".
                    if(province.equals(city)){
                        tvArea.setText(city + " " + caounty );
                    }else {
                        tvArea.setText(province + " "+city + " " + caounty );
                    }
                    etMeasure.setText(demandinfobean.minArea);
                    etMeasureMax.setText(demandinfobean.maxArea);
                    etMinPrice.setText(demandinfobean.minPrice);
                    etMaxPrice.setText(demandinfobean.maxPrice);
                    etTodayLog.setText(demandinfobean.descInfo);
                    // Both calls only set picker start indices, on separate threads, so the
                    // pickers open at the loaded values the next time they are shown.
                    getFlage();
                    getflagprovercity();
                }, ErrorHandlers.displayErrorAction(this));
    }

    private Unbinder unbinder;
    private int kehu=-1;
    private int selectkehu=0;
    /**
     * ll_bottom and tv_zifenlei are bound here but have no case in the switch, so tapping them
     * does nothing.
     */
    @OnClick({R.id.tv_kehu, R.id.tv_type, R.id.tv_commit, R.id.ll_bottom, R.id.tv_zifenlei, R.id.tv_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kehu:
                kehushow();
                break;
            case R.id.tv_type:
                initOptionPicker();
                break;
            case R.id.tv_area:
                areashow();
                break;
            case R.id.tv_commit:
                commitClick();
                break;
        }
    }

    /**
     * Checks run in a fixed order and the first failure shows one toast and returns, so nothing is
     * sent until every check passes. Identity is checked first, then type, region, the four
     * non-empty texts, and finally the numeric ranges.
     */
    public void commitClick(){
        if(kehu==-1){
            Toast.makeText(this, "请选择客户身份", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(second_class)) {
            Toast.makeText(this, "请选择标的类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the province code is checked because areashow sets code_prive on every region pick,
        // even when the city has no districts.
        if (TextUtils.isEmpty(code_prive)) {
            Toast.makeText(this, "请选择意向区域", Toast.LENGTH_SHORT).show();
            return;
        }
        //面积
        String minArea = etMeasure.getText().toString().trim();
        if (TextUtils.isEmpty(minArea)) {
            Toast.makeText(this, "请输入最小面积", Toast.LENGTH_SHORT).show();
            return;
        }
        String maxArea = etMeasureMax.getText().toString().trim();
        if (TextUtils.isEmpty(maxArea)) {
            Toast.makeText(this, "请输入最大面积", Toast.LENGTH_SHORT).show();
            return;
        }
        String minPrice = etMinPrice.getText().toString().trim();
        if (TextUtils.isEmpty(minPrice)) {
            Toast.makeText(this, "请输入最小价格", Toast.LENGTH_SHORT).show();
            return;
        }
        String maxPrice = etMaxPrice.getText().toString().trim();
        if (TextUtils.isEmpty(maxPrice)) {
            Toast.makeText(this, "请输入最大价格", Toast.LENGTH_SHORT).show();
            return;
        }
        // Prices are parsed only for validation; the request below still sends the trimmed
        // strings. With "200" and "150" both are positive and min exceeds max, so the order toast
        // shows. With "0" and "100" the first test fails and the min-price toast shows.
        float minm_price;
        float maxm_price;
        try {
            minm_price= Float.valueOf(etMinPrice.getText().toString().trim());
            maxm_price=Float.valueOf(etMaxPrice.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入正确的价格", Toast.LENGTH_SHORT).show();
            return;
        }
        if(minm_price>0&&maxm_price>0){
            if(minm_price>maxm_price){
                Toast.makeText(this, "最小价格不能大于最大价格", Toast.LENGTH_SHORT).show();
                return;
            }
        }else if(minm_price<=0){
            Toast.makeText(this, "请输入大于0的最小价格", Toast.LENGTH_SHORT).show();
            return;
        }else if(maxm_price<=0){
            Toast.makeText(this, "请输入大于0的最大价格", Toast.LENGTH_SHORT).show();
            return;
        }
        // Area gets the same two-step check as price: a parse failure or a non-positive bound
        // stops submission before the ordering test.
        float minm;
        float maxm;
        try {
            minm= Float.valueOf(etMeasure.getText().toString().trim());
            maxm=Float.valueOf(etMeasureMax.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入正确的面积", Toast.LENGTH_SHORT).show();
            return;
        }
        if(minm>0&&maxm>0){
            if(minm>maxm){
                Toast.makeText(this, "最小面积不能大于最大面积", Toast.LENGTH_SHORT).show();
                return;
            }
        }else if(minm<=0){
            Toast.makeText(this, "请输入大于0的最小面积", Toast.LENGTH_SHORT).show();
            return;
        }else if(maxm<=0){
            Toast.makeText(this, "请输入大于0的最大面积", Toast.LENGTH_SHORT).show();
            return;
        }
        // The note is optional and not trimmed, unlike the numeric fields.
        String todayLog = etTodayLog.getText().toString();
        // Submits the working region codes and both classes, plus the customer's name, auction id
        // and full phone from the intent object. HttpResultNullFunc handles a result without
        // payload; on success the screen closes.
        disposable = Retrofits.lpyService().visitDemandAddNew(cudemandId,objectId,customer.name,customer.auction_id,kehu,customer.phone_num_all, code_prive,
                code_city, areacode, second_class,
                son_class, "4", minPrice, maxPrice, minArea, maxArea,todayLog+"",plan_id)
                .map(new HttpResultNullFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(optional -> {
                    Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }, ErrorHandlers.displayErrorAction(this));
    }
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_zifenlei)
    TextView tvZifenlei;
    @BindView(R.id.et_measure)
    EditText etMeasure;
    @BindView(R.id.tv_kehu)
    TextView tvKehu;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_area)
    TextView tvArea;

    @BindView(R.id.et_min_price)
    EditText etMinPrice;
    @BindView(R.id.et_measure_max)
    EditText etMeasureMax;
    @BindView(R.id.et_max_price)
    EditText etMaxPrice;
    @BindView(R.id.et_today_log)
    EditText etTodayLog;

    private OptionsPickerView pvOptions;
    /**
     * Starts empty so commitClick and the label code can treat "no sub-type" as an empty string.
     */
    String son_class = "";
    private OptionsPickerView subjectTypePicker;
    private OptionsPickerView subjectCourtPicker;
    private OptionsPickerView subjectCourtCodePicker;
    private OptionsPickerView subjectJudgePicker;
    private ArrayList<String> judgeOptions;
    private OptionsPickerView subjectAreaPicker;
    /**
     * Start positions for the two columns of the type picker, written by the picker callback,
     * GetOldShowDate and getFlage.
     */
    private int select_tag_flag_one=0;
    private int select_tag_flag_two=0;
    private ArrayList<String> options2Items_05;
    private String second_class;
    /**
     * options1Items and options2Items are parallel: position j of the second list holds the
     * sub-types of type j, possibly an empty list.
     */
    private ArrayList<ProvinceBean> options1Items=new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items=new ArrayList<>();
    private ArrayList<ArrayList<GetObjectBean>> options3Items=new ArrayList<>();
    /**
     * A new picker is built on every tap and opened at the last saved positions, so a reopened
     * picker shows the previous choice.
     */
    private void initOptionPicker() {
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String type = options1Items.get(options1).getName();
                select_tag_flag_one=options1;
                select_tag_flag_two=options2;
                second_class=options1Items.get(options1).getDescription();
                // For the first three top-level positions the sub-type comes from the second
                // column. Any later position clears son_class and resets the second index to 0, so
                // the next opening starts at the top.
                if(options1<=2){
                    son_class= options2Items.get(options1).get(options2);
                }else {
                    son_class="";
                    select_tag_flag_two=0;
                }
                if(!TextUtils.isEmpty(son_class)){
                    tvType.setText(type+"/"+son_class);
                }else {
                    tvType.setText(type+"");
                }
            }
        }).setSelectOptions(select_tag_flag_one,select_tag_flag_two)
                .setTitleText("标的类型").setContentTextSize(20).isRestoreItem(true).isCenterLabel(false)
                .setLabels("", "", "").setOutSideColor(0x00000000)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options) {
                    }
                }).build();
        // Two columns only: the types and their sub-type lists, aligned by index.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }


    /**
     * Reads the tagtype.json asset, parses it with Gson, and adds one ProvinceBean per entry,
     * storing its index, name, type and abbreviation. Each entry also gets a sub-type list chosen
     * by its name; the others get an empty list so both lists stay the same length. It runs once
     * from onCreate, and a second call would append duplicates.
     */
    private void getOptionData() {
        //选项1
        // 选项2
        String JsonData = new GetJsonDataUtil().getJson(this, "tagtype.json");
        List<GetObjectBean.DataBean> data = new Gson().fromJson(JsonData, GetObjectBean.class).getData();
        for (int j=0;j<data.size();j++) {
            options1Items.add(new ProvinceBean(j,data.get(j).getName(),data.get(j).getType(),data.get(j).getAbbr()));
            options2Items_05=new ArrayList<>();
            if (data.get(j).getName().equals("住宅用房")){
                options2Items_05.add("普通住宅");
                options2Items_05.add("别墅/排屋");
                options2Items_05.add("四合院");
            }else if(data.get(j).getName().equals("商业用房")){
                options2Items_05.add("商业综合体");
                options2Items_05.add("社区底商");
                options2Items_05.add("写字楼底商");
                options2Items_05.add("办公写字楼");
                options2Items_05.add("公寓");
            }
            options2Items.add(options2Items_05);
        }

    }

    private String subjectProvinceValue;
    private String subjectCityValue;
    private String subjectAreaValue;

    ArrayList<ArrayList<ArrayList<Option>>> areaOptions;
    ArrayList<ArrayList<Option>> cityOptions;
    ArrayList<Province> provinces;
    ArrayList<Option> provinceOptions;

    /**
     * Parses area.json into provinces, then builds three parallel lists for the picker. Entry i of
     * provinceOptions is a province, entry i of cityOptions holds its cities, and
     * areaOptions[i][j] holds the districts of city j. Each Option carries a display name and a
     * code value.
     */
    private void initSubjectArea() {
        cityOptions = new ArrayList<>();
        areaOptions = new ArrayList<>();
        String JsonData = new GetJsonDataUtil().getJson(this, "area.json");
        provinces=new ArrayList<>();
        provinceOptions=new ArrayList<>();
        try {
            JSONArray data = new JSONArray(JsonData);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                Province provinceEntity=gson.fromJson(data.optJSONObject(i).toString(), Province.class);
                provinces.add(provinceEntity);
                provinceOptions.add(new Option(provinceEntity.name,provinceEntity.code));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < provinces.size(); i++) {
            ArrayList<Option> level1 = new ArrayList<Option>();
            ArrayList<ArrayList<Option>> level2 = new ArrayList<ArrayList<Option>>();
            for (int j = 0; j < provinces.get(i).city.size(); j++) {
                String level1name = provinces.get(i).city.get(j).name;
                String level1code=provinces.get(i).city.get(j).code;
                level1.add(new Option(level1name,level1code));
                ArrayList<Option> level2name_level = new ArrayList<Option>();
                for (int k = 0; k < provinces.get(i).city.get(j).area.size(); k++) {
                    String level2name = provinces.get(i).city.get(j).area.get(k).name;
                    String level2code = provinces.get(i).city.get(j).area.get(k).code;
                    level2name_level.add(new Option(level2name,level2code));
                }
                level2.add(level2name_level);
            }
            cityOptions.add(level1);
            areaOptions.add(level2);
        }
        // With no saved demand, the region picker's start position comes from the customer's own
        // codes. No region code is set here, so commitClick still asks for a region until the user
        // picks one.
        if(TextUtils.isEmpty(cudemandId)){
            getflagprovercitytwo(customer.codeInfo.provinceCode,customer.codeInfo.cityCode,customer.codeInfo.areaCode);
        }
    }

    /**
     * Region picker start positions, read by areashow and written by the picker callback and the
     * two background position searches.
     */
    int area_one=0;
    int area_two=0;
    int area_three=0;
    public void areashow() {
        subjectAreaPicker = new OptionsPickerBuilder(this, (option1, option2, option3, view) -> {
            String province = provinceOptions.get(option1).name;
            String city = cityOptions.get(option1).get(option2).name;
            subjectProvinceValue = provinceOptions.get(option1).value;
            subjectCityValue = cityOptions.get(option1).get(option2).value;
            area_one=option1;
            area_two=option2;
            area_three=option3;
            // Cities without districts have an empty third list, so option3 is only read when that
            // list has entries.
            if (!areaOptions.get(option1).get(option2).isEmpty()) {
                String county = areaOptions.get(option1).get(option2).get(option3).name;
                areacode=areaOptions.get(option1).get(option2).get(option3).value;
                subjectAreaValue = areaOptions.get(option1).get(option2).get(option3).value;
                tvArea.setText(province + " "+city + " " + county);
            } else {
                // Chained assignment: the city and district values both become the province code
                // in the no-district case.
                subjectAreaValue =subjectCityValue=subjectProvinceValue;
                tvArea.setText(province + " "+city);
                areacode="";
            }
            code_prive= provinceOptions.get(option1).value;
            code_city = cityOptions.get(option1).get(option2).value;
            // Without a district the codes shift down one level. For province P and city C,
            // code_prive = P, code_city = P and areacode = C. getflagprovercity's first branch
            // likewise reads a city position from areacode_copy, matching this layout.
            if(TextUtils.isEmpty(areacode)){
                areacode = code_city;
                code_city = code_prive;
            }

            Log.i("tagssd",code_prive+ "----" +code_city+"---"+areacode);
        }).build();
        subjectAreaPicker.setSelectOptions(area_one,area_two,area_three);
        subjectAreaPicker.setPicker(provinceOptions,cityOptions,areaOptions);
        subjectAreaPicker.show();
    }
    /**
     * Single-column picker over judgeOptions, opened at the last chosen position.
     */
    private void kehushow() {
        subjectJudgePicker = new OptionsPickerBuilder(this, (options1, options2, options3, view) -> {
            // Stored 1-based, so the initial -1 still means nothing chosen when commitClick checks
            // it.
            kehu=options1+1;
            selectkehu=options1;
            tvKehu.setText(judgeOptions.get(options1));
        }).build();
        subjectJudgePicker.setSelectOptions(selectkehu);
        subjectJudgePicker.setPicker(judgeOptions);
        subjectJudgePicker.show();
    }

    /**
     * Finds the position of the loaded sub-type within its group and stores it as the second
     * column start. Only son_class is matched, so the first column keeps the index set by
     * GetOldShowDate. The break leaves only the inner loop, so later groups are still scanned.
     */
    private void getFlage() {
        new Thread(){
            @Override
            public void run() {
                super.run();
                if(!TextUtils.isEmpty(son_class)){
                    for (int j = 0; j < options2Items.size(); j++) {
                        for (int k = 0; k < options2Items.get(j).size(); k++) {
                            ArrayList<String> objectBeans = options2Items.get(j);
                            if(son_class.equals(options2Items.get(j).get(k))){
                                select_tag_flag_two=k;
                                break;
                            }
                        }
                    }
                }
            }
        }.start();
    }


    /**
     * Uses the _copy codes, not the working ones, so it reflects the loaded demand even if the
     * user has since picked another region. Positions are found by code and written to the shared
     * index fields from a new thread. An index whose code is not found keeps its earlier value,
     * which starts at 0.
     */
    private synchronized void getflagprovercity() {
        if(areaOptions==null&&TextUtils.isEmpty(code_prive_copy)){
            return;
        }
        new Thread(){
            @Override
            public void run() {
                super.run();
                // For these four province codes only two levels are matched: areacode_copy is
                // compared with the city list and area_three is left unchanged.
                if(code_prive_copy.equals("110000")||code_prive_copy.equals("120000")||
                        code_prive_copy.equals("310000")||code_prive_copy.equals("500000")){
                    for (int z = 0; z < provinceOptions.size(); z++) {
                        String value = provinceOptions.get(z).value;
                        if(code_prive_copy.equals(provinceOptions.get(z).value)){
                            area_one=z;
                            break;
                        }
                    }
                    for (int j = 0; j < cityOptions.get(area_one).size(); j++) {
                        if(areacode_copy.equals(cityOptions.get(area_one).get(j).value)){
                            area_two=j;
                            break;
                        }
                    }
                }else {
                    // Other provinces are matched level by level. Each lookup uses the index found
                    // just before it, so a missed province leaves the city and district searches
                    // running inside the previous province's lists.
                    for (int z = 0; z < provinceOptions.size(); z++) {
                        if(code_prive_copy.equals(provinceOptions.get(z).value)){
                            area_one=z;
                            break;
                        }
                    }
                    for (int j = 0; j < cityOptions.get(area_one).size(); j++) {
                        if(TextUtils.equals(code_city_copy, cityOptions.get(area_one).get(j).value)){
                            area_two=j;
                            break;
                        }
                    }
                    for (int k = 0; k < areaOptions.get(area_one).get(area_two).size(); k++) {
                        if(TextUtils.equals(areacode_copy, areaOptions.get(area_one).get(area_two).get(k).value)){
                            area_three=k;
                            break;
                        }
                    }
                }
            }
        }.start();
    }

    /**
     * 回填地区
     */
    private synchronized void getflagprovercitytwo(String provinceCode,String cityCode,String areaCode) {
        // Same position search as getflagprovercity, but with codes passed from the customer's
        // codeInfo, used when there is no saved demand. It returns early only when areaCode is
        // null and provinceCode is empty at the same time.
        if(areaCode==null&&TextUtils.isEmpty(provinceCode)){
            return;
        }
        // The search runs off the main thread and writes only the index fields, which are read
        // when areashow next builds the picker.
        new Thread(){
            @Override
            public void run() {
                super.run();
                if(provinceCode.equals("110000")||provinceCode.equals("120000")||
                        provinceCode.equals("310000")||provinceCode.equals("500000")){
                    for (int z = 0; z < provinceOptions.size(); z++) {
                        String value = provinceOptions.get(z).value;
                        if(provinceCode.equals(provinceOptions.get(z).value)){
                            area_one=z;
                            break;
                        }
                    }
                    // Without an areaCode, this branch sets area_two to 0.
                    if(!TextUtils.isEmpty(areaCode)){
                        for (int j = 0; j < cityOptions.get(area_one).size(); j++) {
                            if(areaCode.equals(cityOptions.get(area_one).get(j).value)){
                                area_two=j;
                                break;
                            }
                        }
                    }else {
                        area_two=0;
                    }
                }else {
                    // Outside the four listed codes, cityCode and areaCode are compared with
                    // TextUtils.equals, so a null code simply finds no match and leaves that index
                    // unchanged.
                    for (int z = 0; z < provinceOptions.size(); z++) {
                        if(provinceCode.equals(provinceOptions.get(z).value)){
                            area_one=z;
                            break;
                        }
                    }
                    for (int j = 0; j < cityOptions.get(area_one).size(); j++) {
                        if(TextUtils.equals(cityCode, cityOptions.get(area_one).get(j).value)){
                            area_two=j;
                            break;
                        }
                    }
                    for (int k = 0; k < areaOptions.get(area_one).get(area_two).size(); k++) {
                        if(TextUtils.equals(areaCode, areaOptions.get(area_one).get(area_two).get(k).value)){
                            area_three=k;
                            break;
                        }
                    }
                }
            }
        }.start();
    }
}
