/*
 * Shows wheel-style option pickers built with the pickerview library's OptionsPickerBuilder, for
 * sort order, property type, key presence and a caller-supplied list, and reports the chosen row
 * index and label to whichever listener interfaces are registered. Everything goes through one
 * shared instance from getInstance, so listener fields and cached option lists persist between
 * calls and screens. Callers register a listener first and then open a picker. Each select
 * callback reads its list field at the moment of selection, not when the picker was built.
 * OptionPickerTagtype and OptionPickerYesOrNoKey also reset a caller's arrow ImageView to the pull
 * icon when their picker is dismissed.
 */
package com.taldavan.serviceapp.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.clickinterface.ICityTypeInterface;
import com.taldavan.serviceapp.clickinterface.IIudicialinterface;
import com.taldavan.serviceapp.clickinterface.IKeyTypeInterface;
import com.taldavan.serviceapp.clickinterface.ITagTypeInterface;
import com.taldavan.serviceapp.entity.CityTypeBean;
import com.taldavan.serviceapp.entity.DefaultBeanSelect;
import com.taldavan.serviceapp.entity.GetObjectBeanPick;
import com.taldavan.serviceapp.entity.TagTypeBean;
import com.taldavan.serviceapp.entity.YesOrNoKey;

import java.util.ArrayList;
import java.util.List;

public class OptionPickerUtils<T> {
    /**
     * The single shared instance. volatile makes the unlocked read in getInstance see a fully
     * constructed object.
     */
    private volatile static OptionPickerUtils optionPickerUtils;
    /**
     * Rebuilt on every OptionPickerPX call. The select callback indexes into whatever list this
     * field holds when the user confirms.
     */
    List<DefaultBeanSelect> defaultListselect;

    /**
     * Built only on the first OptionPickerTagtype call and then reused, so its labels come from
     * the Context passed that first time.
     */
    List<GetObjectBeanPick>  defaultList;

    /**
     * Cached the same way as defaultList: filled once with all, has-key and no-key labels from the
     * first Context, then reused.
     */
    List<YesOrNoKey>  key_List;

    /**
     * Holds the last non-null list passed to OptionPickerTagType. A later call with null keeps
     * showing and indexing this earlier list.
     */
    List<T>  tagtype_list;


    /**
     * Checks for null before taking the lock so later calls skip it, and checks again inside the
     * lock so two racing threads cannot both construct an instance.
     */
    public static OptionPickerUtils getInstance(){
        if (optionPickerUtils == null) {
            synchronized (OptionPickerUtils.class) {
                if (optionPickerUtils == null) {
                    optionPickerUtils = new OptionPickerUtils();
                }
            }
        }
        return optionPickerUtils;
    }
    /**
     * These listeners are shared by every caller of the singleton. A picker calls its listener
     * only when that listener is non-null, so without one a selection is dropped without notice.
     */
    public IIudicialinterface iudicial;
    public ITagTypeInterface itagtype;
    public ICityTypeInterface icitytype;
    public IKeyTypeInterface iKeyTypeInterface;

    public void setiudicialclick(IIudicialinterface iudicial) {
        this.iudicial = iudicial;
    }
    public void setItagtype(ITagTypeInterface itagtype) {
        this.itagtype = itagtype;
    }

    /**
     * This overload takes ICityTypeInterface and sets icitytype, not itagtype. Java chooses
     * between the two setItagtype methods by the argument's type.
     */
    public void setItagtype(ICityTypeInterface icitytype) {
        this.icitytype = icitytype;
    }
    public void setiKeyTypeInterface(IKeyTypeInterface iKeyTypeInterface) {
        this.iKeyTypeInterface = iKeyTypeInterface;
    }


