/*
 * Renders a case row whose text fields edit an ItemCase in place. The holder installs one
 * TextWatcher per field, once, in its constructor, and each watcher writes into whichever ItemCase
 * the holder currently points at. setCaseItem switches that pointer first and then fills the
 * fields, so text set during binding lands on the new item. When the item is enabled, the editable
 * layout is shown and the case-type field gets suggestions loaded from a JSON asset. Otherwise the
 * fields are disabled and one summary line is shown instead.
 */
package com.taldavan.serviceapp.multitype;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.ItemCase;
import com.taldavan.serviceapp.util.GetJsonDataUtil;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

import org.json.JSONArray;
import org.json.JSONException;

public class ItemCaseItemViewBinder extends ItemViewBinder<ItemCase, ItemCaseItemViewBinder.ItemCaseView> {

    @Override
    protected ItemCaseView onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_view_case, parent, false);
        return new ItemCaseView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemCaseView holder, @NonNull ItemCase item) {
        holder.setCaseItem(item);
    }

    static class ItemCaseView extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ed_year)
        EditText edYear;
        @BindView(R.id.ed_court)
        EditText edCourt;
        @BindView(R.id.ed_casestr)
        AutoCompleteTextView edCaseStr;
        @BindView(R.id.ed_casenum)
        EditText edCaseNum;
        @BindView(R.id.ed_content)
        EditText edContent;
        @BindView(R.id.haos)
        TextView tv_hao;
        @BindView(R.id.view_auction_edit)
        LinearLayout auctionEdit;
        @BindView(R.id.view_auction_default)
        TextView auctionDefault;

        /**
         * Kept so initCaseType can load the suggestion list on each enabled bind.
         */
        Context context;
        /**
         * Current target of all five field watchers; it is null until setCaseItem first runs.
         */
        ItemCase itemCase;

        ItemCaseView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            context = itemView.getContext();

            // The view with id haos is hidden when each holder is created and is never shown again
            // by this class.
            tv_hao.setVisibility(View.GONE);
            edYear.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires on every change, including the setText calls made in setCaseItem.
                    itemCase.year = s.toString();
                }
            });
            edCourt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    itemCase.court = s.toString();
                }
            });
            edCaseStr.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty edit stores an empty string in casestr.
                    if (TextUtils.isEmpty(s)) {
                        itemCase.casestr = "";
                    } else {
                        itemCase.casestr = s.toString();
                    }
                }
            });
            edCaseNum.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    itemCase.codenumber = s.toString();
                }
            });
            edContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    itemCase.content = s.toString();
                }
            });
        }

        void setCaseItem(ItemCase itemCase) {
            // This assignment must come before the setText calls below. The watchers write to
            // this.itemCase, so assigning it later would copy the new item's text into the item
            // bound before.
            this.itemCase = itemCase;
            tvTitle.setText(itemCase.title);
            auctionEdit.setVisibility(itemCase.enable ? View.VISIBLE : View.GONE);
            auctionDefault.setVisibility(itemCase.enable ? View.GONE : View.VISIBLE);

            // The watchers already point at this item, so each setText writes the shown text back.
            // TextView treats null text as empty, so a null field such as year ends up as an empty
            // string.
            edYear.setText(itemCase.year);
            edYear.setEnabled(itemCase.enable);
            edCourt.setText(itemCase.court);
            edCourt.setEnabled(itemCase.enable);
            edCaseStr.setText(itemCase.casestr);
            edCaseStr.setEnabled(itemCase.enable);
            edCaseNum.setText(itemCase.codenumber);
            edCaseNum.setEnabled(itemCase.enable);
            edContent.setText(itemCase.content);
            edContent.setEnabled(itemCase.enable);

            // Enabled fields use color_6B6B6B and reload case-type suggestions. Disabled fields
            // use color_999999 and keep whatever suggestion adapter the field already had.
            if (itemCase.enable) {
                edYear.setTextColor(itemView.getContext().getResources().getColor(R.color.color_6B6B6B));
                edCourt.setTextColor(itemView.getContext().getResources().getColor(R.color.color_6B6B6B));
                edCaseStr.setTextColor(itemView.getContext().getResources().getColor(R.color.color_6B6B6B));
                edCaseNum.setTextColor(itemView.getContext().getResources().getColor(R.color.color_6B6B6B));
                edContent.setTextColor(itemView.getContext().getResources().getColor(R.color.color_6B6B6B));
                initCaseType(edCaseStr, context, this.itemCase);
            } else {
                edYear.setTextColor(itemView.getContext().getResources().getColor(R.color.color_999999));
                edCourt.setTextColor(itemView.getContext().getResources().getColor(R.color.color_999999));
                edCaseStr.setTextColor(itemView.getContext().getResources().getColor(R.color.color_999999));
                edCaseNum.setTextColor(itemView.getContext().getResources().getColor(R.color.color_999999));
                edContent.setTextColor(itemView.getContext().getResources().getColor(R.color.color_999999));
            }

            // Summary shown when editing is off: the five fields joined with no separator. For
            // example, year "19", court "A", casestr "B", codenumber "7" and content "x" give
            // "19AB7x". It reads the values after the setText calls above have written them back.
            auctionDefault.setText(itemCase.year + itemCase.court + itemCase.casestr + itemCase.codenumber + itemCase.content);
        }
    }

    /**
     * 初始化案由类型
     */
    private static void initCaseType(AutoCompleteTextView edCaseStr, Context context, ItemCase itemCase) {
        // Rebuilds the suggestion list from scratch on every enabled bind, reading the
        // casetype.json asset through GetJsonDataUtil.
        final ArrayList<String> options1Items = new ArrayList<>();
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(context.getApplicationContext(), "casetype.json");
        try {
            // Expects a JSON array; each element is read as a string and then passed through Gson
            // to get a String. If parsing fails partway, the stack trace is printed and the
            // entries collected so far still become suggestions, which may be none.
            JSONArray arr = new JSONArray(JsonData);
            Gson gson = new Gson();

            for (int i = 0; i < arr.length(); i++) {
                String jsonObject = arr.getString(i);
                String json = gson.fromJson(jsonObject, String.class);
                options1Items.add(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Uses the application context and the platform's one-line list item layout for the
        // dropdown rows.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(context.getApplicationContext(),
                android.R.layout.simple_list_item_1, options1Items);
        //设置适配器
        edCaseStr.setAdapter(adapter);
        // Picking a suggestion sets the field text, which also fires the casestr watcher, and then
        // stores the same text in the item directly.
        edCaseStr.setOnItemClickListener((parent, view, position, id) -> {
            edCaseStr.setText(adapter.getItem(position).toString());
            itemCase.casestr = adapter.getItem(position).toString();
        });
    }

}
