/*
 * Collects an applicant's name, phone and type in a list-based form and returns them to the
 * calling activity as an Applicant extra. onCreate builds three form items, fills them from an
 * incoming applicant when one is passed, and shows them through a MultiTypeAdapter. The item
 * objects hold the values that the add action later reads. That action checks each field, then
 * puts a new Applicant under the applicant key and finishes with RESULT_OK.
 */
package com.taldavan.serviceapp.ui.subject;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.type.Applicant;
import com.taldavan.form.Item.ItemInputForm;
import com.taldavan.form.Item.ItemOptionForm;
import com.taldavan.form.Option;
import com.taldavan.form.type.InputType;
import com.taldavan.form.type.OptionType;
import com.taldavan.form.viewbinder.ItemInputFormViewBinder;
import com.taldavan.form.viewbinder.ItemOptionFormViewBinder;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;

import java.util.ArrayList;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class SubjectCreateApplicantActivity extends ToolbarActivity {

    @BindView(R.id.rv_list)
    RecyclerView itemListView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;

    private Items items;
    private MultiTypeAdapter adapter;

    private ItemInputForm itemUserName;
    private ItemOptionForm itemUserType;
    private ItemInputForm itemUserPhone;


    @Override
    protected int layoutRes() {
        return R.layout.subject_createactivity_list;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_subject_applicant);

        // Must run before the items list is filled, since it creates itemUserType; called later, a
        // null item would be added.
        subjectUserTypeData();
        itemUserName = new ItemInputForm(getString(R.string.subject_user));
        // The phone field uses InputType.NUMBER; the name field keeps the default input type.
        itemUserPhone = new ItemInputForm(getString(R.string.subject_phone), InputType.NUMBER);

        items = new Items();
        items.add(itemUserName);
        items.add(itemUserPhone);
        items.add(itemUserType);
        adapter = new MultiTypeAdapter(items);
        adapter.register(ItemInputForm.class, new ItemInputFormViewBinder());
        adapter.register(ItemOptionForm.class, new ItemOptionFormViewBinder());
        itemListView.setAdapter(adapter);
        // Runs after the adapter exists, because filling from an applicant ends with
        // notifyDataSetChanged.
        parseIntent();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        Applicant applicant = intent.getParcelableExtra("applicant");
        if (applicant != null) {
            itemUserName.value = applicant.name;
            itemUserPhone.value = applicant.contact;
            // The applicant's value goes to the item's value and its type to optionValue1; the add
            // action passes them back to the Applicant constructor as optionValue1 then value.
            itemUserType.value = applicant.value;
            itemUserType.optionValue1 = applicant.type;
            adapter.notifyDataSetChanged();
        }
    }

    // 申请人类型
    private void subjectUserTypeData() {
        ArrayList<Option> options = new ArrayList<>();
        // Each option pairs a display label with a code string, here "1" through "7", in display
        // order.
        options.add(new Option("抵押权人(首抵，首封)", "1"));
        options.add(new Option("抵押权人(首抵，非首封)", "2"));
        options.add(new Option("抵押权人(非首抵，首封)", "3"));
        options.add(new Option("抵押权人(非首抵，非首封)", "4"));
        options.add(new Option("一般债权人(首封)", "5"));
        options.add(new Option("一般债权人(非首封)", "6"));
        options.add(new Option("其他", "7"));
        itemUserType = new ItemOptionForm(getString(R.string.subject_usertype), OptionType.TEXT, options);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_subject, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Checks run name, then phone, then type; the first empty field shows a toast and returns
        // true, so the screen stays open with no result set.
        if (id == R.id.menu_add) {
            // 验证
            if (isEmptyOrNull(itemUserName.value)) {
                Toast.makeText(SubjectCreateApplicantActivity.this, "申请人姓名不能为空", Toast.LENGTH_SHORT).show();
                return true;
            }
            if (isEmptyOrNull(itemUserPhone.value)) {
                Toast.makeText(SubjectCreateApplicantActivity.this, "申请人联系方式不能为空", Toast.LENGTH_SHORT).show();
                return true;
            }
            // Type counts as missing if either of its two stored values is empty.
            if (isEmptyOrNull(itemUserType.optionValue1) || isEmptyOrNull(itemUserType.value)) {
                Toast.makeText(SubjectCreateApplicantActivity.this, "申请人类型不能为空", Toast.LENGTH_SHORT).show();
                return true;
            }
            Intent intent = new Intent();
            intent.putExtra("applicant", new Applicant(itemUserName.value, itemUserPhone.value, itemUserType.optionValue1, itemUserType.value));
            // This is the only place a result is set; leaving any other way gives the caller the
            // default RESULT_CANCELED and no applicant.
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only null and the empty string count as empty, so a value of spaces passes validation.
     */
    private Boolean isEmptyOrNull(String str) {
        return str == null || "".equals(str);
    }

}
