/*
 * Collects a customer's housing demand through six choice lists and submits it to the server.
 * onCreate binds views, reads the object and city ids from preferences and builds the lists. Five
 * are fixed single-choice lists, and the area list is filled by getAreaInfo from the city's linked
 * areas. Taps come back through onItemClick, which records the chosen index per list in the
 * old*Position fields or, for areas, in oldAreaRequestPositionList. commitClick sends the request
 * only once every list has a choice, turning indices into 1-based codes and the area picks into
 * comma-joined strings via setAreaInfo.
 */
package com.taldavan.serviceapp.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.HttpResultNullFunc;
import com.taldavan.base.net.Optional;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.Customer;
import com.taldavan.api.type.LinkArea;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.entity.BackFillRadio;
import com.taldavan.serviceapp.http.ErrorHandlers;
import com.taldavan.serviceapp.multitype.BackFillRadioViewBinder;
import com.taldavan.serviceapp.util.PrefUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class BackFillInfoActivity extends ToolbarActivity implements BackFillRadioViewBinder.ItemOnclickListener {

  @BindView(R.id.rv_area_request)
  RecyclerView areaRequestView;
  @BindView(R.id.tv_area_request_title)
  TextView areaRequestTitle;
  @BindView(R.id.rv_build_area)
  RecyclerView buildAreaView;
  @BindView(R.id.tv_build_area_title)
  TextView buildAreaTitle;
  @BindView(R.id.tv_commit)
  TextView commitView;
  @BindView(R.id.tv_name)
  TextView nameView;
  @BindView(R.id.tv_id_card)
  TextView idCardView;
  @BindView(R.id.tv_tel)
  TextView telView;
  @BindView(R.id.tv_price_title)
  TextView priceTitle;
  @BindView(R.id.rv_price)
  RecyclerView priceView;
  @BindView(R.id.tv_house_age_title)
  TextView houseAgeTitle;
  @BindView(R.id.rv_house_age)
  RecyclerView houseAgeView;
  @BindView(R.id.tv_request_loan_title)
  TextView requestLoanTitle;
  @BindView(R.id.rv_request_loan)
  RecyclerView requestLoanView;
  @BindView(R.id.rv_subject_type)
  RecyclerView subjectTypeView;
  @BindView(R.id.tv_asset_type_title)
  TextView assetTypeTile;

  /**
   * Customer passed in under the "backFillInfo" extra; its id and customerId are sent with the
   * demand.
   */
  private Customer customer;
  /**
   * Areas as returned by the server; entry i here is row i+1 of areaRequestList, because row 0
   * there is the added all-areas choice.
   */
  private List<LinkArea> areaList;
  private List<BackFillRadio> subjectTypeList, priceList, buildAreaList, requestLoanList, houseAgeList, areaRequestList;
  /**
   * Rows of areaRequestList currently ticked, in the order they were ticked.
   */
  private List<Integer> oldAreaRequestPositionList;
  private MultiTypeAdapter subjectTypeAdapter, priceAdapter, buildAreaAdapter, houseAgeAdapter, requestLoanAdapter,
      areaRequestAdapter;
  /**
   * Asset type codes in the same order as the rows of subjectTypeList, so the chosen row index
   * picks the code that is sent.
   */
  private List<String> assetTypes;
  private int oldAssetTypePosition = -1;
  /**
   * -1 means no row has been chosen yet in that list; commitClick refuses to send while any of
   * these is still -1.
   */
  private int oldBuildPosition = -1, oldPricePosition = -1, oldHouseAgePosition = -1, oldRequestLoanPosition = -1;
  /**
   * Arguments to setAreaInfo: REGION joins area values, and any other value (AREACOD here) joins
   * area codes.
   */
  private static final int AREACOD = 2;
  private static final int REGION = 1;
  private Unbinder unbinder;

  private String objectId, cityId;
  private Disposable disposable;
  private Disposable commitDisposable;

  @Override protected int layoutRes() {
    return R.layout.activity_back_fill_info;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setToolbarTitle(R.string.title_back_fill_info);
    unbinder = ButterKnife.bind(this);
    oldAreaRequestPositionList = new ArrayList<>();
    areaList = new ArrayList<>();
    assetTypes = new ArrayList<>();
    assetTypes.add("residence");
    assetTypes.add("commercial");
    assetTypes.add("industrial");
    assetTypes.add("otherhouse");
    objectId = PrefUtils.getString(this, "object_id");
    // The city id selects which linked areas getAreaInfo loads and is also sent on commit.
    cityId = PrefUtils.getString(this, "city_id");
    initView();
  }

  private void initView() {

    customer = (Customer) getIntent().getSerializableExtra("backFillInfo");

    nameView.setText(customer.name);
    telView.setText("手机 " + customer.phone);
    // A missing or empty id card shows a placeholder label instead of the number.
    if (customer.idCard != null && !customer.idCard.isEmpty()) {
      idCardView.setText("身份证 " + customer.idCard);
    } else {
      idCardView.setText("身份证 无");
    }

    // Each title is a label followed by a grey hint rendered through HTML, marking the list as
    // single- or multi-choice.
    assetTypeTile.setText(Html.fromHtml("标的物类型<font color=\"#999999\">（单选）</font>"));

    buildAreaTitle.setText(Html.fromHtml("建筑面积<font color=\"#999999\">（单选）</font>"));

    priceTitle.setText(Html.fromHtml("总价<font color=\"#999999\">（单选）</font>"));

    houseAgeTitle.setText(Html.fromHtml("房龄<font color=\"#999999\">（单选）</font>"));

    requestLoanTitle.setText(Html.fromHtml("是否贷款<font color=\"#999999\">（单选）</font>"));

    areaRequestTitle.setText(Html.fromHtml("区域要求<font color=\"#999999\">（多选）</font>"));

    subjectTypeList = new ArrayList<>();
    subjectTypeList.add(new BackFillRadio("住宅用房", false));
    subjectTypeList.add(new BackFillRadio("商业用房", false));
    subjectTypeList.add(new BackFillRadio("工业用房", false));
    subjectTypeList.add(new BackFillRadio("其他用房", false));
    // Each list gets its own adapter and binder, and the binder is given its RecyclerView so
    // onItemClick can tell from the view's id which list was tapped.
    subjectTypeAdapter = new MultiTypeAdapter(subjectTypeList);
    subjectTypeAdapter.register(BackFillRadio.class,
        new BackFillRadioViewBinder(this,subjectTypeView));
    subjectTypeView.setAdapter(subjectTypeAdapter);

    buildAreaList = new ArrayList<>();
    buildAreaList.add(new BackFillRadio("70平以下", false));
    buildAreaList.add(new BackFillRadio("70-90平", false));
    buildAreaList.add(new BackFillRadio("90-140平", false));
    buildAreaList.add(new BackFillRadio("140平以上", false));
    buildAreaAdapter = new MultiTypeAdapter(buildAreaList);
    buildAreaAdapter.register(BackFillRadio.class,
        new BackFillRadioViewBinder(this,buildAreaView));
    buildAreaView.setAdapter(buildAreaAdapter);

    priceList = new ArrayList<>();
    priceList.add(new BackFillRadio("100万以下", false));
    priceList.add(new BackFillRadio("100-300万", false));
    priceList.add(new BackFillRadio("300-500万", false));
    priceList.add(new BackFillRadio("500-1000万", false));
    priceList.add(new BackFillRadio("1000万以上", false));
    priceAdapter = new MultiTypeAdapter(priceList);
    priceAdapter.register(BackFillRadio.class,
        new BackFillRadioViewBinder(this, priceView));
    priceView.setAdapter(priceAdapter);

    houseAgeList = new ArrayList<>();
    houseAgeList.add(new BackFillRadio("5年以内", false));
    houseAgeList.add(new BackFillRadio("10年以内", false));
    houseAgeList.add(new BackFillRadio("15年以内", false));
    houseAgeList.add(new BackFillRadio("15年以上", false));
    houseAgeAdapter = new MultiTypeAdapter(houseAgeList);
    houseAgeAdapter.register(BackFillRadio.class,
        new BackFillRadioViewBinder(this, houseAgeView));
    houseAgeView.setAdapter(houseAgeAdapter);

    requestLoanList = new ArrayList<>();
    requestLoanList.add(new BackFillRadio("是", false));
    requestLoanList.add(new BackFillRadio("否", false));
    requestLoanAdapter = new MultiTypeAdapter(requestLoanList);
    requestLoanAdapter.register(BackFillRadio.class,
        new BackFillRadioViewBinder(this, requestLoanView));
    requestLoanView.setAdapter(requestLoanAdapter);

    // Starts empty, and rows appear only when getAreaInfo succeeds. Until then no area can be
    // picked, so commit is refused.
    areaRequestList = new ArrayList<>();
    areaRequestAdapter = new MultiTypeAdapter(areaRequestList);
    areaRequestAdapter.register(BackFillRadio.class,
        new BackFillRadioViewBinder(this, areaRequestView));
    areaRequestView.setAdapter(areaRequestAdapter);
    getAreaInfo();
    commitView.setOnClickListener(v -> commitClick());
  }

  public void commitClick() {
    // Ignores taps while an earlier submission is still subscribed, so one form is not sent twice.
    if (commitDisposable != null && !commitDisposable.isDisposed()) {
      return;
    }
    if (oldAssetTypePosition != -1 && oldBuildPosition != -1
        && oldPricePosition != -1 && oldHouseAgePosition != -1
        && oldRequestLoanPosition != -1 && !oldAreaRequestPositionList.isEmpty()) {
      // Each row index plus one gives the code: picking 300-500万, row 2 of priceList, sends "3".
      commitDisposable = Retrofits.lpyService().visitDemandAdd(
          objectId,
          customer.id,
          customer.customerId,
          cityId,
          assetTypes.get(oldAssetTypePosition),
          String.valueOf(oldBuildPosition + 1),
          String.valueOf(oldPricePosition + 1),
          String.valueOf(oldHouseAgePosition + 1),
          String.valueOf(oldRequestLoanPosition + 1),
          setAreaInfo(REGION),
          setAreaInfo(AREACOD))
          .map(new HttpResultNullFunc<>())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(optional -> {
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
          }, ErrorHandlers.displayErrorAction(this));
    } else {
      // Leaving any list unanswered, including ticking no area, only shows a toast.
      Toast.makeText(this, "请保证信息的完整", Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void onItemClick(int position, View view) {
    // The tapped view's id identifies the list. Each single-choice branch stores the new index
    // from setStatus and then redraws that list.
    switch (view.getId()) {
      case R.id.rv_subject_type:
        oldAssetTypePosition = setStatus(oldAssetTypePosition, position, subjectTypeList);
        subjectTypeAdapter.notifyDataSetChanged();
        break;
      case R.id.rv_build_area:
        oldBuildPosition = setStatus(oldBuildPosition, position, buildAreaList);
        buildAreaAdapter.notifyDataSetChanged();
        break;
      case R.id.rv_price:
        oldPricePosition = setStatus(oldPricePosition, position, priceList);
        priceAdapter.notifyDataSetChanged();
        break;
      case R.id.rv_house_age:
        oldHouseAgePosition = setStatus(oldHouseAgePosition, position, houseAgeList);
        houseAgeAdapter.notifyDataSetChanged();
        break;
      case R.id.rv_request_loan:
        oldRequestLoanPosition = setStatus(oldRequestLoanPosition, position, requestLoanList);
        requestLoanAdapter.notifyDataSetChanged();
        break;
      case R.id.rv_area_request:
        // Area rows toggle: a ticked row is unticked and an unticked one is ticked.
        if (oldAreaRequestPositionList.contains(position)) {
          areaRequestList.get(position).status = false;
          // Integer.valueOf makes this remove the matching element; passing the int directly would
          // call List.remove(int) and remove by index.
          oldAreaRequestPositionList.remove(Integer.valueOf(position));
        } else {
          oldAreaRequestPositionList.add(position);
          areaRequestList.get(position).status = true;
        }
        areaRequestAdapter.notifyDataSetChanged();
        break;
      default:
        break;
    }
  }

  /**
   * Moves the single selection in list to position and returns the index to store. For example,
   * old 1 and position 3 clear row 1, set row 3 and return 3. Tapping the row that is already
   * chosen changes nothing, so a choice can be switched but never cleared.
   */
  public int setStatus(int oldPosition, int position, List<BackFillRadio> list) {
    if (position != oldPosition) {
      if (oldPosition != -1) {
        list.get(oldPosition).status = false;
      }
      oldPosition = position;
      list.get(oldPosition).status = true;
    }
    return oldPosition;
  }

  public void getAreaInfo() {
    // Loads the city's linked areas. On success it keeps the raw list and shows an all-areas row
    // first, then one row per area, which is why area rows are offset by one from areaList. Errors
    // go to the shared error display.
    disposable = Retrofits.lpyService()
        .visitLoadLinkArea(cityId)
        .map(new HttpResultFunc<List<LinkArea>>())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> {
          areaList.addAll(list);
          areaRequestList.add(new BackFillRadio("全部区域", false));
          for (LinkArea item : list) {
            areaRequestList.add(new BackFillRadio(item.value, false));
          }
          areaRequestAdapter.notifyDataSetChanged();
        }, ErrorHandlers.displayErrorAction(this));
  }

  /**
   * Builds a comma-separated string of area values (REGION) or codes for the ticked rows. If row
   * 0, the all-areas row, is ticked, every area is sent and other ticks are ignored. Otherwise row
   * p maps to areaList[p-1] in tick order: ticks on rows 3 then 1 give areaList[2] then
   * areaList[0].
   */
  public String setAreaInfo(int type) {
    String area = "";
    Integer index = Integer.valueOf(0);
    if (type == REGION) {
      if (oldAreaRequestPositionList.contains(index)) {
        for (LinkArea item : areaList) {
          area += item.value+",";
        }
      } else {
        for (Integer id : oldAreaRequestPositionList) {
          area += areaList.get(id-1).value+",";
        }
      }
      // Strips the trailing comma; when nothing was collected, the empty string is returned
      // unchanged.
      return area.isEmpty() ? area : area.substring(0, area.length() - 1);
    } else {
      if (oldAreaRequestPositionList.contains(index)) {
        for (LinkArea item : areaList) {
          area += item.code+",";
        }
      } else {
        for (Integer id : oldAreaRequestPositionList) {
          area += areaList.get(id-1).code+",";
        }
      }

      return area.isEmpty() ? area : area.substring(0, area.length() - 1);
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Disposing both subscriptions stops a late server response from touching views that unbind
    // has just cleared.
    unbinder.unbind();
    if (disposable != null) {
      disposable.dispose();
    }
    if (commitDisposable != null) {
      commitDisposable.dispose();
    }
  }

  @Override protected boolean canBack() {
    return true;
  }
}
