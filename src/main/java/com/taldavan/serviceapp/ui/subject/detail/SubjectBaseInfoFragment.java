/*
 * Shows and edits the base information of one subject as a list of form items: a three-level
 * region picker, a detailed address, case details and applicants. onCreate builds the region
 * options from an asset file, creates the four items in a fixed order and registers one view
 * binder per item class. onViewCreated loads the subject, copies its fields into those items and
 * makes the form read-only. The bottom button turns editing on and, while editing, saves the item
 * values and reloads. Applicants are edited on a separate screen, and its result is written back
 * into applicantList at a remembered position.
 */
package com.taldavan.serviceapp.ui.subject.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.base.net.Optional;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Applicant;
import com.taldavan.api.type.SubjectInfo;
import com.taldavan.form.Item.BaseItemForm;
import com.taldavan.form.Item.ItemInputForm;
import com.taldavan.form.Item.ItemOptionForm;
import com.taldavan.form.Option;
import com.taldavan.form.Province;
import com.taldavan.form.type.OptionType;
import com.taldavan.form.viewbinder.ItemInputFormViewBinder;
import com.taldavan.form.viewbinder.ItemOptionFormViewBinder;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.ItemApplicants;
import com.taldavan.serviceapp.entity.ItemCase;
import com.taldavan.serviceapp.entity.ItemContent;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.ItemApplicantsItemViewBinder;
import com.taldavan.serviceapp.multitype.ItemCaseItemViewBinder;
import com.taldavan.serviceapp.multitype.ItemContentViewBinder;
import com.taldavan.serviceapp.ui.subject.SubjectCreateApplicantActivity;
import com.taldavan.serviceapp.util.GetJsonDataUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectBaseInfoFragment extends Fragment implements ItemContentViewBinder.ApplicantItemClickListener {

  @BindView(R.id.rv_list)
  RecyclerView itemListView;
  @BindView(R.id.ll_bottom)
  LinearLayout actionBottomView;
  @BindView(R.id.button)
  Button button;

  private String subjectId;
  private Items items;
  private Unbinder unbinder;

  /**
   * Mirrors the button state: false shows the edit label and true the save label. Only
   * changeEditStatus writes it.
   */
  private Boolean editable = false;

  private MultiTypeAdapter adapter;

  private ItemOptionForm itemArea;
  private ItemInputForm itemAddress;
  private ItemApplicants itemApplicants;
  private ItemCase itemCase;

  /**
   * The applicant list sent on save. After a fetch it is the same list object as
   * itemApplicants.applicants.
   */
  private ArrayList<Applicant> applicantList;

  /**
   * Collects the fetch and save subscriptions so that onDestroy can drop them together.
   */
  private CompositeDisposable compositeDisposable;

  public static Fragment newInstance(String subject_id) {
    Fragment fragment = new SubjectBaseInfoFragment();
    Bundle bundle = new Bundle();
    bundle.putString("subject_id", subject_id);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Builds the region picker options as three parallel nested lists, indexed by province, then
   * city, then area. So optionalCity.get(p) lists the cities of province p, and
   * optionalArea.get(p).get(c) lists the areas of city c. For example, a file with one province
   * holding two cities gives an optionalProvince of size 1. optionalCity then has one inner list
   * of size 2, and optionalArea has one entry holding two area lists.
   */
  private void subjectAddressData() {
    ArrayList<ArrayList<Option>> optionalCity = new ArrayList<ArrayList<Option>>(); //该省的城市列表（第二级）
    ArrayList<ArrayList<ArrayList<Option>>> optionalArea = new ArrayList<ArrayList<ArrayList<Option>>>(); //各城市的地区列表（第三级）

    String JsonData = new GetJsonDataUtil().getJson(getContext(), "area.json");//获取assets目录下的json文件数据
    ArrayList<Province> provinceBeans = new ArrayList<>();
    ArrayList<Option> optionalProvince = new ArrayList<>();

    // Only the JSONArray constructor here declares JSONException. If it fails, no provinces are
    // parsed, the picker gets empty option lists, and the error is only printed.
    try {
      JSONArray data = new JSONArray(JsonData);
      Gson gson = new Gson();
      for (int i = 0; i < data.length(); i++) {
        JSONObject object = data.optJSONObject(i);
        Province entity = gson.fromJson(object.toString(), Province.class);
        // Provinces are kept as parsed objects because the city and area loops below read from
        // them.
        provinceBeans.add(entity);
        optionalProvince.add(new Option(entity.name, entity.code));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }


    for (int i = 0; i < provinceBeans.size(); i++) {//遍历省份
      ArrayList<Option> CityList = new ArrayList<>();//该省的城市列表（第二级）
      ArrayList<ArrayList<Option>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

      for (int c = 0; c < provinceBeans.get(i).city.size(); c++) {//遍历该省份的所有城市
        String cityName = provinceBeans.get(i).city.get(c).name;
        String cityValue = provinceBeans.get(i).city.get(c).code;
        CityList.add(new Option(cityName, cityValue));

        ArrayList<Option> optionalAreaList = new ArrayList<>();//该城市的所有地区列表
        for (int d = 0; d < provinceBeans.get(i).city.get(c).area.size(); d++) {//该城市对应地区所有数据
          String areaName = provinceBeans.get(i).city.get(c).area.get(d).name;
          String areaValue = provinceBeans.get(i).city.get(c).area.get(d).code;
          optionalAreaList.add(new Option(areaName, areaValue));
        }
        // Added even when a city has no areas, so area list indexes stay aligned with city
        // indexes.
        Province_AreaList.add(optionalAreaList);
      }
      // Both lists get exactly one entry per province, which keeps them aligned with
      // optionalProvince.
      optionalCity.add(CityList);
      optionalArea.add(Province_AreaList);
    }

    itemArea = new ItemOptionForm("所在区域", OptionType.TEXT, optionalProvince, optionalCity, optionalArea);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created before anything can add a request to it.
    compositeDisposable = new CompositeDisposable();

    // Must run before the items list is built, since only this call creates itemArea.
    subjectAddressData();

    itemCase = new ItemCase("执行案号");
    itemAddress = new ItemInputForm("详细地址");
    itemApplicants = new ItemApplicants();

    // This order is the display order. changeEditStatus walks this same list to set each form
    // item's enable flag.
    items = new Items();
    items.add(itemArea);
    items.add(itemAddress);
    items.add(itemCase);
    items.add(itemApplicants);

    adapter = new MultiTypeAdapter(items);
    // Each item class needs a registered binder, or the adapter cannot show items of that class.
    adapter.register(ItemOptionForm.class, new ItemOptionFormViewBinder(R.layout.item_spinner));
    adapter.register(ItemInputForm.class, new ItemInputFormViewBinder(R.layout.item_input));
    adapter.register(ItemApplicants.class, new ItemApplicantsItemViewBinder(this));
    adapter.register(ItemCase.class, new ItemCaseItemViewBinder());

    // subjectId must be set here, because the fetch started in onViewCreated uses it.
    getBunderArg(getArguments());
  }


  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_list, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    itemListView.setAdapter(adapter);
    actionBottomView.setVisibility(View.VISIBLE);

    // While editing, a click saves but still leaves edit mode on. Read-only returns only when the
    // save succeeds and the reload calls changeEditStatus(false). When not editing, a click just
    // switches editing on.
    button.setOnClickListener(clickedView -> {
      if (editable) {
        subjectBaseInfoSave();
      }
      changeEditStatus(true);
    });

    remoteSubjectBaseInfo();
  }

  private SubjectInfo subjectInfo;

  private void getBunderArg(Bundle bundle) {
    subjectId = bundle.getString("subject_id");
  }

  private void remoteSubjectBaseInfo() {
    // Every fetch, including the reload after a save, first puts the form back into read-only
    // mode.
    changeEditStatus(false);
    compositeDisposable.add(Retrofits.lpyService().subjectInfo(subjectId)
        .map(new HttpResultFunc<>())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((SubjectInfo info) -> {
          // Kept so that save can tell whether a fetch has completed.
          subjectInfo = info;
          itemArea.value = info.area;
          itemArea.optionValue1 = info.provinceCode;
          itemArea.optionValue2 = info.cityCode;
          itemArea.optionValue3 = info.areaCode;

          itemAddress.value = info.address;

          itemCase.year = info.caseYear;
          itemCase.court = info.courtCode;
          itemCase.casestr = info.caseType;
          itemCase.codenumber = info.caseCode;
          itemCase.content = info.content;

          // Both fields point at one list, so adds and removes on applicantList show up in the
          // applicants item.
          itemApplicants.applicants = info.applicants;
          applicantList = info.applicants;

          adapter.notifyDataSetChanged();
        }, ErrorHandlers.displayErrorAction(getContext())));
  }

  private void subjectBaseInfoSave() {
    // Nothing is sent until a fetch has succeeded, so an early click only leaves the form in edit
    // mode.
    if (subjectInfo == null) {
      return;
    }

    // Values come from the form items, not from subjectInfo, so whatever the items hold at click
    // time is what gets saved.
    HashMap<String, Object> subjectParams = new HashMap<>();
    subjectParams.put("object_id", subjectId);
    subjectParams.put("province_code", itemArea.optionValue1);
    subjectParams.put("city_code", itemArea.optionValue2);
    subjectParams.put("area_code", itemArea.optionValue3);
    subjectParams.put("object_address", itemAddress.value);
    subjectParams.put("case_year", itemCase.year);
    subjectParams.put("court_code", itemCase.court);
    subjectParams.put("case_type", itemCase.casestr);
    subjectParams.put("case_code", itemCase.codenumber);
    subjectParams.put("other_info", itemCase.content);
    subjectParams.put("applicant_array", applicantList);

    // The success callback ignores the Optional it receives. It shows a toast and reloads, which
    // also ends edit mode.
    compositeDisposable.add(Retrofits.lpyService().subjectSave(subjectParams)
        .map(new HttpResultNullFunc<>())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe((Optional result) -> {
          Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
          remoteSubjectBaseInfo();
        }, ErrorHandlers.displayErrorAction(getContext())));
  }

  private void changeEditStatus(Boolean editable) {
    button.setText(editable ? R.string.button_save : R.string.button_edit);
    this.editable = editable;

    // Items that are not BaseItemForm instances are left unchanged by the flag.
    for (int i = 0; i < items.size(); i++) {
      if (items.get(i) instanceof BaseItemForm) {
        ((BaseItemForm) items.get(i)).enable = editable;
      }
    }

    // A full rebind, so that every row picks up the new enable flag.
    adapter.notifyDataSetChanged();
  }

  /**
   * Index in applicantList where the next result from the applicant screen is written. A value
   * equal to the list size means append.
   */
  private int position;

  @Override
  public void onApplicantItemClick(ItemContent itemContent, int position) {
    // Remembers the tapped index and sends a copy of the entry as an Applicant, so the returned
    // result replaces that entry.
    this.position = position;
    Applicant applicant = new Applicant(itemContent.name, itemContent.contact, itemContent.type);
    Intent intent = new Intent(getContext(), SubjectCreateApplicantActivity.class);
    intent.putExtra("applicant", applicant);
    startActivityForResult(intent, 1);
  }

  @Override
  public void onApplicantDelClick(int position) {
    // While applicantList and itemApplicants.applicants are the same list, removing here also
    // updates the displayed item.
    applicantList.remove(position);
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onApplicantAddClick() {
    // Created lazily when the fetch returned no applicants. itemApplicants receives this list once
    // a result arrives.
    if (applicantList == null) {
      applicantList = new ArrayList<>();
    }
    // Setting position to the size makes onActivityResult append. For example, with 2 applicants
    // position becomes 2, and the returned applicant is added at index 2.
    position = applicantList.size();
    Intent intent = new Intent(getContext(), SubjectCreateApplicantActivity.class);
    startActivityForResult(intent, 1);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results are ignored, and the stored position is simply overwritten by the next
    // click.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 1) {
        Applicant applicant = data.getExtras().getParcelable("applicant");

        // A position at or past the end means add; otherwise the entry is replaced. For example,
        // an edit click on index 0 of 3 entries replaces entry 0.
        if (position >= applicantList.size()) {
          applicantList.add(applicant);
        } else {
          applicantList.set(position, applicant);
        }

        // Reassigned because applicantList may be a new list created in onApplicantAddClick.
        itemApplicants.applicants = applicantList;
        adapter.notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // clear() disposes the pending fetch and save, so their callbacks no longer touch the adapter
    // or show a toast.
    if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
      compositeDisposable.clear();
    }
  }
}
