/*
 * Collects an applicant's name, contact and type on a form and returns them to the calling screen
 * as an Applicant parcelable under the "applicant" result extra. onCreate binds the views, builds
 * the fixed list of seven applicant types, then prefills the form from an incoming "applicant"
 * extra so an existing entry can be edited. The type is picked in a bottom-sheet dialog opened
 * from tv_show_single. Its callback stores the chosen name and code in itemUserTypename and
 * itemUserTypeaar, which the save button later reads. Saving checks name, contact and type in that
 * order and stops with a toast at the first empty one.
 */
package com.taldavan.serviceapp.ui.qspage.entrustedobjectpage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.taldavan.api.type.Applicant;
import com.taldavan.form.Item.ItemInputForm;
import com.taldavan.form.Item.ItemOptionForm;
import com.taldavan.form.Option;
import com.taldavan.form.type.OptionType;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.ToolbarActivity;
import com.taldavan.serviceapp.clickinterface.ISingleTagTypeinterface;
import com.taldavan.serviceapp.weight.SingeSelectTagType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewSubjectCreateApplicantActivity extends ToolbarActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_lianxin_fangshi)
    TextView tvLianxinFangshi;
    @BindView(R.id.shengqing)
    TextView shengqing;
    @BindView(R.id.et_shengqingren_type)
    TextView etShengqingrenType;
    @BindView(R.id.tv_show_single)
    RelativeLayout tvShowSingle;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.tv_input_name)
    EditText tvInputName;
    @BindView(R.id.tv_input_lianxin)
    EditText tvInputLianxin;
    private ItemInputForm itemUserName;
    private ItemInputForm itemUserPhone;

    /**
     * Holds the seven type options as label and code pairs; only the menu_add branch reads its
     * optionValue1 and value.
     */
    private ItemOptionForm itemUserType;
    /**
     * Display name and code of the chosen applicant type. parseIntent or the dialog callback sets
     * both together, and saving requires both to be non-empty.
     */
    private String itemUserTypename;
    private String itemUserTypeaar;
    /**
     * List of label-and-code strings given to the selection dialog, built by subjectUserTypeData
     * in the same order as the Option list.
     */
    private ArrayList arrays_singleselect_tag;
    /**
     * Selection map shared with the dialog: the same instance is passed on every showDialog call
     * and the callback merges returned entries into it, so its contents persist between openings.
     */
    private Map<String, Object> hashmapsout_select = new HashMap<>();

    @Override
    protected int layoutRes() {
        return R.layout.activity_list;
    }

    @Override
    protected boolean canBack() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first: parseIntent and the label setup below write to bound views. The
        // tvSave listener set below replaces the debouncing one that binding attaches, so the
        // lambda, not onViewClicked, handles save.
        ButterKnife.bind(this);
        setToolbarTitle(R.string.title_subject_applicant);
        // Fills the option lists used by the dialog and itemUserType before any selection can be
        // made.
        subjectUserTypeData();
        parseIntent();
        // Label strings are resources parsed as HTML, so they may carry markup; each label is then
        // set to 15sp in the same colour.
        tvName.setText(Html.fromHtml(getResources().getString(R.string.subject_user)));
        tvName.setTextSize(15);
        tvName.setTextColor(getResources().getColor(R.color.color_FF333333));
        tvLianxinFangshi.setText(Html.fromHtml(getResources().getString(R.string.subject_phone)));
        tvLianxinFangshi.setTextSize(15);
        tvLianxinFangshi.setTextColor(getResources().getColor(R.color.color_FF333333));
        shengqing.setText(Html.fromHtml(getResources().getString(R.string.subject_usertype)));
        shengqing.setTextSize(15);
        shengqing.setTextColor(getResources().getColor(R.color.color_FF333333));
        tvSave.setOnClickListener(view -> {
            // Starts from empty strings and fills each field only after its check passes. The
            // first empty field shows a toast and returns, leaving the screen open with no result
            // set.
            Applicant applicant = new Applicant("", "", "", "");
            if (isEmptyOrNull(tvInputName.getText().toString())) {
                Toast.makeText(this, "申请人姓名不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                applicant.name = tvInputName.getText().toString();
            }
            if (isEmptyOrNull(tvInputLianxin.getText().toString())) {
                Toast.makeText(this, "申请人联系方式不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                applicant.contact = tvInputLianxin.getText().toString();
            }
            // The type counts as chosen only when both code and name are present; for example, an
            // incoming applicant with a type code but a null value fails here until a type is
            // picked again.
            if (isEmptyOrNull(itemUserTypeaar) || isEmptyOrNull(itemUserTypename)) {
                Toast.makeText(this, "申请人类型不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                applicant.type = itemUserTypeaar;
                applicant.value = itemUserTypename;
            }
            // RESULT_OK with the applicant lets the caller read it from the "applicant" extra;
            // finish() then returns to that caller.
            Intent intent = new Intent();
            intent.putExtra("applicant", applicant);
            setResult(Activity.RESULT_OK, intent);
            finish();

        });
    }

    /**
     * Prefills the form when the caller passed an existing applicant. With no extra the fields
     * stay empty and the type stays unset, so saving will demand a type choice.
     */
    private void parseIntent() {
        Applicant intent_applicant = getIntent().getParcelableExtra("applicant");
        if (intent_applicant != null) {
            tvInputName.setText(intent_applicant.name);
            tvInputLianxin.setText(intent_applicant.contact);
            etShengqingrenType.setText(intent_applicant.value);
            itemUserTypename = intent_applicant.value;
            itemUserTypeaar = intent_applicant.type;
        }
    }

    /**
     * Builds the same seven types twice: as Option pairs of label and code for itemUserType, and
     * as strings joining label and code with a hyphen for the dialog. The two lists must stay in
     * step when a type is added or changed.
     */
    private void subjectUserTypeData() {

        ArrayList<Option> subjectUserType = new ArrayList<>();

        subjectUserType.add(new Option("抵押权人(首抵，首封)", "1"));
        subjectUserType.add(new Option("抵押权人(首抵，非首封)", "2"));
        subjectUserType.add(new Option("抵押权人(非首抵，首封)", "3"));
        subjectUserType.add(new Option("抵押权人(非首抵，非首封)", "4"));
        subjectUserType.add(new Option("一般债权人(首封)", "5"));
        subjectUserType.add(new Option("一般债权人(非首封)", "6"));
        subjectUserType.add(new Option("其他", "7"));
        itemUserType = new ItemOptionForm(getString(R.string.subject_usertype), OptionType.TEXT, subjectUserType);
        arrays_singleselect_tag = new ArrayList();
        arrays_singleselect_tag.add("抵押权人(首抵，首封)-1");
        arrays_singleselect_tag.add("抵押权人(首抵，非首封)-2");
        arrays_singleselect_tag.add("抵押权人(非首抵，首封)-3");
        arrays_singleselect_tag.add("抵押权人(非首抵，非首封)-4");
        arrays_singleselect_tag.add("一般债权人(首封)-5");
        arrays_singleselect_tag.add("一般债权人(非首封)-6");
        arrays_singleselect_tag.add("其他-7");


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * The menu_add branch validates and returns an applicant in the same order as the save button,
     * but reads the form item fields instead of the views; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_add:
                if (isEmptyOrNull(itemUserName.value)) {
                    Toast.makeText(this, "申请人姓名不能为空", Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (isEmptyOrNull(itemUserPhone.value)) {
                    Toast.makeText(this, "申请人联系方式不能为空", Toast.LENGTH_SHORT).show();
                    return true;
                }
                if (isEmptyOrNull(itemUserType.optionValue1) || isEmptyOrNull(itemUserType.value)) {
                    Toast.makeText(this, "申请人类型不能为空", Toast.LENGTH_SHORT).show();
                    return true;
                }
                Intent intent = new Intent();
                intent.putExtra("applicant", new Applicant(itemUserName.value, itemUserPhone.value, itemUserType.optionValue1, itemUserType.value));
                setResult(Activity.RESULT_OK, intent);
                finish();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only null and "" count as empty; a name made of spaces passes every check.
     */
    private Boolean isEmptyOrNull(String string) {
        return null == string || "".equals(string);
    }


    /**
     * Wired by the generated binding. The tv_save case does nothing because saving runs in the
     * listener set in onCreate.
     */
    @OnClick({R.id.tv_show_single, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_show_single:
                // Closes the keyboard opened by the text fields before the bottom sheet appears.
                hideSoftKeyboard(NewSubjectCreateApplicantActivity.this);
                showDialog();
                break;
            case R.id.tv_save:
                break;
        }
    }

    /**
     * Opens the single-select dialog from the shared singleton with the type strings and the
     * selection map, then registers the callback. The callback copies every returned entry into
     * hashmapsout_select, overwriting equal keys, then records name and code and shows the name in
     * the type field.
     */
    public void showDialog() {
        SingeSelectTagType.getInstance().initBottomSheetDialog3(this, arrays_singleselect_tag, hashmapsout_select, "请选择申请人类型");
        SingeSelectTagType.getInstance().setMorepopupfour(new ISingleTagTypeinterface() {
            @Override
            public void TagTypePopup(Map<String, Object> hashmapsout, String name, String idType) {
                for (Map.Entry<String, Object> entry : hashmapsout.entrySet()) {
                    hashmapsout_select.put(entry.getKey(), entry.getValue());
                }
                itemUserTypename = name;
                itemUserTypeaar = idType;
                etShengqingrenType.setText(name);
            }
        });
    }

    /**
     * Acts only when some view has focus, since the window token comes from that view;
     * HIDE_NOT_ALWAYS keeps the keyboard up if it was forced open.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
