/*
 * Supplies the panels of a drop-down filter menu: a category grid, a province grid and a city
 * grid, each a SingleGridView whose entries come from network requests. A click writes the chosen
 * code, the panel index and its label into the shared FilterUrl singleton and then calls
 * onFilterDone, so listeners read the selection from FilterUrl. Picking a province also resets the
 * city choice and loads that province's cities into the city grid, which createCityView must
 * already have built. Every request goes into one CompositeDisposable, which is cleared when any
 * panel detaches from the window.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.typeview.SingleGridView;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;
import com.taldavan.api.config.HttpResultFunc;
import com.taldavan.api.config.Retrofits;
import com.taldavan.api.type.LinkCity;
import com.taldavan.api.type.LinkProvince;
import com.taldavan.api.type.SecondGrabtype;
import com.taldavan.serviceapp.FilterUrl;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.http.ErrorHandlers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class DropMenuAdapter implements MenuAdapter {
    private final Context mContext;
    /**
     * Holds only the latest subscription, since each new request overwrites it; cancellation goes
     * through disposables instead.
     */
    private Disposable     disposable;
    /**
     * Shared by the requests of all three panels; clear, unlike dispose, leaves it usable for
     * requests added later.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Tab titles: their count is the menu count, while getView builds panels only for indices 0, 1
     * and 2.
     */
    private String[]       titles;

    private OnFilterDoneListener       onFilterDoneListener;
    private SimpleTextAdapter<LinkCity> cityAdapter;

    public DropMenuAdapter(Context mContext, String[] titles, OnFilterDoneListener
            onFilterDoneListener) {
        this.mContext = mContext;
        this.titles   = titles;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        return titles.length;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public int getBottomMargin(int position) {
        // Every panel gets the same 140 dp bottom margin, converted to pixels for the screen
        // density.
        return UIUtil.dp(mContext, 140);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // For positions 0 to 2 this child is replaced by a newly built panel. Any other position
        // returns the existing child as is, which is null when the container has no child at that
        // index.
        View view = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                view = createSingleGridView();
                disposeOnDetach(view);
                break;
            case 1:
                view = createProvinceView();
                disposeOnDetach(view);
                break;
            case 2:
                view = createCityView();
                disposeOnDetach(view);
                break;
        }

        return view;
    }

    /**
     * Clears the shared set when this view leaves the window. Because the set is shared, one panel
     * detaching also cancels requests started by the other panels, including a city load started
     * from the province panel.
     */
    private void disposeOnDetach(View view) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                disposables.clear();
            }
        });
    }


    /**
     * Id of the last province picked, used as the key of the city request; it stays null until a
     * province is clicked.
     */
    private String                       provinceId;

    private View createProvinceView() {
        // The grid starts with no entries and is filled when the province response arrives.
        SingleGridView<LinkProvince> linkProvinceView = new SingleGridView<LinkProvince>(mContext)
                .adapter(new SimpleTextAdapter<LinkProvince>(null, mContext) {
                    @Override
                    public String provideText(LinkProvince linkProvince) {
                        return linkProvince.value;
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                        checkedTextView.setPadding(0, UIUtil.dp(context, 3), 0, UIUtil.dp(context,
                                3));
                        checkedTextView.setGravity(Gravity.CENTER);
                        checkedTextView.setBackgroundResource(R.drawable.selector_filter_gird);
                    }
                })
                .onItemClick(new OnFilterItemClickListener<LinkProvince>() {
                    @Override
                    public void onItemClick(LinkProvince item) {

                        // The province code is stored under panel index 1 and the first
                        // notification goes out before the city fields are touched.
                        FilterUrl.instance()
                                .provinceCodeInfo = item.code;
                        FilterUrl.instance()
                                .position = 1;
                        FilterUrl.instance()
                                .positionTitle = item.value;
                        provinceId = item.id;
                        onFilterDone();

                        // Runs after the first notification: it resets the city to "0" under index
                        // 2 and notifies again, so each province click fires onFilterDone twice.
                        setLinkCityInfo();
                    }
                });

        disposable = Retrofits.lpyService()
                              .visitLoadLinkProvince()
                              .map(new HttpResultFunc<>())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(linkProvinces -> {
                                  // Prepends a "全部" entry with code "0" to the server's provinces.
                                  // The list is set with checked position -1, so no entry starts
                                  // checked.
                                  List<LinkProvince> tmp = new ArrayList<>();
                                  LinkProvince       all = new LinkProvince();
                                  all.value = "全部";
                                  all.code = "0";
                                  tmp.add(all);
                                  tmp.addAll(linkProvinces);
                                  linkProvinceView.setList(tmp, -1);
                              }, ErrorHandlers.displayErrorAction(mContext));
        disposables.add(disposable);

        return linkProvinceView;
    }


    /**
     * Built by createCityView and refilled by setLinkCityInfo; the city response expects
     * createCityView to have run first.
     */
    private            SingleGridView<LinkCity> linkCityView;


    private View createCityView() {
        linkCityView = new SingleGridView<>(mContext);
        cityAdapter = new SimpleTextAdapter<LinkCity>(null, mContext) {
            @Override
            public String provideText(LinkCity linkCity) {
                return linkCity.value;
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                checkedTextView.setPadding(0, UIUtil.dp(context, 3), 0, UIUtil.dp(context, 3));
                checkedTextView.setGravity(Gravity.CENTER);
                checkedTextView.setBackgroundResource(R.drawable.selector_filter_gird);
            }
        };
        linkCityView.adapter(cityAdapter);
        linkCityView.onItemClick(new OnFilterItemClickListener<LinkCity>() {
            @Override
            public void onItemClick(LinkCity item) {

                // A city pick stores its code under index 2 and notifies; provinceCodeInfo keeps
                // the value set by the province panel.
                FilterUrl.instance()
                        .cityCodeInfo = item.code;
                FilterUrl.instance()
                        .position = 2;
                FilterUrl.instance()
                        .positionTitle = item.value;
                onFilterDone();
            }
        });
        // The city grid starts with only the "全部" entry; real cities arrive through
        // setLinkCityInfo after a province is picked.
        List<LinkCity> tmp = new ArrayList<>();
        LinkCity       all = new LinkCity();
        all.value = "全部";
        all.code = "0";
        tmp.add(all);
        linkCityView.setList(tmp, -1);
        return linkCityView;
    }

    /**
     * Resets the city filter to code "0" and notifies. Then, once a province id is known, it
     * requests that province's cities and replaces the grid's list.
     */
    private void setLinkCityInfo() {

        FilterUrl.instance()
                .cityCodeInfo = "0";
        FilterUrl.instance()
                .position = 2;
        FilterUrl.instance()
                .positionTitle = "全部";
        onFilterDone();

        // With no province chosen yet, no request is made and the city grid keeps its current
        // entries.
        if (provinceId != null) {
            disposable = Retrofits.lpyService()
                    .visitLoadLinkCity(provinceId)
                    .map(new HttpResultFunc<>())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(linkCities -> {
                        List<LinkCity> tmp = new ArrayList<>();
                        LinkCity       all = new LinkCity();
                        all.code = "0";
                        all.value = "全部";
                        tmp.add(all);
                        tmp.addAll(linkCities);

                        // Passes 0 so the leading "全部" entry shows as checked, matching the "0"
                        // city code just written to FilterUrl.
                        linkCityView.setList(tmp, 0);
                    }, ErrorHandlers.displayErrorAction(mContext));
            disposables.add(disposable);
        }

    }

    /**
     * Builds the category grid: entries show their name, and a pick stores the entry's type as
     * secondClassInfo under index 0.
     */
    private View createSingleGridView() {
        SingleGridView<SecondGrabtype> singleGridView = new SingleGridView<SecondGrabtype>(mContext).adapter(new
                SimpleTextAdapter<SecondGrabtype>(null, mContext) {
            @Override
            public String provideText(SecondGrabtype secondGrabtype) {
                return secondGrabtype.name;
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
                checkedTextView.setPadding(0, UIUtil.dp(context, 3), 0, UIUtil.dp(context, 3));
                checkedTextView.setGravity(Gravity.CENTER);
                checkedTextView.setBackgroundResource(R.drawable.selector_filter_gird);
            }
        }).onItemClick(new OnFilterItemClickListener<SecondGrabtype>() {
            @Override
            public void onItemClick(SecondGrabtype item) {
                FilterUrl.instance()
                        .secondClassInfo = item.type;
                FilterUrl.instance()
                        .position = 0;
                FilterUrl.instance()
                        .positionTitle = item.name;
                onFilterDone();
            }
        });

        disposable = Retrofits.lpyService()
                              .subjectSecondGrabtype(2)
                              .map(new HttpResultFunc<>())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(secondGrabtypes -> {
                                  List<SecondGrabtype> tmp = new ArrayList<>();
                                  // The leading "全部" entry gets id "0", but its type field is not
                                  // assigned here, so picking it stores whatever that field holds.
                                  SecondGrabtype       all = new SecondGrabtype();
                                  all.id = "0";
                                  all.name = "全部";
                                  tmp.add(all);
                                  tmp.addAll(secondGrabtypes);

                                  singleGridView.setList(tmp, -1);
                              }, ErrorHandlers.displayErrorAction(mContext));
        disposables.add(disposable);

        return singleGridView;
    }

    /**
     * 筛选完成
     */
    private void onFilterDone() {
        // With no listener, picks still update FilterUrl but nothing is notified. The arguments
        // are always 0 and two empty strings, so the chosen values reach the listener only through
        // FilterUrl.
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(0, "", "");
        }
    }


}
