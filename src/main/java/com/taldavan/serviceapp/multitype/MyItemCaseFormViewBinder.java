/*
 * Binds a MyItemCaseForm to an editable form row that has four text fields and a case-type
 * dropdown, for MultiType's ItemViewBinder. The view holder writes each edit straight back into
 * the bound form object, through TextWatchers and the dropdown's item-click listener, so that
 * object always holds what the user entered. setItemCase switches the bound object, refills the
 * dropdown from the object's caseTypeList, and then pushes the object's values into the views.
 * onBindViewHolder simply delegates to setItemCase.
 */
package com.taldavan.serviceapp.multitype;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taldavan.serviceapp.R;
import com.taldavan.serviceapp.entity.MyItemCaseForm;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public class MyItemCaseFormViewBinder extends ItemViewBinder<MyItemCaseForm, MyItemCaseFormViewBinder.MyItemCaseFormView> {
    @NonNull
    @Override
    protected MyItemCaseFormViewBinder.MyItemCaseFormView onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        @SuppressLint("InflateParams") View root = layoutInflater.inflate(R.layout.item_view_form_case, parent, false);
        return new MyItemCaseFormView(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MyItemCaseFormViewBinder.MyItemCaseFormView myItemCaseFormView, @NonNull MyItemCaseForm myItemCaseForm) {
        myItemCaseFormView.setItemCase(myItemCaseForm);
    }

    class MyItemCaseFormView extends RecyclerView.ViewHolder {
        private EditText caseYear,
                courtCode,
                caseCode,
                caseOther;
        private AutoCompleteTextView caseType;
        /**
         * Backs caseTypeAdapter, so the adapter's clear and add calls change this list.
         */
        private ArrayList<String> caseTypeList;
        private ArrayAdapter caseTypeAdapter;
        /**
         * The item that all listeners write into. It stays null until setItemCase runs, so the
         * listeners depend on a bind happening before any user input.
         */
        private MyItemCaseForm myItemCaseForm;


        MyItemCaseFormView(@NonNull View itemView) {
            super(itemView);

            caseYear = itemView.findViewById(R.id.et_case_year);
            courtCode = itemView.findViewById(R.id.et_court_code);
            caseType = itemView.findViewById(R.id.case_type);
            caseCode = itemView.findViewById(R.id.et_case_code);
            caseOther = itemView.findViewById(R.id.et_case_other);

            caseTypeList = new ArrayList<>();

            caseTypeAdapter = new ArrayAdapter(itemView.getContext(), android.R.layout.simple_list_item_1, caseTypeList);

            caseType.setAdapter(caseTypeAdapter);
            // Only picking an entry from the dropdown updates caseType. Typed text that is never
            // picked is not stored, because caseType has no TextWatcher.
            caseType.setOnItemClickListener((adapterView, view, i, l) -> myItemCaseForm.caseType = caseTypeAdapter.getItem(i).toString());

            caseYear.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // This also fires for the setText calls in setItemCase, so a null caseYear on
                    // the item becomes "" after binding. The same applies to the three watchers
                    // below.
                    myItemCaseForm.caseYear = editable.toString();
                }
            });
            courtCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    myItemCaseForm.courtCode = editable.toString();
                }
            });
            caseCode.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    myItemCaseForm.caseCode = editable.toString();
                }
            });
            caseOther.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    myItemCaseForm.caseOther = editable.toString();
                }
            });


        }

        /**
         * The new item must be assigned before the setText calls below. Those calls fire the
         * TextWatchers, and with this order the watchers write back into the new item instead of
         * overwriting the previously bound one.
         */
        void setItemCase(MyItemCaseForm itemCase) {
            myItemCaseForm = itemCase;
            // Clearing first drops the previous item's choices. If the new item's caseTypeList is
            // null, the dropdown is left empty.
            caseTypeAdapter.clear();
            if (itemCase.caseTypeList != null) {
                for (String string : itemCase.caseTypeList) {
                    caseTypeAdapter.add(string);
                }
                caseTypeAdapter.notifyDataSetChanged();
            }
            // Every field shows the bound item's value; a null value clears the recycled text.
            courtCode.setText(itemCase.courtCode);
            caseYear.setText(itemCase.caseYear);
            caseCode.setText(itemCase.caseCode);
            caseOther.setText(itemCase.caseOther);
            // Passing false turns off filtering, so restoring the text does not pop up the
            // suggestion list.
            caseType.setText(itemCase.caseType, false);

        }
    }
}