    /**
     * 司法拍卖排序方式选择
     */
    public void OptionPickerPX(Context context,int type){
        // Recreated each time, so the all/yes/no labels follow the resources of the current
        // context.
        defaultListselect = new ArrayList<>();
        DefaultBeanSelect all=new DefaultBeanSelect(context.getResources().getString(R.string.all),false);
        DefaultBeanSelect yesselect=new DefaultBeanSelect(context.getResources().getString(R.string.yes),false);
        DefaultBeanSelect noselect=new DefaultBeanSelect(context.getResources().getString(R.string.no),false);
        defaultListselect.add(all);
        defaultListselect.add(yesselect);
        defaultListselect.add(noselect);

        OptionsPickerView<DefaultBeanSelect> subjectJudgePicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the confirmed row, 0 to 2 in list order. The third argument is
                // always 0.
                if(iudicial!=null){
                    iudicial.juducual(options1,defaultListselect.get(options1).getName(),0);
                }
            }
        })
                .setTitleText("请选择排序方式")
                .setItemVisibleCount(9)//显示条目
                .isRestoreItem(true)
                .setTitleColor(context.getResources().getColor(R.color.color_999999))
                .setLineSpacingMultiplier(2f)//间距
                .setTitleSize(13)
                .setSubCalSize(14)
                .setSubmitColor(context.getResources().getColor(R.color.popwind_colos))
                .setCancelColor(context.getResources().getColor(R.color.popwind_colos))
                .setTextColorCenter(context.getResources().getColor(R.color.popwind_colos))
                .setContentTextSize(16)
                .build();
        // type is the row the wheel starts on. For example, 1 opens the picker on the yes entry.
        subjectJudgePicker.setSelectOptions(type);
        subjectJudgePicker.setPicker(defaultListselect);
        subjectJudgePicker.show();
    }

    /**
     * 选择商业住宅房产
     */
    public void OptionPickerTagtype(Context context,int type,ImageView iv){
        // The null check makes the three entries get created once. The all entry has an empty type
        // string, and the other two have residence and commercial.
        if(defaultList==null){
            defaultList=new ArrayList<>();
            GetObjectBeanPick all=new GetObjectBeanPick();
            all.setName(context.getResources().getString(R.string.all));
            all.setAbbr(context.getResources().getString(R.string.all));
            all.setType("");
            defaultList.add(all);

            GetObjectBeanPick house=new GetObjectBeanPick();
            house.setName("住宅用房");
            house.setAbbr("住宅");
            house.setType("residence");
            defaultList.add(house);

            GetObjectBeanPick house1=new GetObjectBeanPick();
            house1.setName("商业用房");
            house1.setAbbr("商业房");
            house1.setType("commercial");
            defaultList.add(house1);
        }
        OptionsPickerView<GetObjectBeanPick> select_area = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if(itagtype!=null){
                    // Only the row index and full name reach the listener. The entry's type field
                    // is not used here, and an empty string is passed in its place.
                    itagtype.tagtypeinterface(options1,defaultList.get(options1).getName(),"");
                }

            }
        }).setTitleText("请选择标的类型")
                .setItemVisibleCount(9)//显示条目
                .isRestoreItem(true)
                .setTitleColor(context.getResources().getColor(R.color.color_999999))
                .setLineSpacingMultiplier(2f)//间距
                .setTitleSize(13)
                .setSubCalSize(14)
                .setSubmitColor(context.getResources().getColor(R.color.popwind_colos))
                .setCancelColor(context.getResources().getColor(R.color.popwind_colos))
                .setTextColorCenter(context.getResources().getColor(R.color.popwind_colos))
                .setContentTextSize(16)
                .build();
        // type picks the starting row. For example, 2 opens the picker on the commercial entry.
        select_area.setSelectOptions(type);
        select_area.setPicker(defaultList);
        select_area.show();

        // When the picker is dismissed, iv is set back to the pull icon, so the caller's arrow
        // returns to its resting state.
        select_area.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                iv.setImageResource(R.mipmap.icon_pull);
            }
        });
    }

    /**
     * 是否有钥匙
     */
    public  void OptionPickerYesOrNoKey(Context context,int type,ImageView iv){
        // The list is created once. Row 0 is all, row 1 has a key, row 2 has no key.
        if (key_List==null){
            key_List = new ArrayList<>();
            key_List.add(new YesOrNoKey(context.getResources().getString(R.string.all), false));
            key_List.add(new YesOrNoKey(context.getResources().getString(R.string.yes_key), false));
            key_List.add(new YesOrNoKey(context.getResources().getString(R.string.no_key), false));
        }

        OptionsPickerView<YesOrNoKey> select_key = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if(iKeyTypeInterface!=null){
                    // Only the index and label are reported. Unlike the tag pickers, no type code
                    // is sent.
                    iKeyTypeInterface.Keytypeinterface(options1,key_List.get(options1).getName());
                }
            }
        }).setTitleText("请选择是否有钥匙")
                .setItemVisibleCount(9)//显示条目
                .isRestoreItem(true)
                .setTitleColor(context.getResources().getColor(R.color.color_999999))
                .setLineSpacingMultiplier(2f)//间距
                .setTitleSize(13)
                .setSubCalSize(14)
                .setSubmitColor(context.getResources().getColor(R.color.popwind_colos))
                .setCancelColor(context.getResources().getColor(R.color.popwind_colos))
                .setTextColorCenter(context.getResources().getColor(R.color.popwind_colos))
                .setContentTextSize(16)
                .build();
        select_key.setSelectOptions(type);
        select_key.setPicker(key_List);
        select_key.show();

        select_key.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                iv.setImageResource(R.mipmap.icon_pull);
            }
        });
    }

    /**
     * Generic picker for a caller-supplied list with a custom title. Passing null reuses the list
     * from the previous call.
     */
    public void OptionPickerTagType(Context context, int type, List<T> pick, String title_text) {
        if(pick!=null){
            this.tagtype_list = pick;
        }
        OptionsPickerView<T> tagtype_select = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (itagtype!=null){
                    // The routing depends on each entry's runtime class. A TagTypeBean goes to
                    // itagtype and a CityTypeBean goes to icitytype, each with its own name and
                    // type. An entry of any other class reaches neither listener, even when both
                    // are registered.
                    if (tagtype_list.get(options1) instanceof  TagTypeBean){
                        TagTypeBean tg = (TagTypeBean) tagtype_list.get(options1);
                        itagtype.tagtypeinterface(options1,tg.getName(),tg.getType());
                    }
                }
                if (icitytype!=null){
                    if (tagtype_list.get(options1) instanceof  CityTypeBean){
                        CityTypeBean tg = (CityTypeBean) tagtype_list.get(options1);
                        icitytype.tagtypeinterface(options1,tg.getName(),tg.getType());
                    }
                }
            }

        }).setTitleText(title_text)
                .setCancelText(context.getResources().getString(R.string.form_cancel))
                .setSubmitText(context.getResources().getString(R.string.form_submit))
                .setItemVisibleCount(7)
                .setContentTextSize(18)//滚轮文字大小
                // 设置选中项文字颜色
                .setTextColorCenter(context.getResources().getColor(R.color.color_FF1890FF))
                // 设置其他选项文字颜色
                .setTextColorOut(context.getResources().getColor(R.color.color_FF333333))
                // 设置线条颜色 设置不可见
                .setDividerColor(context.getResources().getColor(R.color.white))
                // 设置分割线的间距
                .setLineSpacingMultiplier(2.5f)
                .setCancelColor(context.getResources().getColor(R.color.popwind_colos))
                .build();
        // type is the row index the wheel starts on, counted in this.tagtype_list.
        tagtype_select.setSelectOptions(type);
        tagtype_select.setPicker(this.tagtype_list);//条件选择器
        tagtype_select.show();

        // This dismiss listener does nothing. Unlike the other pickers, this one takes no
        // ImageView, so no icon is restored when it closes.
        tagtype_select.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {

            }
        });

    }
}
